/*
 * Converts a CommercialReportInfo to and from an org.json object for the JsonConverter interface:
 * parseJson casts the entity and passes it to fillParams, and toJson casts it and passes it to
 * buildJson. Each JSON key is computed at run time by a decoder call, not written as a literal.
 * Reading uses optInt and optString, so a missing key yields 0 or an empty string. Writing skips
 * zero and empty values, so those defaults are carried as absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.CommercialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/**
 * Keeps no state of its own; all data lives in the entity and the JSONObject passed to each call.
 */
public final class CommercialReportJsonParser implements JsonConverter {
    /**
     * Fills the entity from json. String values equal to "null" become empty.
     *
     * @param info    Target entity.
     * @param jsonObj Data source.
     */
    private static void fillParams(CommercialReportInfo info, JSONObject jsonObj) {
        // A null source leaves every field of the entity as it was, rather than resetting it.
        if (jsonObj == null) {
            return;
        }
        info.status = jsonObj.optInt(StringDecoder.decodeString(new byte[]{}, 10));
        info.opType = jsonObj.optInt(Base64Decryptor.decrypt(new byte[]{}, 109));
        info.url = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 69));
        // optString returns the text "null" for a JSON null value, so this check turns an explicit
        // null into "", the same result a missing key gives.
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.extraParam = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(info.extraParam)) {
            info.extraParam = "";
        }
        info.extraInfo = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(info.extraInfo)) {
            info.extraInfo = "";
        }
    }

    /**
     * Packs the entity's non-empty, non-zero values into json.
     *
     * @param info Source entity.
     * @param json Target json, created when null.
     * @return Json data.
     */
    private static JSONObject buildJson(CommercialReportInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset: a status of 0 adds no key, and optInt in fillParams gives 0 for an
        // absent key.
        if (info.status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 83), info.status);
        }
        if (info.opType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 198), info.opType);
        }
        // Null and empty strings are both skipped, so a url of "" produces no entry at all.
        if (info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 14), info.url);
        }
        if (info.extraParam != null && !info.extraParam.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 221), info.extraParam);
        }
        if (info.extraInfo != null && !info.extraInfo.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 242), info.extraInfo);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel entity, JSONObject json) {
        // Throws ClassCastException if the entity is not a CommercialReportInfo.
        fillParams((CommercialReportInfo) entity, json);
    }

    @Override
    public final JSONObject toJson(JsonModel entity, JSONObject json) {
        // A null entity fails here even with a null json, because buildJson reads info.status
        // first.
        return buildJson((CommercialReportInfo) entity, json);
    }
}
