/*
 * Moves a WebViewResponse between its fields and a JSONObject: a status code, content encoding,
 * content type, body data and a nested page-params model. parseJson reads the flat fields with opt
 * getters, then hands the nested object to a freshly created PageParams. toJson writes the
 * non-default flat fields and passes the page params to JsonUtils.putModel. Strings read as the
 * JSON-null text become empty, and the writer omits empty strings and a 0 status, so those
 * defaults never reach the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.PageParams;
import com.kwad.sdk.core.webview.resource.model.WebViewResponse;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewResponseConverter implements JsonConverter {
    private static void parseWebViewResponse(WebViewResponse webViewResponse, JSONObject json) {
        if (json == null) {
            return;
        }
        // A status of 0 is what optInt gives for an absent key, and the writer treats 0 the same
        // as absent.
        webViewResponse.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 33));
        webViewResponse.contentEncoding = json.optString(Base64Decryptor.decodeString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(webViewResponse.contentEncoding)) {
            webViewResponse.contentEncoding = "";
        }
        webViewResponse.contentType = json.optString(Base64Decryptor.decodeString(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(webViewResponse.contentType)) {
            webViewResponse.contentType = "";
        }
        // The body is read as plain text through optString; non-string values come back in their
        // string form.
        webViewResponse.data = json.optString(StringDecoder.decodeString(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(webViewResponse.data)) {
            webViewResponse.data = "";
        }
        // A new PageParams replaces any earlier one on every parse, even when the nested key is
        // missing. optJSONObject returns null in that case, or when the value is not an object,
        // and that null is passed on to parseJson.
        PageParams pageParams = new PageParams();
        webViewResponse.pageParams = pageParams;
        pageParams.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 151)));
    }

    private static JSONObject buildWebViewResponse(WebViewResponse webViewResponse, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = webViewResponse.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 250), status);
        }
        String contentEncoding = webViewResponse.contentEncoding;
        if (contentEncoding != null && !contentEncoding.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 44), webViewResponse.contentEncoding);
        }
        String contentType = webViewResponse.contentType;
        if (contentType != null && !contentType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 106), webViewResponse.contentType);
        }
        String data = webViewResponse.data;
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 136), webViewResponse.data);
        }
        // Unlike the flat fields, the nested model is passed with no null or empty check here;
        // putModel decides what to do with it.
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 166), webViewResponse.pageParams);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseWebViewResponse((WebViewResponse) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildWebViewResponse((WebViewResponse) jsonModel, json);
    }
}
