// Stand-in for the Baidu SDK's splash: a load answers at once; shown in a container it presents a placeholder whose
// close box skips it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BaiduAd {
    private final SplashInteractionListener listener;
    private View shown;

    public SplashAd(Context context, String posId, RequestParameters parameters, SplashInteractionListener listener) {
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
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(ViewGroup container) {
        shown = overlay(container, new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClick();
            }
        }, new Runnable() {
            public void run() {
                listener.onAdSkip();
                listener.onAdDismissed();
            }
        });
        listener.onAdPresent();
        listener.onAdExposed();
    }

    public void loadAndShow(final ViewGroup container) {
        MAIN.post(new Runnable() {
            public void run() {
                if (posId.isEmpty()) {
                    listener.onAdFailed("no placement");
                    return;
                }
                listener.onADLoaded();
                show(container);
            }
        });
    }

    public void destroy() {
        if (shown != null && shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
    }
}
