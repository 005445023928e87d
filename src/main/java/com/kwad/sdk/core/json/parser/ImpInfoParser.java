/*
 * Maps an ImpInfo request model to and from a JSONObject, covering scene and position ids, size,
 * bid floor, style, a nested URLPackage and several text fields. parseJson and toJson cast the
 * JsonModel and delegate to private helpers, which read or write each field under a key produced
 * by a decoder call. Reading fills every field from optLong, optInt or optString defaults, so
 * absent keys become 0 or an empty string. Writing skips zero and empty values, so those fields
 * read back as the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ImpInfoParser implements JsonConverter {
    /**
     * A null json returns at once, leaving every field, including urlPackage, as it was.
     */
    private static void fillFromJson(com.kwad.components.core.request.model.ImpInfo impInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        impInfo.pageScene = json.optLong(Base64Decryptor.decodeString(new byte[0], 238));
        impInfo.subPageScene = json.optLong(StringDecoder.decodeString(new byte[0], 121));
        impInfo.sdkExtraData = json.optString(StringDecoder.decodeString(new byte[0], 190));
        // optString turns an explicit JSON null into the text "null", which this check catches
        // through JSONObject.NULL.toString() and replaces with an empty string. A string that is
        // literally "null" is cleared in the same way.
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = json.optLong(Base64Decryptor.decodeString(new byte[0], 99));
        impInfo.entryScene = json.optLong(Base64Decryptor.decodeString(new byte[0], 61));
        impInfo.adNum = json.optInt(Base64Decryptor.decodeString(new byte[0], 155));
        impInfo.action = json.optInt(Base64Decryptor.decodeString(new byte[0], 36));
        impInfo.width = json.optInt(StringDecoder.decodeString(new byte[0], 233));
        impInfo.height = json.optInt(Base64Decryptor.decodeString(new byte[0], 122));
        // cpmBidFloor is read as a long, so optLong drops any fractional part of a numeric value.
        impInfo.cpmBidFloor = json.optLong(Base64Decryptor.decodeString(new byte[0], 245));
        impInfo.adStyle = json.optInt(StringDecoder.decodeString(new byte[0], 103));
        // A fresh URLPackage is assigned before parsing, replacing any earlier instance.
        // optJSONObject returns null when the key is missing or not an object, and that result is
        // passed straight to URLPackage.parseJson.
        URLPackage urlPackage = new URLPackage();
        impInfo.urlPackage = urlPackage;
        urlPackage.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[0], 74)));
        impInfo.promoteId = json.optString(Base64Decryptor.decodeString(new byte[0], 23));
        // The same null-text clearing used for sdkExtraData is repeated for promoteId, comment,
        // backUrl and extraData.
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = json.optString(Base64Decryptor.decodeString(new byte[0], 109));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = json.optString(StringDecoder.decodeString(new byte[0], 97));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        impInfo.userCommRateBuying = json.optLong(StringDecoder.decodeString(new byte[0], 179));
        impInfo.userCommRateSharing = json.optLong(StringDecoder.decodeString(new byte[0], 63));
        impInfo.screenOrientation = json.optInt(Base64Decryptor.decodeString(new byte[0], 171));
        impInfo.extraData = json.optString(StringDecoder.decodeString(new byte[0], 141));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    /**
     * A null json is replaced by a new object, and the object is returned so callers can use the
     * result either way.
     */
    private static JSONObject toJson(com.kwad.components.core.request.model.ImpInfo impInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (impInfo.pageScene != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 240), impInfo.pageScene);
        }
        if (impInfo.subPageScene != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 57), impInfo.subPageScene);
        }
        String sdkExtraData = impInfo.sdkExtraData;
        // Strings are written only when non-null and non-empty, so both null and "" end up absent
        // and read back as "".
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 188), impInfo.sdkExtraData);
        }
        if (impInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 123), impInfo.posId);
        }
        if (impInfo.entryScene != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 240), impInfo.entryScene);
        }
        if (impInfo.adNum != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 91), impInfo.adNum);
        }
        if (impInfo.action != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 19), impInfo.action);
        }
        if (impInfo.width != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 245), impInfo.width);
        }
        if (impInfo.height != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 179), impInfo.height);
        }
        if (impInfo.cpmBidFloor != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 7), impInfo.cpmBidFloor);
        }
        if (impInfo.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 222), impInfo.adStyle);
        }
        // urlPackage is the only field written without a guard, through putModel; whether a null
        // model adds a key is decided inside JsonUtils.
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[0], 14), impInfo.urlPackage);
        String promoteId = impInfo.promoteId;
        if (promoteId != null && !promoteId.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 65), impInfo.promoteId);
        }
        String comment = impInfo.comment;
        if (comment != null && !comment.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 84), impInfo.comment);
        }
        String backUrl = impInfo.backUrl;
        if (backUrl != null && !backUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 189), impInfo.backUrl);
        }
        // The long fields follow the same zero test as the ints, so a value of 0 cannot be told
        // apart on read from a missing key.
        if (impInfo.userCommRateBuying != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 175), impInfo.userCommRateBuying);
        }
        if (impInfo.userCommRateSharing != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 47), impInfo.userCommRateSharing);
        }
        if (impInfo.screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 184), impInfo.screenOrientation);
        }
        String extraData = impInfo.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 9), impInfo.extraData);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((com.kwad.components.core.request.model.ImpInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.request.model.ImpInfo) jsonModel, json);
    }
}
