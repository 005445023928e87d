// Stand-in for the Baidu SDK's reward video: a load answers at once, show puts a placeholder over the resumed
// activity, and closing it completes the video and verifies the reward.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class RewardVideoAd extends BaiduAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onAdClose(float progress);

        void onAdSkip(float progress);

        void playCompletion();

        void onRewardVerify(boolean verified);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, RewardVideoAdListener listener, boolean useSurfaceView) {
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
                listener.onRewardVerify(true);
                listener.onAdClose(1f);
            }
        });
        listener.onAdShow();
    }
}
