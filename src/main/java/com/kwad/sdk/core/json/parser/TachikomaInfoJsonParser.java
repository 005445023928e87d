/*
 * Converts the single int value of a TachikomaInfo2 model to and from a JSONObject. Parsing a null
 * object does nothing, and writing skips a zero value and creates a JSONObject when none is
 * passed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser implements JsonConverter {
    private static void readTachikomaInfo(TachikomaInfo2 tachikomaInfo2, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing, null or non-numeric entry sets value to 0, which the writer then omits. A
        // numeric string such as "7" is coerced to 7.
        tachikomaInfo2.value = json.optInt(StringDecoder.decodeString(new byte[]{}, 238));
    }

    private static JSONObject writeTachikomaInfo(TachikomaInfo2 tachikomaInfo2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomaInfo2.value != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 228), tachikomaInfo2.value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readTachikomaInfo((TachikomaInfo2) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeTachikomaInfo((TachikomaInfo2) jsonModel, json);
    }
}
