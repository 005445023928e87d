/*
 * Converts a report info, whose single field is a report key string, to and from JSON through the
 * private static helpers that the public overrides call after casting to ReportInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link ReportInfo} as JSON.
 */
public final class ReportInfoJsonParser implements JsonConverter {
    /**
     * A null object leaves the key unchanged; a missing key becomes an empty string.
     */
    private static void fromJson(ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        reportInfo.reportKey = json.optString(Base64Decryptor.decodeString(new byte[]{}, 132));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(reportInfo.reportKey)) {
            reportInfo.reportKey = "";
        }
    }

    private static JSONObject toJson(ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String reportKey = reportInfo.reportKey;
        // A null or empty key is not written, so the returned object may have no keys.
        if (reportKey != null && !reportKey.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 152), reportInfo.reportKey);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((ReportInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ReportInfo) model, json);
    }
}
