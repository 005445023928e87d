/*
 * Maps the single boolean field abc of p to and from JSON; parsing uses optBoolean, which gives
 * false for a missing or non-boolean value, and writing emits the key only when the flag is true,
 * so false and absent read back the same.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.b.p;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class hn implements JsonConverter {
    /**
     * A null json leaves abc unchanged.
     */
    private static void a(p model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.abc = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 211));
    }

    private static JSONObject b(p model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean flag = model.abc;
        if (flag) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 182), flag);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((p) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((p) jsonModel, json);
    }
}
