/*
 * Maps the two numeric fields of a LocalSplashInfo, a long and an int, to and from a JSONObject.
 * Reading uses optLong and optInt, so missing or non-numeric keys become 0. Writing skips any
 * field equal to 0 and adds the rest to the given object, or to a new one when that is null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.LocalSplashInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class LocalSplashJsonParser implements JsonConverter {
    private static void fillFromJson(LocalSplashInfo localSplashInfo, JSONObject jSONObject) {
        // With a null object both fields keep their previous values; otherwise both are
        // overwritten.
        if (jSONObject == null) {
            return;
        }
        localSplashInfo.timestamp = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 180));
        localSplashInfo.count = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 129));
    }

    private static JSONObject writeToJson(LocalSplashInfo localSplashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero value counts as unset, so a count of 0 leaves no key and reads back as 0 through
        // the optInt default.
        if (localSplashInfo.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 236), localSplashInfo.timestamp);
        }
        if (localSplashInfo.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 210), localSplashInfo.count);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((LocalSplashInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((LocalSplashInfo) jsonModel, jSONObject);
    }
}
