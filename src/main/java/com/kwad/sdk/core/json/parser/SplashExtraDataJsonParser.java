/*
 * Reads and writes the three boolean disable flags of a SplashExtraDataImpl as JSON. optBoolean
 * yields false for a missing key or for a value it cannot read as a boolean. toJson writes a flag
 * only when it is true, so false flags are left out and read back as false. Both calls cast the
 * JsonModel argument to SplashExtraDataImpl.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SplashExtraDataJsonParser implements JsonConverter {
    private static void fillFromJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        // A null object is ignored. Otherwise all three flags are replaced, so a flag missing from
        // the JSON resets to false.
        if (jSONObject == null) {
            return;
        }
        splashExtraDataImpl.disableShake = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 33));
        splashExtraDataImpl.disableRotate = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 29));
        splashExtraDataImpl.disableSlide = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 203));
    }

    private static JSONObject writeToJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true flags are put. When all flags are false, the result is the input object
        // unchanged or an empty new one.
        if (splashExtraDataImpl.disableShake) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 118), splashExtraDataImpl.disableShake);
        }
        if (splashExtraDataImpl.disableRotate) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 86), splashExtraDataImpl.disableRotate);
        }
        if (splashExtraDataImpl.disableSlide) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 24), splashExtraDataImpl.disableSlide);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((SplashExtraDataImpl) jsonModel, jSONObject);
    }
}
