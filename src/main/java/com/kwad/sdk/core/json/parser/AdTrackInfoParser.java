/*
 * Converts an AdInfo.AdTrackInfo, an int type plus a list of strings, to and from a JSONObject
 * through the JsonConverter interface. parseJson and toJson cast the model and delegate to private
 * static helpers, and keys are obtained at run time from the two string decoders.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoParser implements JsonConverter {
    /**
     * Null input returns without touching the model.
     */
    private static void parseTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adTrackInfo.type = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 155));
        // urls is replaced by a new list on every parse, so a missing or non-array value leaves it
        // empty rather than keeping old entries.
        adTrackInfo.urls = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 86));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number or nested object in the array makes
                // the cast throw ClassCastException.
                adTrackInfo.urls.add((String) optJSONArray.opt(i));
            }
        }
    }

    private static JSONObject buildTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = adTrackInfo.type;
        // A zero type is left out: type 0 writes no key, while type 3 writes 3.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 6), i);
        }
        // urls is passed on unconditionally, with no null or empty check here.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 14), adTrackInfo.urls);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTrackInfo((AdInfo.AdTrackInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTrackInfo((AdInfo.AdTrackInfo) jsonModel, jSONObject);
    }
}
