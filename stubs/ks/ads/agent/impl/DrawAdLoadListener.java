// Stand-in for the Kuaishou agent's load listener of draw ads: the item is told the load's result.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.mediation.adapter.AdItem;

public class DrawAdLoadListener implements KsLoadManager.DrawAdListener {
    private final AdItem item;

    public DrawAdLoadListener(AdItem item) {
        this.item = item;
    }

    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    public void onDrawAdLoad(List<KsDrawAd> ads) {
        if (ads == null || ads.isEmpty()) {
            item.onLoadFailed("", "no ad");
        } else {
            item.onReady();
        }
    }
}
