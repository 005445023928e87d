/*
 * Converts an ad's conversion settings between an AdInfo.AdConversionInfo and its JSON form, with
 * every key produced at runtime by a decoder call rather than written as a literal. parseJson and
 * toJson only cast the model and hand off to the two private helpers, so passing any other
 * JsonModel fails with a ClassCastException. Parsing reads each field with the org.json opt
 * methods, maps null strings to empty, and hands nested lists and objects to their own parseJson.
 * Serialising writes most fields only when they differ from their zero value, but a fixed set of
 * timing values and nested models is always written.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoJson implements JsonConverter {
    /**
     * A null object leaves the model unchanged, including any lists and nested models it already
     * held; otherwise every field is overwritten, and absent keys give the opt defaults of empty
     * string, 0 or false.
     */
    private static void parseConversionInfo(AdInfo.AdConversionInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.h5Url = json.optString(StringDecoder.decodeString(new byte[]{}, 17));
        // optString returns the text "null" for a JSON null value, so that case is mapped to the
        // empty string; the same check follows each string field below.
        if (JSONObject.NULL.toString().equals(model.h5Url)) {
            model.h5Url = "";
        }
        model.h5Type = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 228));
        model.deeplinkUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(model.deeplinkUrl)) {
            model.deeplinkUrl = "";
        }
        // The list is replaced before the array is read, so a missing array yields an empty list
        // rather than keeping old entries; each array element produces exactly one item, so the
        // list length matches the array length.
        model.deeplinkConf = new ArrayList<>();
        JSONArray deeplinkConfArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 251));
        if (deeplinkConfArray != null) {
            for (int i = 0; i < deeplinkConfArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo item = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                item.parseJson(deeplinkConfArray.optJSONObject(i));
                model.deeplinkConf.add(item);
            }
        }
        model.deeplinkExtra = json.optString(StringDecoder.decodeString(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(model.deeplinkExtra)) {
            model.deeplinkExtra = "";
        }
        model.appSecondConfirmationSwitch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 127));
        model.h5SecondConfirmationSwitch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 157));
        model.appDownloadUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(model.appDownloadUrl)) {
            model.appDownloadUrl = "";
        }
        model.marketUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(model.marketUrl)) {
            model.marketUrl = "";
        }
        model.supportThirdDownload = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 64));
        // The fallback comes from parsing a decoded string as an integer and applies only when the
        // key is absent or not numeric; if the decoded text is not a valid number,
        // NumberFormatException is thrown on every parse.
        model.retryH5TimeStep = json.optInt(StringDecoder.decodeString(new byte[]{}, 94),
                new Integer(StringDecoder.decodeString(new byte[]{}, 27)).intValue());

        model.playableUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(model.playableUrl)) {
            model.playableUrl = "";
        }

        // The nested model is created and attached before parsing, so after a non-null json it is
        // never null even when the JSON has no such object; parseJson receives whatever
        // optJSONObject returned, which may be null.
        AdInfo.PlayableStyleInfo playableStyleInfo = new AdInfo.PlayableStyleInfo();
        model.playableStyleInfo = playableStyleInfo;
        JSONObject styleInfoJson = json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 131));
        playableStyleInfo.parseJson(styleInfoJson);

        model.liveServiceToken = json.optString(Base64Decryptor.decodeString(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(model.liveServiceToken)) {
            model.liveServiceToken = "";
        }
        // optLong yields 0 when the key is absent or not numeric.
        model.liveVisitorId = json.optLong(StringDecoder.decodeString(new byte[]{}, 233));

        AdInfo.SmallAppJumpInfo smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        model.smallAppJumpInfo = smallAppJumpInfo;
        JSONObject smallAppJumpInfoJSON = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 46));
        smallAppJumpInfo.parseJson(smallAppJumpInfoJSON);

        model.webUriSourceType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 43));
        model.callbackUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(model.callbackUrl)) {
            model.callbackUrl = "";
        }

        model.callbackUrlInfo = json.optString(Base64Decryptor.decodeString(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(model.callbackUrlInfo)) {
            model.callbackUrlInfo = "";
        }

        model.blockCallbackIfSpam = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 229));
        model.needDeeplinkReplaceAdapta = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 90));
        model.interceptH5JumpAppMkt = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 16));
        // These timeouts, like retryH5TimeStep and keepPlayingBackOffTime, carry decoded defaults
        // and are written back unconditionally in buildConversionJson, so a stored 0 survives a
        // round trip instead of reverting to the default.
        model.interceptH5JumpTimeOut = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 30),
                new Integer(Base64Decryptor.decodeString(new byte[]{}, 212)).intValue());
        model.h5DeeplinkLimitedTimeMs = json.optInt(StringDecoder.decodeString(new byte[]{}, 189),
                new Integer(Base64Decryptor.decodeString(new byte[]{}, 216)).intValue());
        model.playableDeeplinkLimitedTimeMs = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 121),
                new Integer(StringDecoder.decodeString(new byte[]{}, 68)).intValue());
        model.isSupportKeepPlaying = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 53));
        model.keepPlayingBackOffTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 99),
                new Long(Base64Decryptor.decodeString(new byte[]{}, 138)).longValue());
    }

    /**
     * Adds fields to the given object, or to a new one when it is null, and returns that same
     * object. Strings are skipped when null or empty, numbers when 0 and booleans when false, so
     * parsing the output restores them as those same defaults; for example h5Type 0 is omitted and
     * reads back as 0 from optInt.
     */
    private static JSONObject buildConversionJson(AdInfo.AdConversionInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        String text = model.h5Url;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 130), model.h5Url);
        }

        if (model.h5Type != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 63), model.h5Type);
        }

        text = model.deeplinkUrl;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 174), model.deeplinkUrl);
        }

        // Written without a null or empty check, unlike the strings around it.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 220), model.deeplinkConf);
        text = model.deeplinkExtra;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 223), model.deeplinkExtra);
        }

        if (model.appSecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 75), model.appSecondConfirmationSwitch);
        }

        if (model.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 187), model.h5SecondConfirmationSwitch);
        }

        text = model.appDownloadUrl;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 31), model.appDownloadUrl);
        }

        text = model.marketUrl;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 31), model.marketUrl);
        }

        if (model.supportThirdDownload != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 152), model.supportThirdDownload);
        }

        // Always written, so an explicit value, including 0, overrides the parse-time default when
        // read back.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 135), model.retryH5TimeStep);
        text = model.playableUrl;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 13), model.playableUrl);
        }

        // Nested models go through putModel rather than putValue.
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 83), model.playableStyleInfo);

        text = model.liveServiceToken;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 240), model.liveServiceToken);
        }

        if (model.liveVisitorId != 0L) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 205), model.liveVisitorId);
        }

        // Written unconditionally, matching parseConversionInfo, which always attaches this nested
        // model.
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 246), model.smallAppJumpInfo);
        if (model.webUriSourceType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 97), model.webUriSourceType);
        }

        text = model.callbackUrl;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 137), model.callbackUrl);
        }

        text = model.callbackUrlInfo;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 24), model.callbackUrlInfo);
        }

        if (model.blockCallbackIfSpam) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 169), model.blockCallbackIfSpam);
        }

        if (model.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 184), model.needDeeplinkReplaceAdapta);
        }

        if (model.interceptH5JumpAppMkt) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 155), model.interceptH5JumpAppMkt);
        }

        // Written unconditionally to match the defaulted reads in parseConversionInfo.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 227), model.interceptH5JumpTimeOut);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 91), model.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 167), model.playableDeeplinkLimitedTimeMs);
        if (model.isSupportKeepPlaying) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 67), model.isSupportKeepPlaying);
        }

        // Always written so the long default used by parseConversionInfo does not replace a stored
        // value on reparse.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 50), model.keepPlayingBackOffTime);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not an AdConversionInfo.
        parseConversionInfo((AdInfo.AdConversionInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Returns the caller's object with fields added, or a new object when json is null.
        return buildConversionJson((AdInfo.AdConversionInfo) model, json);
    }
}
