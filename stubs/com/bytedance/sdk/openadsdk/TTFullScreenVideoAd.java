// Stand-in for the Pangle SDK's full-screen video: show puts a placeholder over the activity; closing it completes
// the video and closes the ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTFullScreenVideoAd extends TTClientBidding {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener l = listener;
        overlay(activity, slot.getCodeId(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onAdVideoBarClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                l.onVideoComplete();
                l.onAdClose();
            }
        });
        l.onAdShow();
    }
}
