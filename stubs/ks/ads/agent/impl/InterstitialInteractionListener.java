// Stand-in for the Kuaishou agent's interstitial listener: the SDK's show, click and close go to the engine's item.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsInterstitialAd;

import ad.mediation.adapter.AdItem;

public class InterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {
    private final AdItem item;

    public InterstitialInteractionListener(AdItem item) {
        this.item = item;
    }

    public void onAdShow() {
        item.notifyShown();
    }

    public void onAdClicked() {
        item.notifyClicked();
    }

    public void onAdClosed() {
        item.notifyClosed();
    }
}
