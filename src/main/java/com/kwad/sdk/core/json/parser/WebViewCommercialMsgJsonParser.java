/*
 * Converts a WebViewCommercialMsg to and from a JSONObject: five string fields, two nested JSON
 * objects and one double rate. Reading overwrites every field and maps absent or JSON-null strings
 * to "". Writing adds a string only when it is non-empty and the rate only when nonzero, while the
 * two nested objects are always passed to JsonUtils.putValue. parseJson and toJson cast the model
 * and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewCommercialMsgJsonParser implements com.kwad.sdk.core.JsonConverter {
    private static void readFromJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields "" for a missing key and "null" for a JSON null; each string field
        // below is normalized so both cases end as "".
        webViewCommercialMsg.category = json.optString(Base64Decryptor.decodeString(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
            webViewCommercialMsg.category = "";
        }
        webViewCommercialMsg.tag = json.optString(Base64Decryptor.decodeString(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
            webViewCommercialMsg.tag = "";
        }
        webViewCommercialMsg.primaryKey = json.optString(StringDecoder.decodeString(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
            webViewCommercialMsg.primaryKey = "";
        }
        // optJSONObject returns null when the key is missing or holds something other than an
        // object, so msg and extraParam can be null after reading.
        webViewCommercialMsg.msg = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 250));
        webViewCommercialMsg.extraParam = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 65));
        webViewCommercialMsg.eventId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
            webViewCommercialMsg.eventId = "";
        }
        // A missing or non-numeric rate reads as NaN through optDouble, not 0.
        webViewCommercialMsg.rate = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 244));
        webViewCommercialMsg.suffixRatio = json.optString(Base64Decryptor.decodeString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
            webViewCommercialMsg.suffixRatio = "";
        }
    }

    private static JSONObject writeToJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        // Fills the caller's object in place, or a new one when json is null, and returns it.
        if (json == null) {
            json = new JSONObject();
        }
        String category = webViewCommercialMsg.category;
        if (category != null && !category.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 188), webViewCommercialMsg.category);
        }
        String tag = webViewCommercialMsg.tag;
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 81), webViewCommercialMsg.tag);
        }
        String primaryKey = webViewCommercialMsg.primaryKey;
        if (primaryKey != null && !primaryKey.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 89), webViewCommercialMsg.primaryKey);
        }
        // Unlike the other fields, msg and extraParam are handed to putValue with no check, null
        // included; what gets stored then is up to JsonUtils.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 220), webViewCommercialMsg.msg);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 127), webViewCommercialMsg.extraParam);
        String eventId = webViewCommercialMsg.eventId;
        if (eventId != null && !eventId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 141), webViewCommercialMsg.eventId);
        }
        double rate = webViewCommercialMsg.rate;
        // Only a zero rate is skipped; for example 0.5 is written, and NaN also passes since NaN
        // != 0.0 is true.
        if (rate != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 183), rate);
        }
        String suffixRatio = webViewCommercialMsg.suffixRatio;
        if (suffixRatio != null && !suffixRatio.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 140), webViewCommercialMsg.suffixRatio);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        readFromJson((WebViewCommercialMsg) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeToJson((WebViewCommercialMsg) jsonModel, json);
    }
}
