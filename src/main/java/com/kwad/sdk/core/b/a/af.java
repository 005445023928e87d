package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class af implements d_2 {

    // Fills the model from JSON
    private static void a(com.kwad.sdk.core.adlog.a.c model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        model.aqF = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 45));
        model.aqG = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 230), new Integer(Base64Decryptor.decodeString(new byte[0], 175)).intValue());
        model.aqH = jsonObject.optLong(Base64Decryptor.decodeString(new byte[0], 102), new Long(StringDecoder.decodeString(new byte[0], 141)).longValue());
        model.aqI = jsonObject.optInt(StringDecoder.decodeString(new byte[0], 116), new Integer(StringDecoder.decodeString(new byte[0], 68)).intValue());
    }

    // Writes the model's fields to JSON
    private static JSONObject b(com.kwad.sdk.core.adlog.a.c model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (model.aqF) {
            t.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 128), model.aqF);
        }
        t.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 185), model.aqG);
        t.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 122), model.aqH);
        t.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 253), model.aqI);
        return jsonObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.core.adlog.a.c) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.core.adlog.a.c) jsonModel, jsonObject);
    }
}
