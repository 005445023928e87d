/*
 * Maps a FeedPageInfo between its fields and a JSONObject. The fields are status, count and type
 * ints, load, render and convert durations as longs, material URL, extra message and parameter
 * strings, and a list of FeedPageMaterial entries. parseJson and toJson cast the model and
 * delegate to private static helpers that read with org.json opt getters and write through
 * JsonUtils.putValue. Reading replaces the material list with a new one on every non-null call.
 * Writing skips scalar fields that are zero, null or empty but always passes the list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonConverter {
    private static void readFeedPageInfo(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        // An early return on null keeps all previous values, including the old materialInfoList.
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong give 0 for missing keys, which the writer then treats as absent.
        feedPageInfo.status = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 18));
        feedPageInfo.loadStatus = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 107));
        feedPageInfo.adNum = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 191));
        feedPageInfo.type = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 31));
        feedPageInfo.loadType = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 216));
        feedPageInfo.loadDataDuration = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 169));
        feedPageInfo.resourceLoadDuration = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 192));
        feedPageInfo.materialType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 197));
        feedPageInfo.materialUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 113));
        // A JSON null comes back from optString as "null" and is normalized to an empty string;
        // extMsg and abParams below get the same treatment.
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 111));
        feedPageInfo.renderType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 121));
        feedPageInfo.expectedRenderType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 56));
        feedPageInfo.convertDuration = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 61));
        feedPageInfo.extMsg = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = "";
        }
        feedPageInfo.callbackType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 131));
        // The list is rebuilt before the array is looked up, so an object without the array still
        // ends up with an empty list rather than the earlier materials.
        feedPageInfo.materialInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 180));
        if (optJSONArray != null) {
            // One FeedPageMaterial is added per array slot, even when optJSONObject returns null
            // for a non-object element; e.g. a three-element array yields three list items.
            for (int i = 0; i < optJSONArray.length(); i++) {
                FeedPageInfo.FeedPageMaterial feedPageMaterial = new FeedPageInfo.FeedPageMaterial();
                feedPageMaterial.parseJson(optJSONArray.optJSONObject(i));
                feedPageInfo.materialInfoList.add(feedPageMaterial);
            }
        }
    }

    /**
     * Fills the caller's object or a new one, writing each scalar only when it differs from its
     * default; e.g. status 2 with adNum 0 adds a status entry and no adNum entry.
     */
    private static JSONObject buildFeedPageInfoJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 107), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 19), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 82), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 6), feedPageInfo.type);
        }
        if (feedPageInfo.loadType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 121), feedPageInfo.loadType);
        }
        if (feedPageInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 232), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 193), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 143), feedPageInfo.materialType);
        }
        // A null or empty URL is left out, mirroring the empty string the reader stores for
        // missing or null values.
        if (feedPageInfo.materialUrl != null && !feedPageInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 116), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 233), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 93), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 224), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 221), feedPageInfo.convertDuration);
        }
        if (feedPageInfo.extMsg != null && !feedPageInfo.extMsg.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 123), feedPageInfo.extMsg);
        }
        if (feedPageInfo.abParams != null && !feedPageInfo.abParams.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 238), feedPageInfo.abParams);
        }
        if (feedPageInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 80), feedPageInfo.callbackType);
        }
        // The material list has no null or empty test, unlike every field above, so even an empty
        // list reaches putValue.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 237), feedPageInfo.materialInfoList);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFeedPageInfo((FeedPageInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildFeedPageInfoJson((FeedPageInfo) jsonmodel, jsonobject);
    }
}
