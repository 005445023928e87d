/*
 * Converts a material size, a width and a height, between the ad info model and a JSONObject.
 * parseJson reads both with optInt, so an absent or non-numeric key yields 0. toJson writes each
 * value only when it is non-zero, so a size of width 0 and height 300 produces an object with just
 * the height key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class MaterialSizeConverter implements JsonConverter {
    private static void parseMaterialSize(AdInfo.MaterialSize materialSize, JSONObject json) {
        // A null object leaves width and height unchanged.
        if (json == null) {
            return;
        }
        materialSize.width = json.optInt(StringDecoder.decodeString(new byte[]{}, 229));
        materialSize.height = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 239));
    }

    private static JSONObject buildMaterialSize(AdInfo.MaterialSize materialSize, JSONObject json) {
        // Fills the caller's object when one is given, or else a new one, and returns that object.
        if (json == null) {
            json = new JSONObject();
        }
        int width = materialSize.width;
        if (width != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 71), width);
        }
        int height = materialSize.height;
        if (height != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 92), height);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMaterialSize((AdInfo.MaterialSize) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildMaterialSize((AdInfo.MaterialSize) jsonModel, json);
    }
}
