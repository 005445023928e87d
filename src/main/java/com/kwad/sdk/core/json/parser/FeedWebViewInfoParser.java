/*
 * Maps a FeedWebViewInfo between a JSONObject and its fields: three strings (event, url and scene
 * id), a duration in milliseconds and an integer time type. parseJson and toJson cast the model
 * and delegate to private static helpers. The reader turns absent or JSON-null strings into empty
 * strings and absent numbers into 0. The writer leaves out exactly those empty or zero values,
 * plus null strings, so such fields are omitted rather than written as defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class FeedWebViewInfoParser implements JsonConverter {
    private static void readFeedWebViewInfo(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
        // A null object leaves every field untouched.
        if (jSONObject == null) {
            return;
        }
        feedWebViewInfo.event = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 14));
        // optString reports a JSON null as the text "null", which is replaced with an empty
        // string; url and sceneId below are handled the same way.
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
            feedWebViewInfo.event = "";
        }
        feedWebViewInfo.url = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
            feedWebViewInfo.url = "";
        }
        feedWebViewInfo.sceneId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
            feedWebViewInfo.sceneId = "";
        }
        // durationMs is read as a long and timeType as an int, both 0 when their keys are absent.
        feedWebViewInfo.durationMs = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 149));
        feedWebViewInfo.timeType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 39));
    }

    private static JSONObject buildFeedWebViewInfoJson(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
        // The supplied object is extended in place; a fresh one is created only when the caller
        // passes null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each string is written only when non-null and non-empty; e.g. event "load" with an empty
        // url adds just the event entry.
        if (feedWebViewInfo.event != null && !feedWebViewInfo.event.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 163), feedWebViewInfo.event);
        }
        if (feedWebViewInfo.url != null && !feedWebViewInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 67), feedWebViewInfo.url);
        }
        if (feedWebViewInfo.sceneId != null && !feedWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 147), feedWebViewInfo.sceneId);
        }
        // Numeric fields follow the same rule: a durationMs of 0 or a timeType of 0 produces no
        // entry.
        if (feedWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 217), feedWebViewInfo.durationMs);
        }
        if (feedWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 189), feedWebViewInfo.timeType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFeedWebViewInfo((FeedWebViewInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildFeedWebViewInfoJson((FeedWebViewInfo) jsonmodel, jsonobject);
    }
}
