/*
 * Converts a PatchEcInfo model to and from a JSONObject: parseJson fills its nine string fields
 * and one int field from the given object, and toJson writes them back into a supplied or new
 * object. Each key comes from a StringDecoder or Base64Decryptor call made at the moment of use.
 * Parsing maps a JSON null to an empty string, and writing leaves out empty strings and a zero
 * int, so a field at its default is absent from the output and reads back as that same default.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models.
 */
public final class hk implements JsonConverter {
    /**
     * Fills patchEcInfo in place; a null json returns at once and leaves every field as it was
     * rather than resetting it.
     */
    private static void a(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key but the text "null" for a JSON null
        // value, so each read is followed by a check that turns "null" into empty; a real string
        // value "null" becomes empty too.
        patchEcInfo.strongStyleItemId = json.optString(StringDecoder.decodeString(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
            patchEcInfo.strongStyleItemId = "";
        }
        patchEcInfo.strongStylePicUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
            patchEcInfo.strongStylePicUrl = "";
        }
        patchEcInfo.strongStyleItemUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
            patchEcInfo.strongStyleItemUrl = "";
        }
        patchEcInfo.strongStyleItemPrice = json.optString(StringDecoder.decodeString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
            patchEcInfo.strongStyleItemPrice = "";
        }
        patchEcInfo.strongStylePriceAfterComm = json.optString(Base64Decryptor.decodeString(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
            patchEcInfo.strongStylePriceAfterComm = "";
        }
        patchEcInfo.strongStyleUserCommAmountBuying = json.optString(Base64Decryptor.decodeString(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
            patchEcInfo.strongStyleUserCommAmountBuying = "";
        }
        patchEcInfo.strongStyleUserCommAmountSharing = json.optString(StringDecoder.decodeString(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
            patchEcInfo.strongStyleUserCommAmountSharing = "";
        }
        patchEcInfo.nebulaKwaiLink = json.optString(Base64Decryptor.decodeString(new byte[]{}, 233));
        if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
            patchEcInfo.nebulaKwaiLink = "";
        }
        patchEcInfo.linkCode = json.optString(StringDecoder.decodeString(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
            patchEcInfo.linkCode = "";
        }
        // optInt gives 0 when the key is missing or its value can't be read as a number; no null
        // check is needed because the result is a primitive.
        patchEcInfo.platformTypeCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 188));
    }

    /**
     * Fills the caller's json and returns it, or fills a new object when json is null.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String strongStyleItemId = patchEcInfo.strongStyleItemId;
        // Only non-null, non-empty strings are written; e.g. a strongStyleItemId of "" produces no
        // key, and parsing that output gives "" back from optString, so empty and missing end up
        // the same.
        if (strongStyleItemId != null && !strongStyleItemId.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 63), patchEcInfo.strongStyleItemId);
        }
        String strongStylePicUrl = patchEcInfo.strongStylePicUrl;
        if (strongStylePicUrl != null && !strongStylePicUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 53), patchEcInfo.strongStylePicUrl);
        }
        String strongStyleItemUrl = patchEcInfo.strongStyleItemUrl;
        if (strongStyleItemUrl != null && !strongStyleItemUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 38), patchEcInfo.strongStyleItemUrl);
        }
        String strongStyleItemPrice = patchEcInfo.strongStyleItemPrice;
        if (strongStyleItemPrice != null && !strongStyleItemPrice.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 167), patchEcInfo.strongStyleItemPrice);
        }
        String strongStylePriceAfterComm = patchEcInfo.strongStylePriceAfterComm;
        if (strongStylePriceAfterComm != null && !strongStylePriceAfterComm.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 141), patchEcInfo.strongStylePriceAfterComm);
        }
        String strongStyleUserCommAmountBuying = patchEcInfo.strongStyleUserCommAmountBuying;
        if (strongStyleUserCommAmountBuying != null && !strongStyleUserCommAmountBuying.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 127), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        String strongStyleUserCommAmountSharing = patchEcInfo.strongStyleUserCommAmountSharing;
        if (strongStyleUserCommAmountSharing != null && !strongStyleUserCommAmountSharing.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 152), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        String nebulaKwaiLink = patchEcInfo.nebulaKwaiLink;
        if (nebulaKwaiLink != null && !nebulaKwaiLink.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 139), patchEcInfo.nebulaKwaiLink);
        }
        String linkCode = patchEcInfo.linkCode;
        if (linkCode != null && !linkCode.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 80), patchEcInfo.linkCode);
        }
        int platformTypeCode = patchEcInfo.platformTypeCode;
        // Zero is treated as unset and skipped, matching the 0 that optInt returns when the key is
        // missing.
        if (platformTypeCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 26), platformTypeCode);
        }
        return json;
    }

    /**
     * The cast is unchecked, so a model of any other type throws ClassCastException here.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
    }

    /**
     * Returns the object from b, which is the caller's json when one was passed.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
    }
}
