/*
 * Moves the data string of a TachikomaData in and out of a JSONObject for the JsonConverter
 * interface. parseJson and toJson cast the model and call the private static reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaDataJsonParser implements JsonConverter {
    private static void readFromJson(TachikomaData tachikomaData, JSONObject jSONObject) {
        // Null input returns without touching the data field.
        if (jSONObject == null) {
            return;
        }
        tachikomaData.data = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 232));
        // optString turns a JSON null into the text "null", which is mapped to "" here, along with
        // a genuine "null" string.
        if (JSONObject.NULL.toString().equals(tachikomaData.data)) {
            tachikomaData.data = "";
        }
    }

    private static JSONObject writeToJson(TachikomaData tachikomaData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only non-null, non-empty data is written. On reading, the absent key becomes "" again.
        if (tachikomaData.data != null && !tachikomaData.data.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 174), tachikomaData.data);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model of the wrong type fails on this cast with ClassCastException.
        readFromJson((TachikomaData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((TachikomaData) jsonModel, jSONObject);
    }
}
