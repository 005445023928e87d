/*
 * Converts a response status, made of an int code and a string message, to and from JSON; the
 * public overrides cast to AdLogResponse.ResponseStatus and call the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogResponse;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdLogResponse.ResponseStatus} as JSON.
 */
public final class ResponseStatusJsonParser implements JsonConverter {
    private static void fromJson(AdLogResponse.ResponseStatus status, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a code that is missing or non-numeric, the same value the writer
        // treats as absent.
        status.code = json.optInt(StringDecoder.decodeString(new byte[]{}, 195));
        status.msg = json.optString(Base64Decryptor.decodeString(new byte[]{}, 234));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(status.msg)) {
            status.msg = "";
        }
    }

    private static JSONObject toJson(AdLogResponse.ResponseStatus status, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A code of 0 is left out, which matches the 0 that optInt returns when the key is absent.
        if (status.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 125), status.code);
        }
        String msg = status.msg;
        // Null and empty messages are both dropped.
        if (msg != null && !msg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 160), status.msg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdLogResponse.ResponseStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdLogResponse.ResponseStatus) model, json);
    }
}
