/*
 * Converts a PhotoInfo to and from JSON: one string field is copied directly, while baseInfo and
 * videoInfo are nested models that parse and serialize themselves. Parsing replaces both nested
 * fields with new instances and hands each one the nested JSON object, or null when that key is
 * missing or isn't an object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class hl implements JsonConverter {
    private static void a(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        photoInfo.mOriginJString = json.optString(StringDecoder.decodeString(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        // baseInfo is set to a new instance whatever json holds, so it is non-null after a parse
        // even when the entry is missing.
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 5)));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 92)));
    }

    private static JSONObject b(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String originJString = photoInfo.mOriginJString;
        // A null or empty string is left out, matching the empty default optString gives when
        // reading it back.
        if (originJString != null && !originJString.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 130), photoInfo.mOriginJString);
        }
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 93), photoInfo.baseInfo);
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 226), photoInfo.videoInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((PhotoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((PhotoInfo) jsonModel, json);
    }
}
