/*
 * Copies a VideoPlayerStatus, made of a player type and a player behavior, between the model and a
 * JSONObject, with keys taken from decoder calls. The private helpers behind parseJson and toJson
 * treat the two fields differently on both read and write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonConverter implements JsonConverter {
    /**
     * A null object leaves both fields unchanged.
     */
    private static void fillPlayerStatus(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = json.optInt(StringDecoder.decodeString(new byte[]{}, 116));
        // The type defaults to 0 when absent, but the behavior falls back to an int parsed from
        // the decoder's string with new Integer, which throws NumberFormatException if that string
        // is not a valid integer.
        videoPlayerStatus.mVideoPlayerBehavior = json.optInt(StringDecoder.decodeString(new byte[]{}, 144), new Integer(Base64Decryptor.decodeString(new byte[]{}, 113)).intValue());
    }

    private static JSONObject playerStatusToJson(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A type of 0 is left out, while the behavior on the next line is always written, whatever
        // its value.
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 242), videoPlayerStatus.mVideoPlayerType);
        }
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 98), videoPlayerStatus.mVideoPlayerBehavior);
        return json;
    }

    /**
     * The cast throws ClassCastException if the model is not a VideoPlayerStatus.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillPlayerStatus((VideoPlayerStatus) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return playerStatusToJson((VideoPlayerStatus) jsonModel, json);
    }
}
