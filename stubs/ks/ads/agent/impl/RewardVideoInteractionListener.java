// Stand-in for the Kuaishou agent's reward video listener: show, click, reward and close go to the engine's item.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsRewardVideoAd;

import ad.mediation.adapter.AdItem;

public class RewardVideoInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    private final KsRewardVideoAgent agent;
    private final AdItem item;

    public RewardVideoInteractionListener(KsRewardVideoAgent agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    public void onVideoPlayStart() {
        item.notifyShown();
    }

    public void onAdClicked() {
        item.notifyClicked();
    }

    public void onRewardVerify() {
        agent.rewarded = true;
        item.notifyReward();
    }

    public void onPageDismiss() {
        item.notifyClosed();
    }
}
