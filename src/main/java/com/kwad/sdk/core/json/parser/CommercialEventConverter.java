/*
 * Converts a CommercialEvent to and from a JSONObject. parseJson copies one int and three string
 * fields out of the object, and toJson writes them back but leaves out any field still at its
 * default. Each public method casts the JsonModel and hands it to a private static helper with the
 * same shape, and each JSON key is produced by a decodeString call where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialEventConverter implements JsonConverter {
    /**
     * A null object leaves the event untouched. Otherwise all four fields are overwritten, even
     * when their keys are absent.
     */
    private static void fillFromJson(CommercialEvent commercialEvent, JSONObject object) {
        if (object != null) {
            // optInt gives 0 for a missing or non-numeric key, and toJson treats 0 as unset.
            commercialEvent.status = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 200));
            commercialEvent.url = object.optString(Base64Decryptor.decodeString(new byte[]{}, 148));
            // optString renders a JSON null as the text "null". Mapping that to "" makes null read
            // the same as an absent key, though a real "null" string is cleared too.
            if (JSONObject.NULL.toString().equals(commercialEvent.url)) {
                commercialEvent.url = "";
            }
            commercialEvent.message = object.optString(Base64Decryptor.decodeString(new byte[]{}, 180));
            if (JSONObject.NULL.toString().equals(commercialEvent.message)) {
                commercialEvent.message = "";
            }
            commercialEvent.detail = object.optString(StringDecoder.decodeString(new byte[]{}, 232));
            if (JSONObject.NULL.toString().equals(commercialEvent.detail)) {
                commercialEvent.detail = "";
            }
        }
    }

    /**
     * Adds to the caller's object when one is passed and returns that same instance. A fresh
     * JSONObject is created only when the argument is null.
     */
    private static JSONObject toJson(CommercialEvent commercialEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero, null and "" are skipped, so a default event produces none of these keys.
        if (commercialEvent.status != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 98), commercialEvent.status);
        }
        if (!(commercialEvent.url == null || commercialEvent.url.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 224), commercialEvent.url);
        }
        if (!(commercialEvent.message == null || commercialEvent.message.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 187), commercialEvent.message);
        }
        if (!(commercialEvent.detail == null || commercialEvent.detail.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 186), commercialEvent.detail);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillFromJson((CommercialEvent) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((CommercialEvent) jsonModel, object);
    }
}
