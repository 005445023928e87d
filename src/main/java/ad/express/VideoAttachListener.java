/*
 * Ties a Baidu video view's playback to window attachment, rendering it when the view is attached
 * and pausing it when detached.
 */
package ad.express;

import android.view.View;

import com.baidu.mobads.sdk.api.XNativeView;

public class VideoAttachListener implements View.OnAttachStateChangeListener{
    public final XNativeView videoView;

    public VideoAttachListener(XNativeView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        videoView.render();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        videoView.pause();
    }
}
