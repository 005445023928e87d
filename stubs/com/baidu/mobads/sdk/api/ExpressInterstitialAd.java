// Stand-in for the Baidu SDK's interstitial: a load answers at once, show puts a placeholder over the activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String posId) {
        super(context, posId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(new Runnable() {
            public void run() {
                if (posId.isEmpty()) {
                    listener.onNoAd(-1, "no placement");
                    return;
                }
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(Activity activity) {
        overlay(activity == null ? null : (android.view.ViewGroup) activity.findViewById(android.R.id.content), new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClick();
            }
        }, new Runnable() {
            public void run() {
                listener.onAdClose();
            }
        });
        listener.onADExposed();
    }
}
