/*
 * Reads and writes the single int field value of TachikomaInfo3 through a JSONObject, leaving out
 * a 0 value when serialising.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoConverter implements JsonConverter {
    private static void fillFromJson(TachikomaInfo3 tachikomaInfo, JSONObject object) {
        // A null object leaves value unchanged. A missing or non-numeric key sets it to 0.
        if (object != null) {
            tachikomaInfo.value = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 248));
        }
    }

    /**
     * Returns the given object with the key added, or a new object when null is passed.
     */
    private static JSONObject toJson(TachikomaInfo3 tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Because 0 is skipped here and optInt defaults to 0, a zero value still survives the
        // round trip.
        if (tachikomaInfo.value != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 12), tachikomaInfo.value);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillFromJson((TachikomaInfo3) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((TachikomaInfo3) jsonModel, object);
    }
}
