/*
 * Converts an ActionInfo model to and from a JSONObject through the JsonConverter interface.
 * parseJson and toJson only cast the model and hand off to readFields and writeFields. Reading
 * fills two string fields and two int fields from keys produced by StringDecoder. Writing emits
 * only fields that differ from their defaults, so a default field is left out and comes back as 0
 * or "" when read again.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ActionInfoParser implements JsonConverter {
    /**
     * A null object leaves every field of info as it was. Otherwise each field is overwritten: a
     * missing or non-numeric key gives 0 from optInt, and a missing string key gives "".
     */
    private static void readFields(com.kwad.components.core.webview.tachikoma.model.ActionInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        info.name = jsonObject.optString(StringDecoder.decodeString(new byte[]{},
                171));
        // optString renders a JSON null as the text "null". Mapping it to "" makes a null key
        // behave like an absent one, though a stored "null" string is cleared as well.
        if (JSONObject.NULL.toString().equals(info.name)) {
            info.name = "";
        }
        info.actionType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{},
                167));
        info.subType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{},
                191));
        info.data = jsonObject.optString(StringDecoder.decodeString(new byte[]{},
                0));
        if (JSONObject.NULL.toString().equals(info.data)) {
            info.data = "";
        }
    }

    /**
     * Passing null makes a fresh object; otherwise keys are added to the caller's object, which is
     * also returned. A null or empty name or data, or a zero actionType or subType, is skipped, so
     * an all-default info adds no keys.
     */
    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.ActionInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String name = info.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    249), info.name);
        }
        if (info.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},
                    247), info.actionType);
        }
        if (info.subType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},
                    24), info.subType);
        }
        String data = info.data;
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    141), info.data);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readFields((com.kwad.components.core.webview.tachikoma.model.ActionInfo) object, jsonObject);
    }

    /**
     * The cast throws ClassCastException for any model that is not an ActionInfo.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.ActionInfo) object, jsonObject);
    }
}
