/*
 * Converts an ad's base information between its AdInfo.AdBaseInfo model and a JSONObject, in both
 * directions. parseJson fills every model field from the object, and toJson writes the fields back
 * into a given or new object. Every key name is the return value of a decoder call rather than a
 * literal, and the read side and the write side each make their own calls. The nested material
 * size, H5 config and AB params are handed to their own parseJson and toJson. Most fields are
 * written only when they hold something other than zero, an empty string or false, and reading
 * fills those same defaults back in.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so calls on one instance share no state. All the work happens in the two static
 * helpers, which the interface methods reach after narrowing the model type.
 */
public final class AdBaseInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast comes before any field is read, so a model that is not an AdInfo.AdBaseInfo
        // throws ClassCastException and leaves the object untouched.
        parseBaseInfo((AdInfo.AdBaseInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Returns the caller's object filled in, or a fresh one when the caller passes null.
        return buildBaseJson((AdInfo.AdBaseInfo) model, json);
    }

    /**
     * Overwrites each field in place. A key that is absent or has the wrong type becomes the optX
     * default: 0, an empty string or false. The one exception is the cache group, which carries
     * explicit defaults. A null object returns at once and leaves the model as it was, old values
     * included.
     */
    private static void parseBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adBaseInfo.creativeId = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 169));
        adBaseInfo.adSourceType = json.optInt(StringDecoder.decodeString(new byte[]{}, 4));
        adBaseInfo.liveStreamId = json.optString(StringDecoder.decodeString(new byte[]{}, 169));
        // For a value stored as JSONObject.NULL, optString returns the text "null" rather than an
        // empty string. Comparing against JSONObject.NULL.toString() turns it into "", so a JSON
        // null and a missing key both read as "". For example, {k: null} gives "null" and then "".
        // Every string field below follows the same pattern.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.universeLiveType = json.optInt(StringDecoder.decodeString(new byte[]{}, 138));
        adBaseInfo.viewCount = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 103));
        adBaseInfo.sdkExtraData = json.optString(Base64Decryptor.decodeString(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = json.optString(Base64Decryptor.decodeString(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = json.optString(Base64Decryptor.decodeString(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = json.optString(Base64Decryptor.decodeString(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = json.optString(Base64Decryptor.decodeString(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = json.optString(StringDecoder.decodeString(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = json.optString(Base64Decryptor.decodeString(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = json.optInt(StringDecoder.decodeString(new byte[]{}, 166));
        adBaseInfo.adActionDescription = json.optString(Base64Decryptor.decodeString(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = json.optString(Base64Decryptor.decodeString(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 137));
        adBaseInfo.appName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.realAppName = json.optString(StringDecoder.decodeString(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
            adBaseInfo.realAppName = "";
        }
        adBaseInfo.appIconUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = "";
        }
        adBaseInfo.appScore = json.optInt(StringDecoder.decodeString(new byte[]{}, 246));
        adBaseInfo.appDownloadCountDesc = json.optString(Base64Decryptor.decodeString(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = json.optString(Base64Decryptor.decodeString(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = json.optString(StringDecoder.decodeString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = json.optString(StringDecoder.decodeString(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = "";
        }
        adBaseInfo.packageSize = json.optLong(StringDecoder.decodeString(new byte[]{}, 58));
        // A new list replaces the old one on every parse, so entries from an earlier parse never
        // carry over. A missing or non-array key leaves the list empty rather than null. Each
        // element is cast to String, so an element of any other type, JSONObject.NULL included,
        // makes the cast throw and stops the parse at this point.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray imageUrls = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 124));
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.length(); i++) {
                adBaseInfo.appImageUrl.add((String) imageUrls.opt(i));
            }
        }
        // A fresh MaterialSize is assigned first, so the field is set before parsing.
        // optJSONObject hands it null when the key is missing or is not an object, and
        // MaterialSize's own parseJson decides how to treat that.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 246)));
        adBaseInfo.appDescription = json.optString(Base64Decryptor.decodeString(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 91));
        // These four cache settings are the only fields here read with explicit fallbacks. Each
        // fallback is built by parsing a decoded string through new Integer or new Long. It is
        // computed on every call, even when the key is present, and replaces the plain zero
        // default that the other numeric fields get.
        adBaseInfo.adCacheSwitch = json.optInt(StringDecoder.decodeString(new byte[]{}, 56), new Integer(Base64Decryptor.decodeString(new byte[]{}, 222)).intValue());
        adBaseInfo.adCacheSecond = json.optLong(StringDecoder.decodeString(new byte[]{}, 176), new Long(Base64Decryptor.decodeString(new byte[]{}, 11)).longValue());
        adBaseInfo.adCacheStrategy = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 186), new Integer(StringDecoder.decodeString(new byte[]{}, 244)).intValue());
        adBaseInfo.adCacheSize = json.optInt(StringDecoder.decodeString(new byte[]{}, 188), new Integer(StringDecoder.decodeString(new byte[]{}, 199)).intValue());
        adBaseInfo.skipSecond = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 138));
        adBaseInfo.ecpm = json.optInt(StringDecoder.decodeString(new byte[]{}, 115));
        adBaseInfo.videoPlayedNS = json.optString(StringDecoder.decodeString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.videoPlayedNSConfig = json.optString(Base64Decryptor.decodeString(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = "";
        }
        adBaseInfo.productName = json.optString(StringDecoder.decodeString(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = "";
        }
        // The AB params are stored as a string holding JSON text, not as a nested object.
        // optString fetches that text and new JSONObject parses it. The ABParams instance is
        // created before the try, so the field is never null after a parse, even when the text is
        // missing. A missing key gives "", which the JSONObject constructor rejects, so the catch
        // keeps whatever the new instance started with.
        adBaseInfo.mABParams = new ABParams();
        try {
            adBaseInfo.mABParams.parseJson(new JSONObject(json.optString(Base64Decryptor.decodeString(new byte[]{}, 1))));
        } catch (Exception ignored) {
            // missing or malformed AB params leave the defaults in place
        }
        adBaseInfo.showUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 233));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 250));
        // As with the material size, a new H5Config is always assigned, and it then receives the
        // nested object or null.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 152)));
        adBaseInfo.taskType = json.optInt(StringDecoder.decodeString(new byte[]{}, 248));
        adBaseInfo.campaignType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 64));
        adBaseInfo.itemType = json.optInt(StringDecoder.decodeString(new byte[]{}, 115));
        adBaseInfo.industryFirstLevelId = json.optInt(StringDecoder.decodeString(new byte[]{}, 95));
        // optBoolean yields false for a missing key, and false is also the value that
        // buildBaseJson leaves out. So absent and false cannot be told apart after a round trip.
        adBaseInfo.extraClickReward = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 179));
        adBaseInfo.enableClientProofreadTime = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 18));
    }

    /**
     * Writes into the caller's object when one is given, so keys already present stay unless one
     * of these writes replaces them. Zero longs and ints are skipped. For example, creativeId 0
     * writes nothing, and parsing reads the missing key back as 0, so the model survives the round
     * trip unchanged.
     */
    private static JSONObject buildBaseJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        if (adBaseInfo.creativeId != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 195), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 132), adBaseInfo.adSourceType);
        }
        // Null and empty strings are both skipped. Parsing maps a missing key to "", so a null
        // field comes back as "" rather than null.
        if (adBaseInfo.liveStreamId != null && !adBaseInfo.liveStreamId.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 103), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.universeLiveType != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 65), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 152), adBaseInfo.viewCount);
        }
        if (adBaseInfo.sdkExtraData != null && !adBaseInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 242), adBaseInfo.sdkExtraData);
        }
        if (adBaseInfo.adDescription != null && !adBaseInfo.adDescription.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 155), adBaseInfo.adDescription);
        }
        if (adBaseInfo.installAppLabel != null && !adBaseInfo.installAppLabel.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 127), adBaseInfo.installAppLabel);
        }
        if (adBaseInfo.openAppLabel != null && !adBaseInfo.openAppLabel.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 102), adBaseInfo.openAppLabel);
        }
        if (adBaseInfo.adMarkIcon != null && !adBaseInfo.adMarkIcon.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 51), adBaseInfo.adMarkIcon);
        }
        if (adBaseInfo.adGrayMarkIcon != null && !adBaseInfo.adGrayMarkIcon.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 57), adBaseInfo.adGrayMarkIcon);
        }
        if (adBaseInfo.adSourceDescription != null && !adBaseInfo.adSourceDescription.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 70), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 121), adBaseInfo.adOperationType);
        }
        if (adBaseInfo.adActionDescription != null && !adBaseInfo.adActionDescription.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 205), adBaseInfo.adActionDescription);
        }
        if (adBaseInfo.adActionBarColor != null && !adBaseInfo.adActionBarColor.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 224), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 140), adBaseInfo.adShowDuration);
        }
        if (adBaseInfo.appName != null && !adBaseInfo.appName.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 53), adBaseInfo.appName);
        }
        if (adBaseInfo.realAppName != null && !adBaseInfo.realAppName.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 212), adBaseInfo.realAppName);
        }
        if (adBaseInfo.appIconUrl != null && !adBaseInfo.appIconUrl.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 136), adBaseInfo.appIconUrl);
        }
        if (adBaseInfo.appPackageName != null && !adBaseInfo.appPackageName.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 44), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 222), adBaseInfo.appScore);
        }
        if (adBaseInfo.appDownloadCountDesc != null && !adBaseInfo.appDownloadCountDesc.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 59), adBaseInfo.appDownloadCountDesc);
        }
        if (adBaseInfo.appCategory != null && !adBaseInfo.appCategory.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 90), adBaseInfo.appCategory);
        }
        if (adBaseInfo.appVersion != null && !adBaseInfo.appVersion.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 182), adBaseInfo.appVersion);
        }
        if (adBaseInfo.corporationName != null && !adBaseInfo.corporationName.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 122), adBaseInfo.corporationName);
        }
        if (adBaseInfo.packageSize != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 49), adBaseInfo.packageSize);
        }
        // Unlike the guarded fields, the image list and the material size are written on every
        // call, whatever they hold. JsonUtils decides how an empty list or a null model is stored.
        JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 13), adBaseInfo.appImageUrl);
        JsonUtils.putModel(result, Base64Decryptor.decodeString(new byte[]{}, 246), adBaseInfo.appImageSize);
        if (adBaseInfo.appDescription != null && !adBaseInfo.appDescription.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 2), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 100), adBaseInfo.enableSkipAd);
        }
        // These four cache values are written without a zero check. Their parse fallbacks come
        // from decoded strings rather than zero, so leaving out a stored 0 would let a later parse
        // swap in the fallback. Writing every value keeps an explicit 0, or any other value,
        // intact across a round trip.
        JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 51), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 19), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 135), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 58), adBaseInfo.adCacheSize);
        if (adBaseInfo.skipSecond != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 148), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 150), adBaseInfo.ecpm);
        }
        if (adBaseInfo.videoPlayedNS != null && !adBaseInfo.videoPlayedNS.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 99), adBaseInfo.videoPlayedNS);
        }
        if (adBaseInfo.videoPlayedNSConfig != null && !adBaseInfo.videoPlayedNSConfig.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 28), adBaseInfo.videoPlayedNSConfig);
        }
        if (adBaseInfo.productName != null && !adBaseInfo.productName.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 206), adBaseInfo.productName);
        }
        // Serializes the AB params to JSON text, which matches the string form that parseBaseInfo
        // expects. The call expects mABParams to be non-null, which holds for any model filled by
        // parseBaseInfo because that method always assigns a new ABParams.
        JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 196), adBaseInfo.mABParams.toJson().toString());
        if (adBaseInfo.showUrl != null && !adBaseInfo.showUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 195), adBaseInfo.showUrl);
        }
        if (adBaseInfo.clickUrl != null && !adBaseInfo.clickUrl.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 116), adBaseInfo.clickUrl);
        }
        if (adBaseInfo.convUrl != null && !adBaseInfo.convUrl.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 52), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 205), adBaseInfo.adAttributeType);
        }
        // The H5 config is handed to putModel on every call, mirroring how parseBaseInfo always
        // creates one. putModel decides what a null config produces.
        JsonUtils.putModel(result, Base64Decryptor.decodeString(new byte[]{}, 78), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 29), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 161), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 58), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 131), adBaseInfo.industryFirstLevelId);
        }
        // Booleans are written only when true. A missing key reads back as false, so the two flags
        // survive a round trip.
        if (adBaseInfo.extraClickReward) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 27), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 162), adBaseInfo.enableClientProofreadTime);
        }
        // The returned object is the same instance the caller passed in, when there was one, so
        // callers may ignore the return value in that case.
        return result;
    }
}
