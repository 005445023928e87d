/*
 * Reads and writes the two settings of an AdVideoPreCacheConfig against a JSONObject, with the
 * public JsonConverter methods casting the model and delegating to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigParser implements JsonConverter {
    private static void parseJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // When the key is absent or not numeric, the fallback comes from parsing a decoded string
        // with new Integer, which throws NumberFormatException if that string isn't an integer.
        adVideoPreCacheConfig.adVideoPreCacheSize = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 15), new Integer(StringDecoder.decodeString(new byte[]{}, 105)).intValue());
        // optBoolean yields false when the key is missing.
        adVideoPreCacheConfig.continueLoadingAll = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 157));
    }

    private static JSONObject writeJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The size is written every time, even when it is 0, whereas the flag below is written
        // only when true, in line with optBoolean's false default on reading.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 167), adVideoPreCacheConfig.adVideoPreCacheSize);
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 69), adVideoPreCacheConfig.continueLoadingAll);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((AdVideoPreCacheConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeJson((AdVideoPreCacheConfig) jsonModel, jsonObject);
    }
}
