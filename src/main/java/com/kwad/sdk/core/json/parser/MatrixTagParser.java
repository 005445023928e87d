/*
 * Reads and writes three MatrixTag fields: an int style id, a type string and a hide flag. Parsing
 * reads each through the opt getters, so missing keys yield 0, "" or false, and writing leaves out
 * fields that still hold those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTagParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTag.styleId = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 49));
        matrixTag.type = json.optString(Base64Decryptor.decodeString(new byte[]{}, 221));
        // optString renders a JSON null as the text "null". That text, whether it came from a null
        // or a literal string, becomes "", so the field never holds it.
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        matrixTag.isHide = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 115));
    }

    private static JSONObject toJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int styleId = matrixTag.styleId;
        // Zero, null or empty text, and false are skipped, so a tag holding only defaults
        // serializes to an object with none of these keys.
        if (styleId != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 199), styleId);
        }
        String type = matrixTag.type;
        if (type != null && !type.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 215), matrixTag.type);
        }
        boolean isHide = matrixTag.isHide;
        if (isHide) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 81), isHide);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdMatrixInfo.MatrixTag) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.MatrixTag) jsonModel, json);
    }
}
