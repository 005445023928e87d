/*
 * Maps a CommercialEvent model to and from a JSONObject. parseJson fills status, the two url
 * fields, event type, params, count and flag from the object, and toJson writes back only the
 * fields that are non-empty or non-zero. The converter keeps no state: each direction casts the
 * model and delegates to one private static method, with keys supplied by decoder calls at
 * runtime.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.detail.CommercialEvent;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialEventJsonParser implements JsonConverter {
    /**
     * Each of the seven fields is assigned whether or not its key is present, so absent string
     * keys become "" and absent int keys become 0. A null object returns before any field changes.
     */
    private static void readCommercialEvent(CommercialEvent commercialEvent, JSONObject json) {
        if (json == null) {
            return;
        }
        commercialEvent.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 81));
        commercialEvent.url = json.optString(StringDecoder.decodeString(new byte[]{}, 25));
        // optString yields "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(commercialEvent.url)) {
            commercialEvent.url = "";
        }
        commercialEvent.eventUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(commercialEvent.eventUrl)) {
            commercialEvent.eventUrl = "";
        }
        commercialEvent.eventType = json.optString(Base64Decryptor.decodeString(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(commercialEvent.eventType)) {
            commercialEvent.eventType = "";
        }
        // eventParams is read as a plain string. If the key holds a nested JSON object or array,
        // optString returns its serialized text rather than failing.
        commercialEvent.eventParams = json.optString(Base64Decryptor.decodeString(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(commercialEvent.eventParams)) {
            commercialEvent.eventParams = "";
        }
        // Count and flag use optInt, so a numeric string such as "5" becomes 5, and anything
        // non-numeric becomes 0.
        commercialEvent.eventCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 10));
        commercialEvent.eventFlag = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 52));
    }

    /**
     * Writes into the caller's object when one is given and creates a new JSONObject only for
     * null. The return value is the object that was written to.
     */
    private static JSONObject writeCommercialEvent(CommercialEvent commercialEvent, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero status, count and flag are skipped, as are null or empty strings, so only set
        // values reach the output.
        if (commercialEvent.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 232), commercialEvent.status);
        }
        String url = commercialEvent.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 167), commercialEvent.url);
        }
        String eventUrl = commercialEvent.eventUrl;
        if (eventUrl != null && !eventUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 154), commercialEvent.eventUrl);
        }
        String eventType = commercialEvent.eventType;
        if (eventType != null && !eventType.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 130), commercialEvent.eventType);
        }
        String eventParams = commercialEvent.eventParams;
        if (eventParams != null && !eventParams.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 247), commercialEvent.eventParams);
        }
        if (commercialEvent.eventCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 31), commercialEvent.eventCount);
        }
        if (commercialEvent.eventFlag != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 168), commercialEvent.eventFlag);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if this converter is paired with a model other than
     * CommercialEvent.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readCommercialEvent((CommercialEvent) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeCommercialEvent((CommercialEvent) jsonModel, json);
    }
}
