/*
 * Maps the model a_2.a_3, holding three strings JK, WC and WD, to and from a JSONObject. The
 * reader normalizes each string so it is never null, and the writer skips any that are null or
 * empty, so a JSON null, the text "null", an empty string and a missing key all end up absent
 * after a round trip.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ai implements JsonConverter {

    // Fills the model from JSON
    private static void a(com.kwad.components.core.webview.jshandler.a_2.a_3 model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        model.JK = jsonObject.optString(Base64Decryptor.decodeString(new byte[0], 37));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(model.JK)) {
            model.JK = "";
        }
        model.WC = jsonObject.optString(StringDecoder.decodeString(new byte[0], 217));
        // WC and WD get the same treatment as JK: a JSON null or the literal text "null" becomes
        // empty.
        if (JSONObject.NULL.toString().equals(model.WC)) {
            model.WC = "";
        }
        model.WD = jsonObject.optString(Base64Decryptor.decodeString(new byte[0], 176));
        if (JSONObject.NULL.toString().equals(model.WD)) {
            model.WD = "";
        }
    }

    // Writes the model's non-empty fields to JSON
    private static JSONObject b(com.kwad.components.core.webview.jshandler.a_2.a_3 model, JSONObject jsonObject) {
        // A null target gets a new object; otherwise keys are added to the caller's object and
        // that object is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String str = model.JK;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 111), model.JK);
        }
        String str2 = model.WC;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[0], 9), model.WC);
        }
        String str3 = model.WD;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 65), model.WD);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if a different model type is passed.
        a((com.kwad.components.core.webview.jshandler.a_2.a_3) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.a_2.a_3) jsonModel, jsonObject);
    }
}
