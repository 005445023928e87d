/*
 * Maps a FeedErrorInfo's four long fields (material type, width, feed type and error type) between
 * the model and a JSONObject. parseJson and toJson cast the model and delegate to private static
 * helpers. Reading fills every field with optLong, and writing emits only non-zero fields into the
 * supplied object or a new one, so a value of 0 and a missing key are treated the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class FeedErrorInfoParser implements JsonConverter {
    private static void readFeedErrorInfo(FeedErrorInfo feedErrorInfo, JSONObject jSONObject) {
        // With a null object nothing is read and the model keeps its current values.
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 when a key is missing or its value cannot be read as a number.
        feedErrorInfo.materialType = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 72));
        feedErrorInfo.width = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 101));
        feedErrorInfo.feedType = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 148));
        feedErrorInfo.errorType = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 85));
    }

    /**
     * The passed-in object is filled in place and returned; e.g. materialType 3 with width,
     * feedType and errorType all 0 produces a single entry.
     */
    private static JSONObject buildFeedErrorInfoJson(FeedErrorInfo feedErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedErrorInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 159), feedErrorInfo.materialType);
        }
        if (feedErrorInfo.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 227), feedErrorInfo.width);
        }
        if (feedErrorInfo.feedType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 89), feedErrorInfo.feedType);
        }
        if (feedErrorInfo.errorType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 202), feedErrorInfo.errorType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFeedErrorInfo((FeedErrorInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildFeedErrorInfoJson((FeedErrorInfo) jsonmodel, jsonobject);
    }
}
