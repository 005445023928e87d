/*
 * Builds offline video players on top of the core DetailVideoView. createMediaPlayerView wraps a
 * configured DetailVideoView in a MediaPlayerView. createMediaPlayer accepts only such a view and
 * wraps its inner video view in a MediaPlayerImpl through KsMediaPlayerAdapter, so the view must
 * be created first.
 */
package com.kwad.components.core.offline.video;

import android.content.Context;

import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.offline.api.core.video.BaseKsMediaPlayerView;
import com.kwad.components.offline.api.core.video.IKsMediaPlayer;
import com.kwad.components.offline.api.core.video.IKsMediaPlayerView;
import com.kwad.components.offline.api.core.video.IVideo;

import app.strings.codec.base64.Base64Decryptor;

public final class VideoPlayerFactory implements IVideo {
    @Override
    public final IKsMediaPlayer createMediaPlayer(IKsMediaPlayerView iKsMediaPlayerView) {
        // Any IKsMediaPlayerView not produced by createMediaPlayerView, including null, falls
        // through to the exception.
        if (iKsMediaPlayerView instanceof MediaPlayerView) {
            return new KsMediaPlayerAdapter().wrap(new com.kwad.components.core.video.MediaPlayerImpl(
                    ((MediaPlayerView) iKsMediaPlayerView).getVideoView()));
        }
        throw new IllegalArgumentException(Base64Decryptor.decodeString(
                new byte[]{},
                144));
    }

    @Override
    public final BaseKsMediaPlayerView createMediaPlayerView(Context context) {
        // The view is configured before it is bound, so MediaPlayerView receives it fully set up.
        DetailVideoView detailVideoView = new DetailVideoView(context);
        detailVideoView.setAd(true);
        detailVideoView.setFillXY(true);
        detailVideoView.updateTextureViewGravity(17);
        detailVideoView.configure(true, 1);
        return new MediaPlayerView(context).bindVideoView(detailVideoView);
    }
}
