/*
 * Copies an AdTrackLog's fields to and from a JSONObject, one JSON key per field, with each key
 * returned at run time by a decodeString call. The public JsonConverter methods cast the generic
 * JsonModel and hand off to the private static reader and writer, so passing any other model type
 * fails with ClassCastException. Reading overwrites every listed field on the given object.
 * Writing adds only fields that hold a non-default value, so the output stays small.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdTrackLogParser implements JsonConverter {
    /**
     * A null JSONObject returns at once and leaves the model untouched rather than resetting its
     * fields, so earlier values survive.
     */
    private static void parseJson(AdTrackLog adTrackLog, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns "" for an absent key but the text "null" for a JSON null value, so the
        // check below turns that text back into an empty string; a real string value "null" is
        // cleared the same way.
        adTrackLog.templateId = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // optInt gives 0 for an absent key or a value that can't be read as a number, so each int
        // field falls back to 0; for example, a switch sent as "abc" becomes 0.
        adTrackLog.preLandingPageSwitch = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 133));
        adTrackLog.preLandingPageShowType = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 61));
        adTrackLog.adLiveSwitch = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 236));
        adTrackLog.adTkLiveSwitch = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 32));
        adTrackLog.adLiveComponentReady = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 213));
        adTrackLog.serverCheckSwitch = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 22));
        adTrackLog.rewardAdvanceSwitch = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 111));
        adTrackLog.rewardSkipShowTime = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 230));
        adTrackLog.isPlugin = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 5));
        // Same null-text clearing as the two strings above, so apiSdkVersion never holds the text
        // "null" after parsing.
        adTrackLog.apiSdkVersion = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 26));
        adTrackLog.rewardDetailCallPositionY = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 124));
        adTrackLog.screenOrientation = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 104));
    }

    /**
     * Given a null target it builds a fresh JSONObject; otherwise it adds keys into the caller's
     * object and returns that same instance.
     */
    private static JSONObject writeJson(AdTrackLog adTrackLog, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, and ints only when non-zero, so a
        // value of 0 never appears in the output, which is also the value optInt yields in
        // parseJson when a key is missing.
        if (adTrackLog.templateId != null && !adTrackLog.templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 228), adTrackLog.templateId);
        }
        if (adTrackLog.sceneId != null && !adTrackLog.sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 14), adTrackLog.sceneId);
        }
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 238), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 232), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 41), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 113), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 30), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 116), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 253), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 23), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 183), adTrackLog.isPlugin);
        }
        if (adTrackLog.apiSdkVersion != null && !adTrackLog.apiSdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 95), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 97), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 121), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 85), adTrackLog.screenOrientation);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast makes this converter usable only for AdTrackLog models.
        parseJson((AdTrackLog) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Delegates to writeJson, so a null jsonObject here produces a new object instead of an
        // exception.
        return writeJson((AdTrackLog) jsonModel, jsonObject);
    }
}
