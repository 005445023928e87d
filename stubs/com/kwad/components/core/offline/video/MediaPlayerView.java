// Stand-in for the Kuaishou SDK's offline player view: the frame holding one video view.
package com.kwad.components.core.offline.video;

import android.content.Context;

import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.offline.api.core.video.BaseKsMediaPlayerView;

public class MediaPlayerView extends BaseKsMediaPlayerView {
    private DetailVideoView videoView;

    public MediaPlayerView(Context context) {
        super(context);
    }

    public MediaPlayerView bindVideoView(DetailVideoView videoView) {
        this.videoView = videoView;
        removeAllViews();
        addView(videoView);
        return this;
    }

    public DetailVideoView getVideoView() {
        return videoView;
    }
}
