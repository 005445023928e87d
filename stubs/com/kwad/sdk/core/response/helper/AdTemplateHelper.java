// Stand-in for the Kuaishou SDK's template helper: a template's first ad and its creative id.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateHelper {
    private AdTemplateHelper() {
    }

    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        if (adTemplate.adInfoList == null || adTemplate.adInfoList.isEmpty()) {
            return new AdInfo();
        }
        return adTemplate.adInfoList.get(0);
    }

    public static long getId(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adBaseInfo != null ? adInfo.adBaseInfo.creativeId : 0;
    }
}
