/*
 * Converts an AdInfo.AdStyleConfInfo to and from a JSONObject as a JsonConverter. parseJson and
 * toJson only cast the model and hand it to a private static reader or writer, and neither keeps
 * any state of its own. Every JSON key is produced at run time by StringDecoder.decodeString or
 * Base64Decryptor.decodeString rather than written as a literal. Reading fills scalar fields with
 * org.json's opt defaults and builds two nested models through their own parseJson. Writing emits
 * most scalars only when they differ from zero or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdStyleConfInfoParser implements JsonConverter {
    /**
     * Leaves the model untouched when given null. Otherwise it assigns every listed field, so a
     * field whose key is absent falls to the opt default rather than keeping an earlier value.
     */
    private static void parseStyleConfInfo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback for a missing or non-numeric value is parsed from a decoded string with new
        // Integer. That string must hold a decimal integer, or NumberFormatException is thrown
        // before optInt runs; the same holds for the two other fields read this way.
        adStyleConfInfo.fullScreenSkipShowTime = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 201), new Integer(StringDecoder.decodeString(new byte[]{}, 24)).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 72), new Integer(Base64Decryptor.decodeString(new byte[]{}, 123)).intValue());
        // optLong without a default yields 0 when the key is missing or not numeric, and
        // buildStyleConfInfo likewise skips writing this field when it is 0.
        adStyleConfInfo.closeDelaySeconds = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 58));
        adStyleConfInfo.playableCloseSeconds = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 218));
        adStyleConfInfo.rewardVideoInteractSwitch = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 188));
        // A new nested model is assigned before parsing, so the field is replaced even when
        // optJSONObject returns null for a missing or non-object key.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 83)));
        adStyleConfInfo.adPushSwitch = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 124));
        adStyleConfInfo.adPushShowAfterTime = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 216));
        // Like fullScreenSkipShowTime and rewardSkipConfirmSwitch, this int with a decoded
        // fallback is written back by the writer with no zero check.
        adStyleConfInfo.adPushIntervalTime = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 14), new Integer(Base64Decryptor.decodeString(new byte[]{}, 143)).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 20)));
        adStyleConfInfo.useNativeForOuterLiveAd = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 87));
        adStyleConfInfo.adPushDownloadJumpType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 255));
        adStyleConfInfo.actionBarType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 150));
        adStyleConfInfo.endCardType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 239));
        adStyleConfInfo.confirmCardType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 216));
        adStyleConfInfo.innerAdType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 49));
    }

    /**
     * Writes into the caller's object when one is given and otherwise creates a new one; in both
     * cases that same object is returned.
     */
    private static JSONObject buildStyleConfInfo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Always written, even when zero, unlike most scalars below, which are each guarded by a
        // zero or false check.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 67), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 153), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Zero is omitted: for example, closeDelaySeconds of 0 adds no key, while 5 adds the key
        // with value 5.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 32), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 213), adStyleConfInfo.playableCloseSeconds);
        }
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 205), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        // Nested models go to JsonUtils.putModel with no null check here, so any null handling is
        // left to that helper.
        JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 120), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 131), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 9), adStyleConfInfo.adPushShowAfterTime);
        }
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 186), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 75), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 58), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 75), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 106), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 131), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 222), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 83), adStyleConfInfo.innerAdType);
        }
        return jSONObject;
    }

    /**
     * The unchecked cast throws ClassCastException if a model of another type is passed.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseStyleConfInfo((AdInfo.AdStyleConfInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildStyleConfInfo((AdInfo.AdStyleConfInfo) jsonModel, jSONObject);
    }
}
