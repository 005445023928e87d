/*
 * Converts the skipSecond integer of a SplashSkipViewModel to and from JSON. Reading uses optInt,
 * which gives 0 when the key is missing or not numeric. Writing adds the key only for a non-zero
 * count.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SplashSkipViewModelJsonParser implements JsonConverter {
    private static void fillFromJson(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        // A null object leaves skipSecond as it was.
        if (jSONObject == null) {
            return;
        }
        splashSkipViewModel.skipSecond = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 56));
    }

    private static JSONObject writeToJson(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero means unset here, so 0 seconds is not written and still reads back as 0.
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 84), splashSkipViewModel.skipSecond);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((SplashSkipViewModel) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((SplashSkipViewModel) jsonModel, jSONObject);
    }
}
