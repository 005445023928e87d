// Stand-in for the Kuaishou agent's load listener of template feed ads: the ad goes into the engine's native ad data,
// which the item hands to its views.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import ad.mediation.adapter.AdItem;
import app.ad.model.NativeAdData;

public class FeedAdLoadListener implements KsLoadManager.FeedAdListener {
    private final AdItem item;
    private final NativeAdData feedView;

    public FeedAdLoadListener(AdItem item, NativeAdData feedView) {
        this.item = item;
        this.feedView = feedView;
    }

    public void onError(int code, String msg) {
        item.onLoadFailed(String.valueOf(code), msg);
    }

    public void onFeedAdLoad(List<KsFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            item.onLoadFailed("", "no ad");
            return;
        }
        feedView.setData(ads.get(0));
        item.onAdLoaded(feedView);
    }
}
