// Stand-in for the Kuaishou agent's full-screen video listener: show, click and close go to the engine's item, and
// the agent notes that the video played to its end.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsFullScreenVideoAd;

import ad.mediation.adapter.AdItem;

public class FullScreenVideoInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private final KsFullScreenVideoAgent agent;
    private final AdItem item;

    public FullScreenVideoInteractionListener(KsFullScreenVideoAgent agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    public void onVideoPlayStart() {
        item.notifyShown();
    }

    public void onAdClicked() {
        item.notifyClicked();
    }

    public void onVideoPlayEnd() {
        agent.playFinished.put(item.getAdKey(), Boolean.TRUE);
    }

    public void onPageDismiss() {
        item.notifyClosed();
    }
}
