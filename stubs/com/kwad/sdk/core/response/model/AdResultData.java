// Stand-in for the Kuaishou SDK's ad response: the templates returned for a request.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.ArrayList;
import java.util.List;

public class AdResultData extends JsonParseable {
    public String testErrorMsg;
    private List<AdTemplate> adTemplateList = new ArrayList<>();

    public void setAdTemplateList(List<AdTemplate> adTemplateList) {
        this.adTemplateList = adTemplateList;
    }

    public List<AdTemplate> getProceedTemplateList() {
        return adTemplateList;
    }

    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(AdResultData data, AdVideoPreCacheConfig defaultConfig) {
        for (AdTemplate template : data.adTemplateList) {
            if (template.adVideoPreCacheConfig != null) {
                return template.adVideoPreCacheConfig;
            }
        }
        return defaultConfig;
    }
}
