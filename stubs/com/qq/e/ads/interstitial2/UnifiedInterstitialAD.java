// Stand-in for the GDT SDK's interstitial: a load answers at once, show puts a placeholder over the activity, destroy is recorded.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

import java.util.HashMap;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    /** The placement ids of the interstitials destroyed, in order. */
    public static final java.util.List<String> destroyed = new java.util.ArrayList<>();

    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private ADRewardListener rewardListener;
    private boolean fullScreen;
    private FrameLayout shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void setRewardListener(ADRewardListener listener) {
        this.rewardListener = listener;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public int getAdPatternType() {
        return fullScreen ? 2 : 1;
    }

    public void loadAD() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
                listener.onRenderSuccess();
            }
        });
    }

    public void loadFullScreenAD() {
        fullScreen = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    public void show() {
        show((Activity) context);
    }

    public void show(Activity activity) {
        shown = overlay(activity, posId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                shown = null;
                if (fullScreen && mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
                if (fullScreen && rewardListener != null) {
                    rewardListener.onReward(new HashMap<String, Object>());
                }
                listener.onADClosed();
            }
        });
        listener.onADOpened();
        listener.onADExposure();
        if (fullScreen && mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
        if (shown != null && shown.getParent() != null) {
            ((android.view.ViewGroup) shown.getParent()).removeView(shown);
            shown = null;
            listener.onADClosed();
        }
    }

    public void destroy() {
        shown = null;
        destroyed.add(posId);
    }
}
