/*
 * Converts RewardMonitorInfo records to and from org.json JSONObjects for the SDK's JsonConverter
 * interface. The two public overrides cast the generic JsonModel to RewardMonitorInfo and pass it
 * to private static helpers. fillFromJson copies each key into its field, and toJson writes fields
 * under keys. Each key name is produced at run time by a StringDecoder or Base64Decryptor call.
 * Reading falls back to zero, false or empty text for absent keys, and writing leaves out fields
 * that hold those same defaults, so the output carries only set values.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields, so a single instance can serve any number of conversions. All work happens in
 * the static helpers, which read or write only the objects handed to them.
 */
public final class RewardMonitorJsonCodec implements JsonConverter {
    /**
     * Overwrites every listed field of the given model in place from the JSON object. Fields whose
     * keys are absent are still assigned, with the opt* default, so earlier values are not kept.
     */
    private static void fillFromJson(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        // A null JSON object leaves the model untouched and raises no error. A null model with a
        // non-null object fails at the first field assignment below.
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number. A
        // missing key and an explicit 0 therefore end up the same in the model.
        rewardMonitorInfo.loadType = json.optInt(StringDecoder.decodeString(new byte[]{}, 253));
        rewardMonitorInfo.loadStatus = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 186));
        rewardMonitorInfo.adCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 231));
        // Durations, sizes and ids use optLong so values beyond the int range survive. Like
        // optInt, it falls back to 0 for absent or non-numeric entries.
        rewardMonitorInfo.loadDataDuration = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 12));
        rewardMonitorInfo.downloadDuration = json.optLong(StringDecoder.decodeString(new byte[]{}, 146));
        rewardMonitorInfo.totalDuration = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 217));
        rewardMonitorInfo.downloadType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 228));
        rewardMonitorInfo.downloadSize = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 158));
        rewardMonitorInfo.creativeId = json.optLong(StringDecoder.decodeString(new byte[]{}, 186));
        // optString returns an empty string for a missing key but the text "null" for a JSON null
        // value. The check below maps that text back to empty, so callers never see the literal
        // word.
        rewardMonitorInfo.videoUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 3));
        // Compares against JSONObject.NULL.toString(), which is "null". A real string value "null"
        // sent by the server is also turned into "" here.
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 14));
        rewardMonitorInfo.dataLoadInterval = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 0));
        rewardMonitorInfo.dataDownloadInterval = json.optLong(StringDecoder.decodeString(new byte[]{}, 242));
        rewardMonitorInfo.adSceneType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 91));
        rewardMonitorInfo.renderDuration = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 19));
        rewardMonitorInfo.currentDuration = json.optLong(StringDecoder.decodeString(new byte[]{}, 240));
        rewardMonitorInfo.pageStatus = json.optInt(StringDecoder.decodeString(new byte[]{}, 240));
        // Same optString-then-null-check pattern as videoUrl. After this step every string field
        // of the model is non-null, at worst "".
        rewardMonitorInfo.subStage = json.optString(StringDecoder.decodeString(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        rewardMonitorInfo.launchFrom = json.optString(StringDecoder.decodeString(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        rewardMonitorInfo.rewardType = json.optInt(StringDecoder.decodeString(new byte[]{}, 78));
        rewardMonitorInfo.taskType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 161));
        rewardMonitorInfo.taskStep = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 81));
        rewardMonitorInfo.posId = json.optLong(StringDecoder.decodeString(new byte[]{}, 6));
        rewardMonitorInfo.materialType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 124));
        rewardMonitorInfo.materialRenderType = json.optString(StringDecoder.decodeString(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 219));
        rewardMonitorInfo.tkRenderType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 107));
        rewardMonitorInfo.callbackType = json.optString(Base64Decryptor.decodeString(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean returns false for a missing key or an unreadable value. org.json also accepts
        // the strings "true" and "false" here, ignoring case.
        rewardMonitorInfo.enableRewardLayoutOptimise = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 44));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 251));
        rewardMonitorInfo.rewardTaskType = json.optInt(StringDecoder.decodeString(new byte[]{}, 253));
        rewardMonitorInfo.interceptReason = json.optString(Base64Decryptor.decodeString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    /**
     * Builds the JSON form of a model, adding entries to the given object or to a fresh one. The
     * result is handed back to the caller.
     */
    private static JSONObject toJson(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        // Lets a caller merge these fields into an existing object. With null, a new empty
        // JSONObject receives them instead.
        if (json == null) {
            json = new JSONObject();
        }
        // Numeric fields are written only when non-zero. For example, loadType 0 adds no entry,
        // and fillFromJson later reads the missing key back as 0 through optInt, giving the same
        // value.
        if (rewardMonitorInfo.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 132), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 30), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 174), rewardMonitorInfo.adCount);
        }
        // Long fields follow the same rule. A duration of 0 is omitted rather than written as 0.
        if (rewardMonitorInfo.loadDataDuration != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 76), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 178), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 240), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 47), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 221), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 33), rewardMonitorInfo.creativeId);
        }
        // Reads the field into a local before the test, so the null check and the emptiness check
        // look at one value. Null or "" adds no entry, matching the "" that fillFromJson gives for
        // absent strings.
        String videoUrl = rewardMonitorInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 39), rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 209), rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 16), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 236), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 197), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 239), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 12), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 214), rewardMonitorInfo.pageStatus);
        }
        // Same null-or-empty guard as videoUrl. Only meaningful text reaches the output.
        String subStage = rewardMonitorInfo.subStage;
        if (subStage != null && !subStage.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 68), rewardMonitorInfo.subStage);
        }
        String launchFrom = rewardMonitorInfo.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 109), rewardMonitorInfo.launchFrom);
        }
        if (rewardMonitorInfo.rewardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 196), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 121), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 133), rewardMonitorInfo.taskStep);
        }
        if (rewardMonitorInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 64), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 159), rewardMonitorInfo.materialType);
        }
        String materialRenderType = rewardMonitorInfo.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 183), rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 246), rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 153), rewardMonitorInfo.tkRenderType);
        }
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 227), rewardMonitorInfo.callbackType);
        }
        // Booleans are written only when true. A false flag adds no entry, and optBoolean reads
        // the missing key back as false.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 20), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 244), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 61), rewardMonitorInfo.rewardTaskType);
        }
        // The last field follows the string rule as well. An empty interceptReason leaves no trace
        // in the output.
        String interceptReason = rewardMonitorInfo.interceptReason;
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 127), rewardMonitorInfo.interceptReason);
        }
        // Returns the caller's object when one was given, now holding the added entries, or else
        // the newly created one.
        return json;
    }

    /**
     * Casts the generic model to RewardMonitorInfo. Any other JsonModel type throws
     * ClassCastException before any field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((RewardMonitorInfo) jsonModel, json);
    }

    /**
     * Casts as in parseJson, then delegates to the private overload. A null model passes the cast
     * but fails at the first field read in the helper.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJson((RewardMonitorInfo) jsonModel, json);
    }
}
