// Stand-in for the Kuaishou SDK's loaded ads (interstitial, splash, full-screen and reward video, native, draw, feed):
// one plain ad of a position; showing it puts a placeholder over the activity with a close box, nothing leaves the machine.
package com.kwad.components.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsPlainAd implements KsInterstitialAd, KsSplashScreenAd, KsFullScreenVideoAd, KsRewardVideoAd, KsNativeAd,
        KsDrawAd, KsFeedAd {
    private final long posId;
    public int bidEcpm = -1;
    public int lossEcpm = -1;
    private AdInteractionListener interstitialListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;

    public KsPlainAd(long posId) {
        this.posId = posId;
    }

    // A bidding price derived from the position id: the same position always bids the same.
    public int getECPM() {
        return (int) (Math.abs(posId) % 1000) + 1;
    }

    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    public boolean isAdEnable() {
        return true;
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        lossEcpm = reason == null ? 0 : reason.winEcpm;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        interstitialListener = listener;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        final AdInteractionListener listener = interstitialListener;
        overlay(activity, new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClicked();
            }
        }, new Runnable() {
            public void run() {
                listener.onAdClosed();
            }
        });
        listener.onAdShow();
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        final FullScreenVideoAdInteractionListener listener = fullScreenListener;
        overlay(activity, new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClicked();
            }
        }, new Runnable() {
            public void run() {
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        });
        listener.onVideoPlayStart();
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final RewardAdInteractionListener listener = rewardListener;
        overlay(activity, new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClicked();
            }
        }, new Runnable() {
            public void run() {
                listener.onRewardVerify();
                listener.onPageDismiss();
            }
        });
        listener.onVideoPlayStart();
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        FrameLayout layer = new FrameLayout(context);
        layer.addView(placeholder(context, new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClicked();
            }
        }), new FrameLayout.LayoutParams(-1, -1));
        layer.addView(closeBox(context, new View.OnClickListener() {
            public void onClick(View v) {
                listener.onSkippedAd();
            }
        }), new FrameLayout.LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        listener.onAdShowStart();
        return layer;
    }

    private TextView placeholder(Context context, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("AD ks-" + posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xE8, 0x5D, 0x1F));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setOnClickListener(onClick);
        return view;
    }

    private static TextView closeBox(Context context, View.OnClickListener onClick) {
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(onClick);
        return close;
    }

    private void overlay(Activity activity, View.OnClickListener onClick, final Runnable onClose) {
        final FrameLayout layer = new FrameLayout(activity);
        layer.addView(placeholder(activity, onClick), new FrameLayout.LayoutParams(-1, -1));
        layer.addView(closeBox(activity, new View.OnClickListener() {
            public void onClick(View v) {
                ((ViewGroup) layer.getParent()).removeView(layer);
                onClose.run();
            }
        }), new FrameLayout.LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        activity.addContentView(layer, new ViewGroup.LayoutParams(-1, -1));
    }
}
