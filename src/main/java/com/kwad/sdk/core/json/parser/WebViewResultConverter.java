/*
 * Converts a WebViewResult, which carries a result code, an error message and a nested rect model,
 * to and from a JSONObject. parseJson reads the code and message and hands the rect to a new
 * WebViewRect. toJson writes a non-zero code and a non-empty message, then passes the rect to
 * JsonUtils.putModel. A result code of 0 is both the read default and the value the writer leaves
 * out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.WebViewRect;
import com.kwad.sdk.core.webview.bridge.model.WebViewResult;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewResultConverter implements JsonConverter {
    private static void parseWebViewResult(WebViewResult webViewResult, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewResult.resultCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 229));
        webViewResult.errorMsg = json.optString(Base64Decryptor.decodeString(new byte[]{}, 61));
        // The JSON-null text from optString becomes an empty message, which the writer then skips.
        if (JSONObject.NULL.toString().equals(webViewResult.errorMsg)) {
            webViewResult.errorMsg = "";
        }
        // The rect is replaced by a new instance on every parse. Its parseJson receives null when
        // the key is absent or its value is not an object.
        WebViewRect webViewRect = new WebViewRect();
        webViewResult.rect = webViewRect;
        webViewRect.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 111)));
    }

    private static JSONObject buildWebViewResult(WebViewResult webViewResult, JSONObject json) {
        // Writes into the given object when there is one, or else into a new one.
        if (json == null) {
            json = new JSONObject();
        }
        int resultCode = webViewResult.resultCode;
        if (resultCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 16), resultCode);
        }
        String errorMsg = webViewResult.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 231), webViewResult.errorMsg);
        }
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 151), webViewResult.rect);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseWebViewResult((WebViewResult) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildWebViewResult((WebViewResult) jsonModel, json);
    }
}
