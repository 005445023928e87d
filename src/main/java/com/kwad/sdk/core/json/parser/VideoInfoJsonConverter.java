/*
 * Copies the media description of a photo, made of URLs, duration, size, pixel dimensions and four
 * placement ratios, between a PhotoInfo.VideoInfo and a JSONObject. parseJson and toJson cast the
 * generic model and delegate to the private helpers, which take every key from a decoder call.
 * Reading overwrites fields in place. Writing skips zero numbers and null or empty strings, except
 * for widthRatio and heightRatio, which it always writes. Those two are also the only ones read
 * with an explicit fallback.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class VideoInfoJsonConverter implements JsonConverter {
    /**
     * A null object returns before any field is touched.
     */
    private static void fillVideoInfo(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each of the three strings is cleared to empty when optString returns the text "null" for
        // an explicit JSON null.
        videoInfo.videoUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.manifest = json.optString(Base64Decryptor.decodeString(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = "";
        }
        videoInfo.firstFrame = json.optString(StringDecoder.decodeString(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = "";
        }
        // duration is read as a long, while size, width and height are ints that default to 0 when
        // missing or unreadable.
        videoInfo.duration = json.optLong(StringDecoder.decodeString(new byte[]{}, 110));
        videoInfo.size = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 40));
        videoInfo.width = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 158));
        videoInfo.height = json.optInt(StringDecoder.decodeString(new byte[]{}, 77));
        // Unlike optInt and optLong, the one-argument optDouble returns NaN, not 0, for a missing
        // or non-numeric value, so leftRatio and topRatio become NaN when absent.
        videoInfo.leftRatio = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 8));
        videoInfo.topRatio = json.optDouble(StringDecoder.decodeString(new byte[]{}, 116));
        // These two ratios fall back to a default parsed from the decoder's string with new
        // Double, which throws NumberFormatException if that string is not numeric; the parse runs
        // on every call, even when the key is present.
        videoInfo.widthRatio = json.optDouble(StringDecoder.decodeString(new byte[]{}, 136), new Double(Base64Decryptor.decodeString(new byte[]{}, 237)).doubleValue());
        videoInfo.heightRatio = json.optDouble(StringDecoder.decodeString(new byte[]{}, 197), new Double(Base64Decryptor.decodeString(new byte[]{}, 159)).doubleValue());
    }

    /**
     * A null target gets a fresh object; otherwise entries are added to the caller's object, which
     * is then returned.
     */
    private static JSONObject videoInfoToJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String videoUrl = videoInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 128), videoInfo.videoUrl);
        }
        String manifest = videoInfo.manifest;
        if (manifest != null && !manifest.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 190), videoInfo.manifest);
        }
        String firstFrame = videoInfo.firstFrame;
        if (firstFrame != null && !firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 194), videoInfo.firstFrame);
        }
        // Numbers are written only when nonzero, so a size of 0 with width 720 adds the width
        // entry but no size entry.
        if (videoInfo.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 28), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 13), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 126), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 75), videoInfo.height);
        }
        // The ratios are compared against 0.0d, so exactly 0, and also -0.0, which compares equal,
        // adds no entry.
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 200), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 160), videoInfo.topRatio);
        }
        // widthRatio and heightRatio are written even when they are 0, unlike every other field in
        // this method.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 253), videoInfo.widthRatio);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 228), videoInfo.heightRatio);
        return json;
    }

    /**
     * The cast throws ClassCastException if the model is not a PhotoInfo.VideoInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillVideoInfo((PhotoInfo.VideoInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return videoInfoToJson((PhotoInfo.VideoInfo) jsonModel, json);
    }
}
