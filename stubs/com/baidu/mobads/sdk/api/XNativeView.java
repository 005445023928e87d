// Stand-in for the Baidu SDK's feed video view: shows the ad's placeholder; rendering starts the "video".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;
    private INativeVideoListener listener;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void setNativeVideoListener(INativeVideoListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (item != null && getChildCount() == 0) {
            addView(item.placeholder(getContext(), null));
        }
        if (listener != null) {
            listener.onRenderingStart();
        }
    }

    public void pause() {
        if (listener != null) {
            listener.onPause();
        }
    }

    public void setVideoMute(boolean mute) {
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }
}
