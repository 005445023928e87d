/*
 * Maps WebViewParams to and from a JSONObject. The handled fields are booleans, ints, a long, a
 * URL string and a nested WebViewResult. Reading overwrites every field, and for four of them it
 * falls back to defaults built from decoded strings. Writing omits false, zero or empty values for
 * most fields, but always writes orientation, endCard, closable, creativeId and adStyle. parseJson
 * and toJson only cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.bridge.model.WebViewParams;
import com.kwad.sdk.core.webview.bridge.model.WebViewResult;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ViewParamsParser implements JsonConverter {

    /**
     * Fields are read in a fixed sequence, so an exception from a default conversion stops the
     * read and leaves the later fields untouched.
     */
    private static void readFields(WebViewParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.muted = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 219));
        params.playMode = json.optInt(StringDecoder.decodeString(new byte[]{}, 71));
        params.pageType = json.optInt(StringDecoder.decodeString(new byte[]{}, 15));
        // The fallback is parsed from a decoded string with new Integer on every call. A
        // non-numeric string throws NumberFormatException before the value is looked up.
        params.orientation = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 16), new Integer(Base64Decryptor.decodeString(new byte[]{}, 226)).intValue());
        // A new WebViewResult replaces any earlier one, and it is assigned before it parses its
        // sub-object. The field is set even if that key is missing.
        WebViewResult jsonModel = new WebViewResult();
        params.endCard = jsonModel;
        jsonModel.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 227)));
        // new Boolean(String) is true only for the text "true", ignoring case. Any other decoded
        // text makes the default false.
        params.closable = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 161), new Boolean(Base64Decryptor.decodeString(new byte[]{}, 26)).booleanValue());
        // Same pattern for the long id: the default comes from new Long on a decoded string, which
        // throws if the string is not numeric.
        params.creativeId = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 208), new Long(StringDecoder.decodeString(new byte[]{}, 81)).longValue());
        params.pageUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 158));
        // Clears the "null" text that optString gives for a JSON null URL, so pageUrl is never
        // null after a read.
        if (JSONObject.NULL.toString().equals(params.pageUrl)) {
            params.pageUrl = "";
        }
        params.loadMode = json.optInt(StringDecoder.decodeString(new byte[]{}, 74));
        // adStyle uses a decoded integer default in the same way as orientation. It is one of the
        // two int reads that do not fall back to 0.
        params.adStyle = json.optInt(StringDecoder.decodeString(new byte[]{}, 162), new Integer(Base64Decryptor.decodeString(new byte[]{}, 233)).intValue());
        params.fullScreen = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 35));
        params.hideNavBar = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 154));
    }

    private static JSONObject writeFields(WebViewParams params, JSONObject json) {
        // When the caller passes an object, result is that same object, so entries are added to it
        // in place and it is returned.
        JSONObject result = json == null ? new JSONObject() : json;
        if (params.muted) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 83), params.muted);
        }
        if (params.playMode != 0) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 93), params.playMode);
        }
        if (params.pageType != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 92), params.pageType);
        }
        // From here, orientation, endCard, closable and creativeId are written even when they are
        // 0 or false. A reader therefore gets their explicit values rather than its own fallbacks.
        JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 237), params.orientation);
        JsonUtils.putModel(result, StringDecoder.decodeString(new byte[]{}, 114), params.endCard);
        JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 198), params.closable);
        JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 38), params.creativeId);
        String pageUrl = params.pageUrl;
        // Only a non-empty URL is written. null and "" both leave the key out.
        if (pageUrl != null && !pageUrl.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 255), params.pageUrl);
        }
        if (params.loadMode != 0) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 149), params.loadMode);
        }
        // adStyle is written whatever its value, like orientation, while the nearby loadMode and
        // the two flags below it are written only when set.
        JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 237), params.adStyle);
        if (params.fullScreen) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 244), params.fullScreen);
        }
        if (params.hideNavBar) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 91), params.hideNavBar);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((WebViewParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebViewParams) jsonModel, json);
    }
}
