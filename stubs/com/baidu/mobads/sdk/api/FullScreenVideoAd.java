// Stand-in for the Baidu SDK's full-screen video: a load answers at once, show puts a placeholder over the resumed
// activity, and closing it completes the video.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class FullScreenVideoAd extends BaiduAd {
    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onAdClose(float progress);

        void onAdSkip(float progress);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String posId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(context, posId);
        this.listener = listener;
    }

    public void load() {
        MAIN.post(new Runnable() {
            public void run() {
                if (posId.isEmpty()) {
                    listener.onAdFailed("no placement");
                    return;
                }
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        overlay(null, new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClick();
            }
        }, new Runnable() {
            public void run() {
                listener.playCompletion();
                listener.onAdClose(1f);
            }
        });
        listener.onAdShow();
    }
}
