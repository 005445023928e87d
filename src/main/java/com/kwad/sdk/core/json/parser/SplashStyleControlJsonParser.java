/*
 * Converts the three disable flags of a StatusInfo.SplashStyleControl to and from JSON, handling
 * them the same way as the SplashExtraDataImpl flags. Reading sets each flag with optBoolean,
 * which gives false when the key is missing or unreadable. Writing puts only the flags that are
 * true. The JsonModel argument is cast to SplashStyleControl, so any other model type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SplashStyleControlJsonParser implements JsonConverter {
    private static void fillFromJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each flag is overwritten on every parse of a non-null object, so JSON that lacks a key
        // resets that flag to false.
        splashStyleControl.disableShake = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 139));
        splashStyleControl.disableRotate = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 133));
        splashStyleControl.disableSlide = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 33));
    }

    private static JSONObject writeToJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, with only disableRotate true the result holds a single key, and the other
        // two flags read back as false because absent keys default to false.
        if (splashStyleControl.disableShake) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 249), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 238), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 156), splashStyleControl.disableSlide);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((StatusInfo.SplashStyleControl) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((StatusInfo.SplashStyleControl) jsonModel, jSONObject);
    }
}
