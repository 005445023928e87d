// Stand-in for the Kuaishou agent's load listener of splash ads: the ad is kept by the item's key and the item told;
// a lost bid reports the winner's price to the SDK and drops the ad.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.mediation.adapter.AdItem;

public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    private final KsSplashAgent agent;
    private final AdItem item;

    public SplashLoadListener(KsSplashAgent agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    public void onSplashScreenAdLoad(final KsSplashScreenAd ad) {
        agent.ads.put(item.getAdKey(), ad);
        Bids.loaded(item, ad.getECPM(), new Runnable() {
            public void run() {
                KsSplashAgent.ecpmData.winEcpm = item.getEcpm();
                ad.reportAdExposureFailed(2, KsSplashAgent.ecpmData);
                agent.ads.remove(item.getAdKey());
            }
        });
    }
}
