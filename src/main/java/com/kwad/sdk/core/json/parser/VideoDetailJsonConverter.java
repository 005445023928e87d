/*
 * Copies a video playback detail record, made of timings, state, URL, identifiers and extra data,
 * between its fields and a JSONObject. parseJson and toJson cast the generic model to
 * VideoStats.VideoDetail and delegate to the two private helpers, with every key coming from a
 * decoder call. Reading overwrites each field in place through the opt getters, so absent numbers
 * become 0 and absent strings become empty. Writing adds only numbers that are nonzero and strings
 * that are neither null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.stats.VideoStats;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class VideoDetailJsonConverter implements JsonConverter {
    /**
     * With a null object nothing is read, and the detail keeps whatever values it already had.
     */
    private static void fillVideoDetail(VideoStats.VideoDetail videoDetail, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong gives 0 for a missing key or a value it cannot convert, and it also accepts
        // numeric strings, so a stored "1500" reads as 1500.
        videoDetail.startTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 200));
        videoDetail.firstFrameTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 106));
        videoDetail.endTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 127));
        videoDetail.videoDuration = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 20));
        videoDetail.videoState = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 223));
        // An explicit JSON null comes back from optString as the text "null", which is cleared to
        // an empty string here, as for extraData below.
        videoDetail.videoUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(videoDetail.videoUrl)) {
            videoDetail.videoUrl = "";
        }
        // The three identifiers share the 0 default of optLong, so a record without them cannot be
        // told apart from one holding 0.
        videoDetail.llsid = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 26));
        videoDetail.creativeId = json.optLong(StringDecoder.decodeString(new byte[]{}, 107));
        videoDetail.extraId = json.optLong(StringDecoder.decodeString(new byte[]{}, 166));
        videoDetail.extraData = json.optString(Base64Decryptor.decodeString(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(videoDetail.extraData)) {
            videoDetail.extraData = "";
        }
    }

    /**
     * A null target gets a fresh object; otherwise entries are merged into the caller's object,
     * and that object is returned.
     */
    private static JSONObject videoDetailToJson(VideoStats.VideoDetail videoDetail, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each number is written only when nonzero; for example startTime 0, firstFrameTime 0 and
        // endTime 2000 put only the endTime entry among the timings.
        if (videoDetail.startTime != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 133), videoDetail.startTime);
        }
        if (videoDetail.firstFrameTime != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 23), videoDetail.firstFrameTime);
        }
        if (videoDetail.endTime != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 117), videoDetail.endTime);
        }
        if (videoDetail.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 176), videoDetail.videoDuration);
        }
        if (videoDetail.videoState != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 182), videoDetail.videoState);
        }
        // A videoUrl of null or "" adds no entry; any other string is written as it stands.
        String videoUrl = videoDetail.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 11), videoDetail.videoUrl);
        }
        if (videoDetail.llsid != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 125), videoDetail.llsid);
        }
        if (videoDetail.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 99), videoDetail.creativeId);
        }
        if (videoDetail.extraId != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 213), videoDetail.extraId);
        }
        String extraData = videoDetail.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 35), videoDetail.extraData);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if the model is not a VideoStats.VideoDetail.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillVideoDetail((VideoStats.VideoDetail) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return videoDetailToJson((VideoStats.VideoDetail) jsonModel, json);
    }
}
