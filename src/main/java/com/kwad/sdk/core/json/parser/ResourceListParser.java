/*
 * Converts a ResultBatch, a list of ResultEntry objects, to and from JSON. readFields rebuilds the
 * list from a JSON array, creating one ResultEntry per element and letting that entry parse
 * itself, and writeFields hands the whole list to JsonUtils under a single key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.monitor.result.model.ResultBatch;
import com.kwad.sdk.monitor.result.model.ResultEntry;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResourceListParser implements JsonConverter {
    private static void readFields(ResultBatch resultBatch, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced on every read, so a missing or non-array key leaves an empty list
        // rather than the earlier entries or null.
        resultBatch.entries = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 187));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ResultEntry entry = new ResultEntry();
                // optJSONObject gives null for an element that is not an object; the entry is
                // still created and added, so the list length always equals the array length.
                entry.parseJson(array.optJSONObject(i));
                resultBatch.entries.add(entry);
            }
        }
    }

    private static JSONObject writeFields(ResultBatch resultBatch, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is passed on as is, with no empty check in this method.
        JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 88), resultBatch.entries);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ResultBatch) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ResultBatch) jsonModel, json);
    }
}
