/*
 * Converts the parameters passed to a JS data handler to and from JSON, holding one data string.
 * parseJson and toJson cast the generic model and call static helpers. Reading maps a JSON null to
 * an empty string. Writing skips null or empty data, so an empty value and an absent key both end
 * up empty in the model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDataHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes the data string of {@link JsDataHandler.Params} as JSON. */
public final class JsHandlerDataParser implements JsonConverter {
    private static void readFromJson(JsDataHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns an empty string for an absent key.
        params.data = json.optString(StringDecoder.decodeString(new byte[0], 28));
        // Catches the text null that optString can give for a JSON null, so a null value ends up
        // as "" instead of "null".
        if (JSONObject.NULL.toString().equals(params.data)) {
            params.data = "";
        }
    }

    private static JSONObject writeToJson(JsDataHandler.Params params, JSONObject json) {
        // Adds to the given object when there is one; otherwise starts a new one.
        JSONObject result = json == null ? new JSONObject() : json;
        String data = params.data;
        // Null and empty data produce no key at all.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 14), params.data);
        }
        return result;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((JsDataHandler.Params) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((JsDataHandler.Params) model, json);
    }
}
