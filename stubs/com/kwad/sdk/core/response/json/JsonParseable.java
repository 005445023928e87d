// Stand-in for the Kuaishou SDK's base model: parses and writes itself through the converter registered for its class.
package com.kwad.sdk.core.response.json;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.json.JsonConverters;

import org.json.JSONObject;

public abstract class JsonParseable implements JsonModel {
    @Override
    public void parseJson(JSONObject json) {
        JsonConverter converter = JsonConverters.get(getClass());
        if (converter != null) {
            converter.parseJson(this, json);
        }
    }

    @Override
    public JSONObject toJson() {
        JsonConverter converter = JsonConverters.get(getClass());
        return converter != null ? converter.toJson(this, new JSONObject()) : new JSONObject();
    }
}
