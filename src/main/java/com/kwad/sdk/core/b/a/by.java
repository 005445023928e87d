/*
 * Converts an ad-log play info model, with two string fields and six int fields, to and from JSON.
 * parseJson assigns each field from its decoded key, turning JSON null strings into "" and missing
 * ints into 0. toJson does the reverse, writing strings only when they are non-null and non-empty
 * and ints only when they are non-zero. Both methods work on the passed JSONObject, so toJson can
 * add to an object that already holds other keys.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class by implements JsonConverter {
    /**
     * Returns early on null json, so none of the eight fields is reset.
     */
    private static void a(com.kwad.sdk.core.adlog.a_2.a_3 adLogPlayInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogPlayInfo.templateId = json.optString(StringDecoder.decodeString(new byte[]{}, 182));
        // A JSON null read by optString comes back as the text "null", which is turned into "" so
        // callers see an empty id.
        if (JSONObject.NULL.toString().equals(adLogPlayInfo.templateId)) {
            adLogPlayInfo.templateId = "";
        }
        adLogPlayInfo.aqi = json.optString(Base64Decryptor.decodeString(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(adLogPlayInfo.aqi)) {
            adLogPlayInfo.aqi = "";
        }
        // Each int uses optInt with no explicit default, so a missing key or a non-numeric value
        // sets the field to 0.
        adLogPlayInfo.aqj = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 223));
        adLogPlayInfo.aqk = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 160));
        adLogPlayInfo.aql = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 119));
        adLogPlayInfo.aqm = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 121));
        adLogPlayInfo.aqo = json.optInt(StringDecoder.decodeString(new byte[]{}, 152));
        adLogPlayInfo.aqp = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 213));
    }

    private static JSONObject b(com.kwad.sdk.core.adlog.a_2.a_3 adLogPlayInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = adLogPlayInfo.templateId;
        // Both a null and an empty template id are left out; a value such as "t1" is written as
        // is.
        if (templateId != null && !templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 197), adLogPlayInfo.templateId);
        }
        String str = adLogPlayInfo.aqi;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 89), adLogPlayInfo.aqi);
        }
        // Each int is written only when it is non-zero, so 0 and an absent key read back the same
        // way.
        if (adLogPlayInfo.aqj != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 194), adLogPlayInfo.aqj);
        }
        if (adLogPlayInfo.aqk != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 126), adLogPlayInfo.aqk);
        }
        if (adLogPlayInfo.aql != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 194), adLogPlayInfo.aql);
        }
        if (adLogPlayInfo.aqm != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 174), adLogPlayInfo.aqm);
        }
        if (adLogPlayInfo.aqo != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 222), adLogPlayInfo.aqo);
        }
        if (adLogPlayInfo.aqp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 232), adLogPlayInfo.aqp);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((com.kwad.sdk.core.adlog.a_2.a_3) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((com.kwad.sdk.core.adlog.a_2.a_3) jsonModel, json);
    }
}
