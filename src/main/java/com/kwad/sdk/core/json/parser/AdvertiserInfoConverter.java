/*
 * Maps AdInfo.AdvertiserInfo between a JSONObject and its fields: a long user id, seven strings, a
 * followed flag and a fan count. Each key is the result of a StringDecoder or Base64Decryptor
 * call. Parsing sets every field from its key, defaulting to 0, false or an empty string. Building
 * writes only non-default values into the given or a new object, so a parse followed by a build
 * drops keys whose values were empty, zero or false. The public overrides cast the JsonModel and
 * delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdvertiserInfoConverter implements JsonConverter {
    private static void parseAdvertiserInfo(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        // A null object leaves all fields as they were.
        if (json == null) {
            return;
        }
        // optLong returns 0 for a missing key or a value it cannot coerce to a number.
        advertiserInfo.userId = json.optLong(StringDecoder.decodeString(new byte[]{}, 138));
        advertiserInfo.userName = json.optString(StringDecoder.decodeString(new byte[]{}, 44));
        // Each string field follows the same rule: JSON null, which optString renders as "null",
        // is stored as "".
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = json.optString(StringDecoder.decodeString(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = json.optString(StringDecoder.decodeString(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        // A missing flag reads as false.
        advertiserInfo.followed = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 252));
        // optInt truncates a fractional number, so 12.9 would be stored as 12; a missing key gives
        // 0.
        advertiserInfo.fansCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 18));
        advertiserInfo.brief = json.optString(StringDecoder.decodeString(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    private static JSONObject buildAdvertiserJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        // Writes into the caller's object when one is given, so keys already there remain unless
        // replaced by the same key; otherwise starts from an empty object.
        if (json == null) {
            json = new JSONObject();
        }
        // A user id of 0 is treated as unset and omitted, so after a round trip it cannot be told
        // apart from a missing id.
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 33), advertiserInfo.userId);
        }
        String userName = advertiserInfo.userName;
        // Strings are written only when non-null and non-empty.
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 33), advertiserInfo.userName);
        }
        String rawUserName = advertiserInfo.rawUserName;
        if (rawUserName != null && !rawUserName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 119), advertiserInfo.rawUserName);
        }
        String userGender = advertiserInfo.userGender;
        if (userGender != null && !userGender.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 76), advertiserInfo.userGender);
        }
        String portraitUrl = advertiserInfo.portraitUrl;
        if (portraitUrl != null && !portraitUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 144), advertiserInfo.portraitUrl);
        }
        String adAuthorText = advertiserInfo.adAuthorText;
        if (adAuthorText != null && !adAuthorText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 223), advertiserInfo.adAuthorText);
        }
        String authorIconGuide = advertiserInfo.authorIconGuide;
        if (authorIconGuide != null && !authorIconGuide.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 248), advertiserInfo.authorIconGuide);
        }
        // Only a true flag is written.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 67), advertiserInfo.followed);
        }
        // A fan count of 0 is omitted like the other defaults, while negative counts are written
        // unchanged.
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 209), advertiserInfo.fansCount);
        }
        String brief = advertiserInfo.brief;
        if (brief != null && !brief.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 80), advertiserInfo.brief);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Casting to AdInfo.AdvertiserInfo throws ClassCastException for any other model.
        parseAdvertiserInfo((AdInfo.AdvertiserInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildAdvertiserJson((AdInfo.AdvertiserInfo) model, json);
    }
}
