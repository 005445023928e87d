// Stand-in for the Kuaishou SDK's KsRewardVideoAdControl: the reward video ad made from a load result (its first template).
package com.kwad.components.ad.reward;

import com.kwad.components.ad.KsPlainAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public class KsRewardVideoAdControl extends KsPlainAd {
    private final AdTemplate adTemplate;

    public KsRewardVideoAdControl(AdResultData data) {
        this(data.getProceedTemplateList().get(0));
    }

    private KsRewardVideoAdControl(AdTemplate template) {
        super(template.posId);
        adTemplate = template;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
