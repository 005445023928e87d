/*
 * Serializes an InterstitialReportInfo, a flat record of twenty int, long, double and string
 * fields, to and from a JSONObject behind the JsonConverter interface. parseJson and toJson only
 * cast the model and delegate to the static readFromJson and writeToJson. Reading assigns every
 * field from the opt getters, so an absent key overwrites the field with that getter's default.
 * Writing adds a field only when it is non-zero or a non-empty string. Keys come from decoding
 * calls at each call site, so renaming a field means changing both its read and its write call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialReportInfoJsonParser implements JsonConverter {
    /**
     * Returns at once on a null object, so the model keeps whatever it held before.
     */
    private static void readFromJson(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong give 0 for an absent key or a value they cannot convert. That matches
        // the writer, which never emits a zero, so integer fields survive a round trip.
        interstitialReportInfo.status = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 91));
        interstitialReportInfo.type = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 142));
        interstitialReportInfo.loadDataTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 236));
        interstitialReportInfo.renderDuration = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 114));
        interstitialReportInfo.renderType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 190));
        interstitialReportInfo.expectedRenderType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 161));
        interstitialReportInfo.materialType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 152));
        interstitialReportInfo.downloadDuration = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 111));
        interstitialReportInfo.downloadType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 249));
        interstitialReportInfo.downloadSize = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 68));
        interstitialReportInfo.creativeId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 118));
        // optString gives "" for an absent key, but the text "null" for an explicit JSON null; the
        // next check folds that case into "".
        interstitialReportInfo.videoUrl = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 239));
        interstitialReportInfo.playStartedDuration = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 51));
        // abParams uses the same "null" to "" normalization as videoUrl, so the writer's empty
        // check skips both cases.
        interstitialReportInfo.abParams = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        interstitialReportInfo.actionType = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 130));
        interstitialReportInfo.callbackType = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 229));
        interstitialReportInfo.clickSceneType = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 52));
        interstitialReportInfo.itemClickType = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 167));
        // visiblePercent is the one double. optDouble yields NaN when the key is missing, so a
        // value of 0.0 that the writer omitted reads back as NaN rather than 0.0.
        interstitialReportInfo.visiblePercent = jSONObject.optDouble(StringDecoder.decodeString(new byte[]{}, 243));
    }

    /**
     * Starts from the caller's object when one is given, so existing entries remain and are
     * overwritten only where a key here matches. Otherwise a new object is built.
     */
    private static JSONObject writeToJson(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field is written only when non-zero. A zero is left out and restored as 0
        // by the reader's opt getter defaults.
        if (interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 8), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 156), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 26), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 53), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 152), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 216), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 81), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 88), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 142), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 138), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 89), interstitialReportInfo.creativeId);
        }
        // Null and empty strings are both skipped. The reader restores them as "", so a null
        // videoUrl comes back as "".
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 87), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 55), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 43), interstitialReportInfo.playStartedDuration);
        }
        // Same skip rule for abParams. After a round trip, null becomes "".
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 218), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 95), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 57), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 207), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 179), interstitialReportInfo.itemClickType);
        }
        // The comparison is against exactly 0.0, so a NaN left by reading an object without this
        // key is not skipped.
        if (interstitialReportInfo.visiblePercent != 0.0d) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 82), interstitialReportInfo.visiblePercent);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException when the model is not an InterstitialReportInfo.
        readFromJson((InterstitialReportInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Returns the object produced by writeToJson, which is the caller's own instance when one
        // was passed in.
        return writeToJson((InterstitialReportInfo) jsonModel, jSONObject);
    }
}
