/*
 * Moves a web view rectangle between its fields and JSON, with x and y as doubles and width and
 * height as ints. parseJson reads each field with optDouble or optInt. toJson writes only non-zero
 * values into the given object or a new one, so a rectangle at the origin with zero size becomes
 * an empty object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class bx implements JsonConverter {
    private static void a(com.kwad.sdk.core.webview.d.b.b webViewRect, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble gives NaN, not 0, when the key is missing or not a number, so x and y become
        // NaN in that case.
        webViewRect.x = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 54));
        webViewRect.y = json.optDouble(StringDecoder.decodeString(new byte[]{}, 145));
        webViewRect.width = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 250));
        webViewRect.height = json.optInt(StringDecoder.decodeString(new byte[]{}, 50));
    }

    private static JSONObject b(com.kwad.sdk.core.webview.d.b.b webViewRect, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The comparison with 0.0 is exact: 0.5 is written, while 0.0 and -0.0 both compare equal
        // to it and are skipped.
        if (webViewRect.x != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 203), webViewRect.x);
        }
        if (webViewRect.y != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 55), webViewRect.y);
        }
        // Width and height are ints, so this zero test is exact.
        if (webViewRect.width != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 92), webViewRect.width);
        }
        if (webViewRect.height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 115), webViewRect.height);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((com.kwad.sdk.core.webview.d.b.b) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((com.kwad.sdk.core.webview.d.b.b) jsonModel, json);
    }
}
