// Stand-in for the Kuaishou agent's preload listener of the splash: the ad is kept as the agent's preloaded splash.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashPreloadListener implements KsLoadManager.SplashScreenAdListener {
    private final KsSplashAgent agent;

    public SplashPreloadListener(KsSplashAgent agent) {
        this.agent = agent;
    }

    public void onError(int code, String msg) {
        agent.preloaded = null;
    }

    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        agent.preloaded = ad;
    }
}
