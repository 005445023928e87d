/*
 * Maps adlog.a.c to and from a JSONObject: parseJson and toJson cast the model and delegate to the
 * helpers a and b. The boolean aqF is read with a false default and written only when true, while
 * the three numbers aqG, aqH and aqI have decoded fallbacks on read and are always written.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class af implements JsonConverter {

    // Fills the model from JSON
    private static void a(com.kwad.sdk.core.adlog.a.c model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        model.aqF = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 45));
        // Fallbacks are parsed from decoded strings before each lookup, so a non-numeric string
        // throws NumberFormatException even when the key exists.
        model.aqG = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 230), new Integer(Base64Decryptor.decodeString(new byte[0], 175)).intValue());
        model.aqH = jsonObject.optLong(Base64Decryptor.decodeString(new byte[0], 102), new Long(StringDecoder.decodeString(new byte[0], 141)).longValue());
        model.aqI = jsonObject.optInt(StringDecoder.decodeString(new byte[0], 116), new Integer(StringDecoder.decodeString(new byte[0], 68)).intValue());
    }

    // Writes the model's fields to JSON
    private static JSONObject b(com.kwad.sdk.core.adlog.a.c model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A false value needs no key because optBoolean returns false for a missing one.
        if (model.aqF) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 128), model.aqF);
        }
        // Unconditional writes keep a zero from being replaced by the reader's fallback.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 185), model.aqG);
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 122), model.aqH);
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 253), model.aqI);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.core.adlog.a.c) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.core.adlog.a.c) jsonModel, jsonObject);
    }
}
