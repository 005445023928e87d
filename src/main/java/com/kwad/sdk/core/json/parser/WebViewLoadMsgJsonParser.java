/*
 * Moves a WebViewLoadMsg between its fields and a JSONObject: a URL, an int state and three text
 * fields for interval, fail reason and cost time. Reading sets each field and turns absent or
 * JSON-null strings into "". Writing skips null or empty strings and a zero state. The converter
 * methods cast the model to WebViewLoadMsg and call the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewLoadMsgJsonParser implements com.kwad.sdk.core.JsonConverter {
    private static void readFromJson(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        // A null object is ignored and the model keeps its old values.
        if (json == null) {
            return;
        }
        webViewLoadMsg.url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 14));
        // optString returns "null" for a JSON null, so that text, and also a real string "null",
        // is replaced by "".
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
            webViewLoadMsg.url = "";
        }
        // State falls back to 0 when absent, which is also the value the writer omits.
        webViewLoadMsg.state = json.optInt(StringDecoder.decodeString(new byte[]{}, 88));
        // interval and costTime are kept as strings, so a number in the JSON is read as its text
        // form, for example 120 becomes "120".
        webViewLoadMsg.interval = json.optString(StringDecoder.decodeString(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = json.optString(Base64Decryptor.decodeString(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
            webViewLoadMsg.failReason = "";
        }
        webViewLoadMsg.costTime = json.optString(Base64Decryptor.decodeString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
            webViewLoadMsg.costTime = "";
        }
    }

    private static JSONObject writeToJson(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = webViewLoadMsg.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 220), webViewLoadMsg.url);
        }
        int state = webViewLoadMsg.state;
        // A state of 0 adds no key; any other value, negative included, is written.
        if (state != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 224), state);
        }
        String interval = webViewLoadMsg.interval;
        if (interval != null && !interval.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 20), webViewLoadMsg.interval);
        }
        String failReason = webViewLoadMsg.failReason;
        if (failReason != null && !failReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 17), webViewLoadMsg.failReason);
        }
        String costTime = webViewLoadMsg.costTime;
        if (costTime != null && !costTime.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 135), webViewLoadMsg.costTime);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        readFromJson((WebViewLoadMsg) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeToJson((WebViewLoadMsg) jsonModel, json);
    }
}
