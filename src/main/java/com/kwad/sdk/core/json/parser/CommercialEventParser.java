/*
 * Converts a CommercialStatusEvent's status, type, message, extra and code to and from a
 * JSONObject. Reading replaces each of the five fields, using 0 or an empty string when a key is
 * missing. Writing skips values that are 0 or empty. The public overrides cast the JsonModel and
 * delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.event.CommercialStatusEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialEventParser implements JsonConverter {
    /**
     * Returns without touching the event when no JSON is supplied.
     */
    private static void parseJson(CommercialStatusEvent statusEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A non-numeric status or type reads as 0, the same as an absent one.
        statusEvent.status = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 142));
        statusEvent.type = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 159));
        // Message and extra turn a JSON null, which optString renders as "null", into "" so
        // callers see empty text.
        statusEvent.message = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(statusEvent.message)) {
            statusEvent.message = "";
        }
        statusEvent.extra = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(statusEvent.extra)) {
            statusEvent.extra = "";
        }
        statusEvent.code = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 182));
    }

    private static JSONObject writeJson(CommercialStatusEvent statusEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only non-zero numbers and non-empty strings are put, so an event whose status is 0
        // produces no status key.
        if (statusEvent.status != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 85), statusEvent.status);
        }
        if (statusEvent.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 60), statusEvent.type);
        }
        if (statusEvent.message != null && !statusEvent.message.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 177), statusEvent.message);
        }
        if (statusEvent.extra != null && !statusEvent.extra.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 77), statusEvent.extra);
        }
        if (statusEvent.code != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 226), statusEvent.code);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((CommercialStatusEvent) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A null jsonObject here yields a new object from writeJson; a non-null one is filled in
        // place and returned.
        return writeJson((CommercialStatusEvent) jsonModel, jsonObject);
    }
}
