/*
 * Serializes the single height field of a tachikoma size model. parseJson reads it with optInt,
 * defaulting to 0, and toJson writes it only when it is non-zero, adding it to the supplied object
 * or to a new one when none is given.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class bv implements JsonConverter {
    private static void a(com.kwad.components.core.webview.tachikoma.b.e tachikomaSize, JSONObject json) {
        // A null json leaves height as it was.
        if (json == null) {
            return;
        }
        tachikomaSize.height = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 244));
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.b.e tachikomaSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A height of 0 is omitted, and reading that output back yields 0 again through the optInt
        // default.
        if (tachikomaSize.height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 185), tachikomaSize.height);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.b.e) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.b.e) jsonModel, json);
    }
}
