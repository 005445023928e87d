/*
 * Maps AdInfo.AdMaterialInfo to and from a JSONObject for the JsonConverter interface. Reading
 * sets two scalars with decoded fallbacks, rebuilds the material feature list by letting each
 * MaterialFeature parse its own array element, and reads derivativeMaterialType with a 0 default.
 * Writing puts materialType, videoVoice and the list in every time and derivativeMaterialType only
 * when non-zero.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ag implements JsonConverter {

    // Fills the model from JSON
    private static void a(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adMaterialInfo.materialType = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 142), new Integer(Base64Decryptor.decodeString(new byte[0], 122)).intValue());
        // new Boolean(String) is true only for text equal to "true" ignoring case, so any other
        // decoded text makes the fallback false.
        adMaterialInfo.videoVoice = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 57), new Boolean(StringDecoder.decodeString(new byte[0], 61)).booleanValue());
        // The list is replaced on every parse, so a missing or non-array key leaves it empty
        // rather than null and drops earlier entries.
        adMaterialInfo.materialFeatureList = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray(Base64Decryptor.decodeString(new byte[0], 135));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // optJSONObject returns null for an element that isn't an object; a feature is
                // still created and added, so the list length always matches the array length.
                materialFeature.parseJson(array.optJSONObject(i));
                ((List) adMaterialInfo.materialFeatureList).add(materialFeature);
            }
        }
        adMaterialInfo.derivativeMaterialType = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 153));
    }

    // Writes the model's fields to JSON
    private static JSONObject b(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 165), adMaterialInfo.materialType);
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 215), adMaterialInfo.videoVoice);
        // The list is passed whole; turning its elements into JSON is left to JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 156), adMaterialInfo.materialFeatureList);
        int i = adMaterialInfo.derivativeMaterialType;
        if (i != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 238), i);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        a((AdInfo.AdMaterialInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return b((AdInfo.AdMaterialInfo) jsonModel, jsonObject);
    }
}
