// Stand-in for the Kuaishou SDK model CommercialEvent: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialEvent extends JsonParseable {
    public long creativeId;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int errorCode;
    public String errorMsg;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;

    public CommercialEvent setAdTemplate(AdTemplate adTemplate) {
        llsid = adTemplate.llsid;
        posId = adTemplate.posId;
        creativeId = AdTemplateHelper.getId(adTemplate);
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (adInfo.adBaseInfo != null) {
            adOperationType = adInfo.adBaseInfo.adOperationType;
            campaignType = adInfo.adBaseInfo.campaignType;
        }
        ocpcActionType = adInfo.ocpcActionType;
        return this;
    }
}
