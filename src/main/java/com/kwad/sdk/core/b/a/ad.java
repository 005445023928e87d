/*
 * Maps a log model of type adlog.b.d to and from a JSONObject through private helpers that
 * parseJson and toJson call after casting. Of its five fields, status, apM and apT are read with
 * plain defaults and written only when non-zero or non-empty, while aqM and retryCount are read
 * with decoded fallbacks and always written.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ad implements JsonConverter {

    // Fills the model from JSON
    private static void a(com.kwad.sdk.core.adlog.b.d model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        model.status = jsonObject.optInt(StringDecoder.decodeString(new byte[0], 131));
        model.apM = jsonObject.optString(StringDecoder.decodeString(new byte[0], 239));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(model.apM)) {
            model.apM = "";
        }
        model.apT = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 182));
        // Each fallback is parsed from a decoded string on every call, before the lookup; new
        // Integer throws NumberFormatException if that text isn't a whole number, so parsing would
        // fail even when the key is present.
        model.aqM = jsonObject.optInt(StringDecoder.decodeString(new byte[0], 2), new Integer(Base64Decryptor.decodeString(new byte[0], 37)).intValue());
        model.retryCount = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 236), new Integer(Base64Decryptor.decodeString(new byte[0], 115)).intValue());
    }

    // Writes the model's fields to JSON
    private static JSONObject b(com.kwad.sdk.core.adlog.b.d model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (model.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 189), model.status);
        }
        String str = model.apM;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 137), model.apM);
        }
        if (model.apT != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 203), model.apT);
        }
        // Writing aqM and retryCount even at zero means the key is present, so the reader never
        // swaps in its fallback for them on a round trip.
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 25), model.aqM);
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 69), model.retryCount);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.core.adlog.b.d) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.core.adlog.b.d) jsonModel, jsonObject);
    }
}
