// Stand-in for the Kuaishou SDK's ad-load manager (its ad server can't be had: a request is answered with one plain image ad built from the request; loaded ads are kept).
package com.kwad.components.ad;

import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private static final int MATERIAL_IMAGE = 2;
    private final List<Object> ads = new ArrayList<>();

    private KsAdLoadManager() {
    }

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdLoadRequest request) {
        if (request.requestStartListener != null) {
            request.requestStartListener.onRequestStart();
        }
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.creativeId = request.impInfo.posId;
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialType = MATERIAL_IMAGE;
        AdTemplate template = new AdTemplate();
        template.posId = request.impInfo.posId;
        template.adStyle = request.impInfo.adStyle;
        template.llsid = System.currentTimeMillis();
        template.adInfoList = new ArrayList<>();
        template.adInfoList.add(adInfo);
        List<AdTemplate> templates = new ArrayList<>();
        templates.add(template);
        AdResultData result = new AdResultData();
        result.setAdTemplateList(templates);
        request.loadListener.onSuccess(result, false);
    }

    public void registerAds(List<?> loaded) {
        ads.addAll(loaded);
    }
}
