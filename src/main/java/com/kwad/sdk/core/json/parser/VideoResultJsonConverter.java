/*
 * Copies a video play result, made of a result code, a message, a URL, three identifiers and extra
 * data, between a VideoStats.VideoPlayResult and a JSONObject. parseJson and toJson cast the
 * generic model and delegate to private helpers, which take each key from a decoder call. Reading
 * overwrites the fields in place using the opt getters' defaults of 0 and empty string. Writing
 * omits zero numbers and null or empty strings, so only populated fields appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.stats.VideoStats;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class VideoResultJsonConverter implements JsonConverter {
    /**
     * With a null object the result is left exactly as it was.
     */
    private static void fillVideoResult(VideoStats.VideoPlayResult videoPlayResult, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric code.
        videoPlayResult.code = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 249));
        // optString returns the text "null" for an explicit JSON null, so msg, videoUrl and
        // extraData are each cleared to an empty string in that case.
        videoPlayResult.msg = json.optString(StringDecoder.decodeString(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(videoPlayResult.msg)) {
            videoPlayResult.msg = "";
        }
        videoPlayResult.videoUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(videoPlayResult.videoUrl)) {
            videoPlayResult.videoUrl = "";
        }
        // The identifiers default to 0 through optLong when absent or unreadable.
        videoPlayResult.llsid = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 153));
        videoPlayResult.creativeId = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 34));
        videoPlayResult.extraId = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 131));
        videoPlayResult.extraData = json.optString(StringDecoder.decodeString(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(videoPlayResult.extraData)) {
            videoPlayResult.extraData = "";
        }
    }

    /**
     * A null target gets a fresh object; otherwise entries are added to the caller's object, and
     * that same object is returned.
     */
    private static JSONObject videoResultToJson(VideoStats.VideoPlayResult videoPlayResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A code of 0 adds no entry; for example a result with code 0 and msg "timeout" yields an
        // object whose only entry among these two is the message.
        if (videoPlayResult.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 149), videoPlayResult.code);
        }
        String msg = videoPlayResult.msg;
        if (msg != null && !msg.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 157), videoPlayResult.msg);
        }
        String videoUrl = videoPlayResult.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 180), videoPlayResult.videoUrl);
        }
        if (videoPlayResult.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 150), videoPlayResult.llsid);
        }
        if (videoPlayResult.creativeId != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 81), videoPlayResult.creativeId);
        }
        if (videoPlayResult.extraId != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 214), videoPlayResult.extraId);
        }
        // An extraData that is null or "" adds no entry, as with msg and videoUrl above.
        String extraData = videoPlayResult.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 223), videoPlayResult.extraData);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if the model is not a VideoStats.VideoPlayResult.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillVideoResult((VideoStats.VideoPlayResult) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return videoResultToJson((VideoStats.VideoPlayResult) jsonModel, json);
    }
}
