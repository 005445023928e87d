/*
 * Copies an AnrReason's three text fields, tag, short message and long message, between the model
 * and a JSONObject. Keys are the results of StringDecoder and Base64Decryptor calls. parseJson and
 * toJson cast the JsonModel to AnrReason and call the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AnrReasonConverter implements JsonConverter {
    private static void parseAnrReason(AnrReason anrReason, JSONObject json) {
        // Without an object to read, the fields keep their previous values.
        if (json == null) {
            return;
        }
        anrReason.mTag = json.optString(Base64Decryptor.decodeString(new byte[]{}, 165));
        // JSON null reads back as the string "null" from optString and is replaced by ""; a
        // missing key already gives "".
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = json.optString(Base64Decryptor.decodeString(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = json.optString(StringDecoder.decodeString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    private static JSONObject buildAnrReasonJson(AnrReason anrReason, JSONObject json) {
        // A new object is created only when the caller passes none; otherwise the fields are added
        // to the given one, which is returned.
        if (json == null) {
            json = new JSONObject();
        }
        String tag = anrReason.mTag;
        // Empty messages are left out, so an AnrReason with only mLongMsg set yields a single key.
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 32), anrReason.mTag);
        }
        String shortMsg = anrReason.mShortMsg;
        if (shortMsg != null && !shortMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 111), anrReason.mShortMsg);
        }
        String longMsg = anrReason.mLongMsg;
        if (longMsg != null && !longMsg.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 86), anrReason.mLongMsg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAnrReason((AnrReason) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildAnrReasonJson((AnrReason) model, json);
    }
}
