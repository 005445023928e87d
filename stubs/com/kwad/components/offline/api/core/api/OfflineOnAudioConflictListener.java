// Stand-in for the Kuaishou SDK's audio-conflict listener of offline components.
package com.kwad.components.offline.api.core.api;

public interface OfflineOnAudioConflictListener {
    void onAudioBeOccupied();

    void onAudioBeReleased();
}
