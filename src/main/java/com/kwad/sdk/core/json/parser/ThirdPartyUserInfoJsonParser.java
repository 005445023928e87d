/*
 * Converts ThirdPartyUserInfo between its fields and a JSONObject: three strings (user id, user
 * name, interest) and two ints (age, gender). parseJson fills the model in place from opt lookups,
 * turning missing keys into "" or 0. toJson writes only non-empty strings and nonzero ints, into
 * the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.ThirdPartyUserInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ThirdPartyUserInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((ThirdPartyUserInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((ThirdPartyUserInfo) object, json);
    }

    private static void readFields(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject jsonObject) {
        // A null source returns at once, keeping whatever the model already held.
        if (jsonObject == null) return;

        thirdPartyUserInfo.thirdUserId = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 178));
        // optString returns "null" for a JSON null; this converts it to "", the same as a missing
        // key.
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdUserId)) {
            thirdPartyUserInfo.thirdUserId = "";
        }

        thirdPartyUserInfo.thirdUserName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdUserName)) {
            thirdPartyUserInfo.thirdUserName = "";
        }

        // Age and gender use optInt, so absent or non-numeric values become 0, while a string such
        // as "25" gives 25.
        thirdPartyUserInfo.thirdAge = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 158));

        thirdPartyUserInfo.thirdGender = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 13));

        thirdPartyUserInfo.thirdInterest = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdInterest)) {
            thirdPartyUserInfo.thirdInterest = "";
        }
    }

    private static JSONObject writeFields(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject jsonObject) {
        // Builds a new object when none is passed; otherwise it adds to the caller's object and
        // returns it.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Null and "" are both skipped, so no empty string values are written.
        if (thirdPartyUserInfo.thirdUserId != null && !thirdPartyUserInfo.thirdUserId.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 181), thirdPartyUserInfo.thirdUserId);
        }

        if (thirdPartyUserInfo.thirdUserName != null && !thirdPartyUserInfo.thirdUserName.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 177), thirdPartyUserInfo.thirdUserName);
        }

        // A zero age or gender is treated as unset and is not written.
        if (thirdPartyUserInfo.thirdAge != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 88), thirdPartyUserInfo.thirdAge);
        }

        if (thirdPartyUserInfo.thirdGender != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 117), thirdPartyUserInfo.thirdGender);
        }

        if (thirdPartyUserInfo.thirdInterest != null && !thirdPartyUserInfo.thirdInterest.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 28), thirdPartyUserInfo.thirdInterest);
        }

        return jsonObject;
    }
}
