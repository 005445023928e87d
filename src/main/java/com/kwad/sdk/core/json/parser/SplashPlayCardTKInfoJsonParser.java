/*
 * Converts the single integer tkTimeout of an AdMatrixInfo.SplashPlayCardTKInfo. Reading falls
 * back to a default parsed from a decoded string. Writing always puts the value, zero included,
 * unlike the zero-skipping converters beside it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SplashPlayCardTKInfoJsonParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // new Integer(String) parses the decoded default on every call and throws
        // NumberFormatException if that text is not a decimal int. The fallback is used when the
        // key is missing or not numeric.
        splashPlayCardTKInfo.tkTimeout = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 164), new Integer(StringDecoder.decodeString(new byte[]{}, 231)).intValue());
    }

    private static JSONObject writeToJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // There is no zero check, so the key is written for every value.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 17), splashPlayCardTKInfo.tkTimeout);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
    }
}
