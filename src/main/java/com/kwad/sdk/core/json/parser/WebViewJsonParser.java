/*
 * Converts a WebViewModeHandler.WebViewInfo to and from a JSONObject through its single int mode
 * field. Reading sets mode, using 0 when the key is missing. Writing omits mode when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.components.core.webview.jshandler.WebViewModeHandler.WebViewInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewJsonParser
implements JsonConverter {
    private static void fromJson(WebViewInfo webViewInfo, JSONObject json) {
        // A null object leaves mode unchanged.
        if (json == null) {
            return;
        }
        String modeKey = Base64Decryptor.decodeString(new byte[0], 132);
        // optInt returns 0 for a missing or non-numeric value, and that 0 overwrites any earlier
        // mode.
        int mode = json.optInt(modeKey);
        webViewInfo.mode = mode;
    }

    private static JSONObject toJson(WebViewInfo webViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int value = webViewInfo.mode;
        // A mode of 0 is left out, so a model with mode 0 produces an empty object.
        if (value != 0) {
            String key = Base64Decryptor.decodeString(new byte[0], 181);
            int mode = webViewInfo.mode;
            JsonUtils.putValue(json, key, mode);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type.
        WebViewInfo webViewInfo = (WebViewInfo) jsonModel;
        WebViewJsonParser.fromJson(webViewInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        WebViewInfo webViewInfo = (WebViewInfo) jsonModel;
        return WebViewJsonParser.toJson(webViewInfo, json);
    }
}
