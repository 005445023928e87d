/*
 * Converts a ToggleInfo's boolean enabled flag and int toggleType to and from a JSONObject.
 * Reading fills both fields, or does nothing when the object is null. Writing adds to the given
 * object, or to a new one, only a true flag and a non-zero type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.ToggleHandler.ToggleInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ToggleInfoJsonParser implements JsonConverter {
    private static void readToggleInfo(ToggleInfo toggleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false" in any letter case. Any other
        // value, or a missing key, gives false.
        toggleInfo.enabled = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 224));
        toggleInfo.toggleType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 7));
    }

    private static JSONObject writeToggleInfo(ToggleInfo toggleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written, so false and a missing key cannot be told apart in the output;
        // both read back as false.
        if (toggleInfo.enabled) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 171), toggleInfo.enabled);
        }
        if (toggleInfo.toggleType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 130), toggleInfo.toggleType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readToggleInfo((ToggleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToggleInfo((ToggleInfo) jsonModel, json);
    }
}
