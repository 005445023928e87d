// Stand-in for the Kuaishou agent's load listener of self-rendered ads: the first ad is kept by the item's key and the item told;
// a lost bid reports the winner's price to the SDK and drops the ad.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

import ad.mediation.adapter.AdItem;

public class NativeAdLoadListener implements KsLoadManager.NativeAdListener {
    private final KsNativeAgent agent;
    private final AdItem item;

    public NativeAdLoadListener(KsNativeAgent agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    public void onNativeAdLoad(List<KsNativeAd> ads) {
        if (ads == null || ads.isEmpty()) {
            item.onLoadFailed("", "no ad");
            return;
        }
        final KsNativeAd ad = ads.get(0);
        agent.ads.put(item.getAdKey(), ad);
        Bids.loaded(item, ad.getECPM(), new Runnable() {
            public void run() {
                agent.ecpmData.winEcpm = item.getEcpm();
                ad.reportAdExposureFailed(2, agent.ecpmData);
                agent.ads.remove(item.getAdKey());
            }
        });
    }
}
