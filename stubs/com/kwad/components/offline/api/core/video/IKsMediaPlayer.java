// Stand-in for the Kuaishou SDK's offline-component media player interface.
package com.kwad.components.offline.api.core.video;

public interface IKsMediaPlayer {
}
