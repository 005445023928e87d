/*
 * Reads and writes the single enabled flag of TachikomaFlag as JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.components.core.webview.tachikoma.model.TachikomaFlag;

import app.strings.codec.base64.Base64Decryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaFlagParser implements JsonConverter {
    private static void fillFromJson(TachikomaFlag tachikomaFlag, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is missing, so an absent key reads as disabled.
        tachikomaFlag.enabled = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 75));
    }

    private static JSONObject toJson(TachikomaFlag tachikomaFlag, JSONObject json) {
        // A null target gets a new JSONObject; a given one is filled and returned.
        if (json == null) {
            json = new JSONObject();
        }
        boolean enabled = tachikomaFlag.enabled;
        // Only true is written, so a disabled flag yields an object without this key.
        if (enabled) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 242), enabled);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((TachikomaFlag) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((TachikomaFlag) jsonModel, json);
    }
}
