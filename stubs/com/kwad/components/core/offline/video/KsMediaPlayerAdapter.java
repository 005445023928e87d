// Stand-in for the Kuaishou SDK's adapter from its media player to the offline-component player interface.
package com.kwad.components.core.offline.video;

import com.kwad.components.core.video.MediaPlayerImpl;
import com.kwad.components.offline.api.core.video.IKsMediaPlayer;

public class KsMediaPlayerAdapter implements IKsMediaPlayer {
    private MediaPlayerImpl player;

    public KsMediaPlayerAdapter wrap(MediaPlayerImpl player) {
        this.player = player;
        return this;
    }
}
