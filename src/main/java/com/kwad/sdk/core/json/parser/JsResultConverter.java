/*
 * Moves the id and status integers of a JsResult between the model and a JSONObject, using keys
 * from decoder calls. The public methods cast the JsonModel to JsResult and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class JsResultConverter implements JsonConverter {
    private static void parseJsResult(JsResult jsResult, JSONObject json) {
        // A null object leaves id and status unchanged.
        if (json == null) {
            return;
        }
        // Each missing or non-numeric value reads as 0.
        jsResult.id = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 108));
        jsResult.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 48));
    }

    private static JSONObject buildJsResultJson(JsResult jsResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset, so a result with id 0 and status 0 becomes an empty object, or
        // leaves the caller's object unchanged.
        if (jsResult.id != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 239), jsResult.id);
        }
        if (jsResult.status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 78), jsResult.status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJsResult((JsResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJsResultJson((JsResult) model, json);
    }
}
