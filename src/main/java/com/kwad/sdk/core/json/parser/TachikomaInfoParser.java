/*
 * Maps the single int value of a TachikomaInfo model to and from JSON. parseJson and toJson cast
 * the model and delegate to readFields and writeFields, which both get their keys through
 * Base64Decryptor.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonConverter {
    private static void readFields(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A null object returns early without touching value; a missing or non-numeric key sets it
        // to 0.
        info.value = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{},
                126));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is left out, so a value of 0 and an absent key are the same after a round trip; a
        // value of 7 adds one key.
        if (info.value != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    30), info.value);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readFields((com.kwad.components.core.webview.tachikoma.model.TachikomaInfo) object, jsonObject);
    }

    /**
     * A model that is not a TachikomaInfo makes the cast throw ClassCastException.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.TachikomaInfo) object, jsonObject);
    }
}
