/*
 * Converts a metric KeyValueInfo, a string key paired with an int value, to and from a JSONObject.
 * parseJson and toJson cast the model and pass it to readFields or writeFields. A read always sets
 * both fields. A write skips an empty key or a zero value, so each half can be left out on its
 * own.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class KeyValueParser implements JsonConverter {

    private static void readFields(com.kwad.sdk.monitor.metric.model.KeyValueInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.key = json.optString(StringDecoder.decodeString(new byte[]{}, 174));
        // optString turns a JSON null into the text "null", so that text is cleared to "". The key
        // is therefore never null after a read.
        if (JSONObject.NULL.toString().equals(info.key)) {
            info.key = "";
        }
        // A missing or non-numeric value becomes 0.
        info.value = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 84));
    }

    private static JSONObject writeFields(com.kwad.sdk.monitor.metric.model.KeyValueInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key = info.key;
        // Null and empty keys are left out. Writing key "" with value 5 adds only the value entry.
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 208), info.key);
        }
        int value = info.value;
        // A zero value adds no entry, so key "a" with value 0 produces a one-entry object.
        if (value != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 243), value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((com.kwad.sdk.monitor.metric.model.KeyValueInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.sdk.monitor.metric.model.KeyValueInfo) jsonModel, json);
    }
}
