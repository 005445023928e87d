/*
 * Converts WebRequest.Params, which has three string fields, to and from org.json objects. The
 * JsonConverter overrides cast the model and delegate to private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.request.WebRequest;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class RequestParamsJsonParser implements JsonConverter {
    /**
     * A null source leaves the params unchanged. For each field, optString gives an empty string
     * when the key is absent, and the text "null", whether from a JSON null or a literal, is also
     * normalised to empty.
     */
    private static void parseFromJson(WebRequest.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        params.url = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(params.url)) {
            params.url = "";
        }
        params.method = jSONObject.optString(StringDecoder.decode(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(params.method)) {
            params.method = "";
        }
        params.params = jSONObject.optString(StringDecoder.decode(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(params.params)) {
            params.params = "";
        }
    }

    /**
     * Each field is written only when it is non-null and non-empty, so params with all three
     * fields empty produce an empty object. A supplied object is filled and returned; otherwise a
     * new one is.
     */
    private static JSONObject toJson(WebRequest.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = params.url;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 58), params.url);
        }
        String str2 = params.method;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 162), params.method);
        }
        String str3 = params.params;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 19), params.params);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any model other than WebRequest.Params fails the cast with ClassCastException.
        parseFromJson((WebRequest.Params) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebRequest.Params) jsonModel, jSONObject);
    }
}
