// Stand-in for the Kuaishou SDK's JSON helper: puts values, lists and models into a JSONObject.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            if (value instanceof JsonModel) {
                value = ((JsonModel) value).toJson();
            } else if (value instanceof List) {
                JSONArray array = new JSONArray();
                for (Object item : (List<?>) value) {
                    array.put(item instanceof JsonModel ? ((JsonModel) item).toJson() : item);
                }
                value = array;
            }
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            putValue(json, key, model.toJson());
        }
    }
}
