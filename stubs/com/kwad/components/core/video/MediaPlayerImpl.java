// Stand-in for the Kuaishou SDK's media player (no video engine here: it keeps the view it plays into).
package com.kwad.components.core.video;

public class MediaPlayerImpl {
    private final DetailVideoView videoView;

    public MediaPlayerImpl(DetailVideoView videoView) {
        this.videoView = videoView;
    }
}
