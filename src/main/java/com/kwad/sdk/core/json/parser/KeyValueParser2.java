/*
 * Converts a KeyValueHandler.KeyValue, a pair of key and value strings, to and from a JSONObject.
 * Reading fills both fields, turning missing keys and the text null into empty strings, and
 * writing adds only the fields that are non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.KeyValueHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class KeyValueParser2 implements JsonConverter {
    private static void readFields(KeyValueHandler.KeyValue keyValue, JSONObject json) {
        // A null JSON returns before either field is touched, so earlier values survive.
        if (json == null) {
            return;
        }
        keyValue.key = json.optString(Base64Decryptor.decrypt(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(keyValue.key)) {
            keyValue.key = "";
        }
        keyValue.value = json.optString(StringDecoder.decode(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(keyValue.value)) {
            keyValue.value = "";
        }
    }

    private static JSONObject writeFields(KeyValueHandler.KeyValue keyValue, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key = keyValue.key;
        if (key != null && !key.equals("")) {
            // Example: key "a" with value "" gives an object holding only the key entry; the
            // skipped value reads back as an empty string, so the pair survives a round trip.
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 224), keyValue.key);
        }
        String value = keyValue.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 167), keyValue.value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((KeyValueHandler.KeyValue) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((KeyValueHandler.KeyValue) jsonModel, json);
    }
}
