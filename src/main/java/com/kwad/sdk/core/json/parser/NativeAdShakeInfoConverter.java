/*
 * Reads and writes a shake setting, an int acceleration and a boolean enable flag, between the
 * model and a JSONObject, with the interface methods casting the model and calling the static
 * helpers. Missing keys read as 0 and false, and those values are not written, so the output holds
 * only non-default fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class NativeAdShakeInfoConverter implements JsonConverter {

    private static void readFromJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt falls back to 0 both for a missing key and for a value that cannot be read as a
        // number.
        nativeAdShakeInfo.acceleration = json.optInt(StringDecoder.decode(new byte[]{}, 18));
        nativeAdShakeInfo.enableShake = json.optBoolean(Base64Decryptor.decrypt(new byte[]{}, 210));
    }

    private static JSONObject writeToJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int acceleration = nativeAdShakeInfo.acceleration;
        if (acceleration != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 13), acceleration);
        }
        boolean enableShake = nativeAdShakeInfo.enableShake;
        // Only true is written, and false is left out.
        if (enableShake) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 204), enableShake);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdInfo.NativeAdShakeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdInfo.NativeAdShakeInfo) jsonModel, json);
    }
}
