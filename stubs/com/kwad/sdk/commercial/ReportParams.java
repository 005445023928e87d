// Stand-in for the Kuaishou SDK's common report parameters: the ad style and, from a template, its request and position ids.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class ReportParams {
    private int adStyle;
    private long llsid;
    private long posId;

    public static ReportParams fromTemplate(AdTemplate adTemplate) {
        ReportParams params = forStyle(adTemplate.adStyle);
        params.llsid = adTemplate.llsid;
        params.posId = adTemplate.posId;
        return params;
    }

    public static ReportParams forTemplate(AdTemplate adTemplate) {
        return fromTemplate(adTemplate);
    }

    public static ReportParams forStyle(int adStyle) {
        ReportParams params = new ReportParams();
        params.adStyle = adStyle;
        return params;
    }

    public static int forErrorCode(int errorCode) {
        return errorCode;
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("adStyle", adStyle).put("llsid", llsid).put("posId", posId);
        } catch (Exception ignored) {
        }
        return json;
    }
}
