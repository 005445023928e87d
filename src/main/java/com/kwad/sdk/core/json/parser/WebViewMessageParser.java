/*
 * Moves the single message string of WebViewMessage between the model and JSON. It turns a JSON
 * null into an empty string on read and leaves out empty text on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.components.core.webview.jshandler.message.WebViewMessage;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewMessageParser implements JsonConverter {
    private static void fillFromJson(WebViewMessage webViewMessage, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewMessage.message = json.optString(Base64Decryptor.decodeString(new byte[]{}, 118));
        // optString yields "null" for a JSON null value, so that text is cleared. A missing key
        // already gives "", so both cases read as empty.
        if (JSONObject.NULL.toString().equals(webViewMessage.message)) {
            webViewMessage.message = "";
        }
    }

    private static JSONObject toJson(WebViewMessage webViewMessage, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String message = webViewMessage.message;
        // Null and empty messages are both skipped, so neither produces a key in the output.
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 146), webViewMessage.message);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((WebViewMessage) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewMessage) jsonModel, json);
    }
}
