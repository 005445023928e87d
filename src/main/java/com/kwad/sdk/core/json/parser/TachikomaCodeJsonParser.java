/*
 * Maps the single int field code of TachikomaCode to and from JSON. Unlike the sibling parsers,
 * toJson writes the field even when it is zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaCode;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaCodeJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((TachikomaCode) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((TachikomaCode) object, json);
    }

    /**
     * The fallback is built with new Integer(String) on every call, even when the key is present,
     * because Java evaluates arguments eagerly; the decoded text must be a valid int or
     * NumberFormatException is thrown.
     */
    private static void readFields(TachikomaCode tachikomaCode, JSONObject jsonObject) {
        if (jsonObject == null) return;

        // Falls back to a decoded numeric default when the key is absent
        tachikomaCode.code = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 15), new Integer(StringDecoder.decodeString(new byte[]{}, 123)));
    }

    private static JSONObject writeFields(TachikomaCode tachikomaCode, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Written unconditionally, so a code of 0 still produces a key.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 133), tachikomaCode.code);

        return jsonObject;
    }
}
