// Stand-in for the Kuaishou SDK's KsRewardVideoAdControl: the reward video ad made from a load result (its first template).
package com.kwad.components.ad.reward;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public class KsRewardVideoAdControl implements KsRewardVideoAd {
    private final AdTemplate adTemplate;

    public KsRewardVideoAdControl(AdResultData data) {
        adTemplate = data.getProceedTemplateList().get(0);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
