/*
 * Converts a KeyValueConfig, which holds a count and a list of KeyValueInfo entries, to and from
 * org.json objects. The JsonConverter overrides cast the model and delegate to private static
 * overloads, and each entry parses itself.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import com.qds.h.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListConfigJsonParser implements JsonConverter {
    /**
     * Null input returns early and keeps the previous items. Otherwise items is always replaced by
     * a new list, which is empty when the array is missing.
     */
    private static void parseFromJson(com.kwad.sdk.monitor.report.model.KeyValueConfig keyValueConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        keyValueConfig.total = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 150));
        keyValueConfig.items = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 213));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                com.kwad.sdk.monitor.metric.model.KeyValueInfo keyValueInfo = new com.kwad.sdk.monitor.metric.model.KeyValueInfo();
                // A non-object element makes optJSONObject return null, yet an entry is still
                // added, so items.size() equals the array length.
                keyValueInfo.parseJson(optJSONArray.optJSONObject(i));
                keyValueConfig.items.add(keyValueInfo);
            }
        }
    }

    /**
     * A total of 0 is left out, while items is passed to JsonUtils.putValue even when null or
     * empty. The caller's object is reused when one is given.
     */
    private static JSONObject toJson(com.kwad.sdk.monitor.report.model.KeyValueConfig keyValueConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = keyValueConfig.total;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 255), i);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 67), keyValueConfig.items);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((com.kwad.sdk.monitor.report.model.KeyValueConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.sdk.monitor.report.model.KeyValueConfig) jsonModel, jSONObject);
    }
}
