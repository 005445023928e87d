// Stand-in for the Kuaishou SDK's RewardLoadListener: what the reward loader tells its caller.
package com.kwad.components.ad.reward.loader;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public interface RewardLoadListener {
    void onAdsLoaded(AdTemplate adTemplate, List<KsRewardVideoAd> ads);

    void onAdsReady(AdTemplate adTemplate, List<KsRewardVideoAd> ads);

    void onError(int code, String msg);
}
