/*
 * Maps the single int field aav of b to and from JSON: parsing reads it with optInt, which gives 0
 * for a missing or non-numeric value, and a null json leaves the field unchanged.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.a.h.b;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class hp implements JsonConverter {
    private static void a(b model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.aav = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 14));
    }

    private static JSONObject b(b model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int count = model.aav;
        // A value of 0 is treated as unset and left out, so it reads back as 0 from the optInt
        // default.
        if (count != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 123), count);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((b) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((b) jsonModel, json);
    }
}
