/*
 * Converts a monitor ResultEntry, a name string and a value string, to and from a JSONObject.
 * Reading fills both fields and writing adds only the non-empty ones; parseJson and toJson cast
 * the model and delegate to these two helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.monitor.result.model.ResultEntry;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ResourceItemParser implements JsonConverter {
    private static void readFields(ResultEntry resultEntry, JSONObject json) {
        // With no JSON the entry keeps whatever name and value it already had.
        if (json == null) {
            return;
        }
        resultEntry.name = json.optString(Base64Decryptor.decrypt(new byte[]{}, 100));
        if (JSONObject.NULL.toString().equals(resultEntry.name)) {
            resultEntry.name = "";
        }
        resultEntry.value = json.optString(Base64Decryptor.decrypt(new byte[]{}, 188));
        // value is read as text even when the JSON holds a number, and the text null becomes
        // empty.
        if (JSONObject.NULL.toString().equals(resultEntry.value)) {
            resultEntry.value = "";
        }
    }

    private static JSONObject writeFields(ResultEntry resultEntry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String name = resultEntry.name;
        // Skipping empty fields keeps the output small; an omitted field reads back as empty, so
        // the entry round-trips unchanged.
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 84), resultEntry.name);
        }
        String value = resultEntry.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 39), resultEntry.value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ResultEntry) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ResultEntry) jsonModel, json);
    }
}
