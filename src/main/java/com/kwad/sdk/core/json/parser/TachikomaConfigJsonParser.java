/*
 * Converts the int value and the boolean enabled of a TachikomaConfig to and from JSON. Reading
 * uses optInt and optBoolean, which give 0 and false for missing keys. Writing leaves out a zero
 * value and a false flag and returns the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaConfigJsonParser implements JsonConverter {
    private static void fillFromJson(TachikomaConfig tachikomaConfig, JSONObject jSONObject) {
        // A null input does nothing, leaving both fields as they were.
        if (jSONObject == null) {
            return;
        }
        tachikomaConfig.value = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 167));
        tachikomaConfig.enabled = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 47));
    }

    private static JSONObject writeToJson(TachikomaConfig tachikomaConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Defaults are left out of the output; 0 and false are also what the reader returns when a
        // key is absent.
        if (tachikomaConfig.value != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 144), tachikomaConfig.value);
        }
        if (tachikomaConfig.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 237), tachikomaConfig.enabled);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((TachikomaConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((TachikomaConfig) jsonModel, jSONObject);
    }
}
