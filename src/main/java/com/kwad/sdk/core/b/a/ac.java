/*
 * Maps a log model of type adlog.b.b to and from a JSONObject: parseJson and toJson cast the
 * generic JsonModel and hand it to the private static helpers a (read) and b (write). Every key is
 * produced by a decoder call at each use. The reader turns absent numbers into 0 and absent
 * strings into empty text, and the writer leaves out zero numbers and null or empty strings, so a
 * round trip drops only those defaults.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ac implements JsonConverter {

    // Fills the model from JSON
    private static void a(com.kwad.sdk.core.adlog.b.b model, JSONObject jsonObject) {
        // A null source returns at once and leaves all fields of the model unchanged instead of
        // resetting them.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing key or a value that can't be read as a number, so absent
        // and zero parse the same.
        model.status = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 97));
        model.apT = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 243));
        model.retryCount = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 241));
        model.aqz = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 145));
        model.aqA = jsonObject.optString(Base64Decryptor.decodeString(new byte[0], 124));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(model.aqA)) {
            // The literal text "null" is also caught by this check and becomes empty, so the
            // writer then omits it.
            model.aqA = "";
        }
        model.aqJ = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 67));
        model.aqK = jsonObject.optInt(StringDecoder.decodeString(new byte[0], 148));
        model.aqL = jsonObject.optLong(StringDecoder.decodeString(new byte[0], 104));
    }

    // Writes the model's non-default fields to JSON
    private static JSONObject b(com.kwad.sdk.core.adlog.b.b model, JSONObject jsonObject) {
        // With a null target a new object is made; otherwise fields are added to the caller's
        // object, which is the one returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (model.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 126), model.status);
        }
        if (model.apT != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 251), model.apT);
        }
        if (model.retryCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 69), model.retryCount);
        }
        if (model.aqz != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 198), model.aqz);
        }
        String str = model.aqA;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 29), model.aqA);
        }
        if (model.aqJ != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 103), model.aqJ);
        }
        if (model.aqK != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 103), model.aqK);
        }
        if (model.aqL != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 114), model.aqL);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.core.adlog.b.b) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.core.adlog.b.b) jsonModel, jsonObject);
    }
}
