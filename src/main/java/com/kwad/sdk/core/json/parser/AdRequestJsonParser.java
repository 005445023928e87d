/*
 * Converts an AdRequest to and from a JSONObject. It covers three int fields (ad style, task type
 * and count) and a long request time. parseJson and toJson cast the JsonModel and call private
 * static helpers. Reading fills each field, using 0 when a key is missing or not numeric. Writing
 * omits every field that equals zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequest;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdRequestJsonParser
implements JsonConverter {
    private static void fromJson(AdRequest adRequest, JSONObject json) {
        // A null object leaves all four fields as they were.
        if (json == null) {
            return;
        }
        String adStyleKey = Base64Decryptor.decodeString(new byte[0], 15);
        // Each optInt call overwrites the field, so an absent key resets that field to 0 instead
        // of keeping an earlier value.
        int adStyle = json.optInt(adStyleKey);
        adRequest.adStyle = adStyle;
        String taskTypeKey = StringDecoder.decodeString(new byte[0], 174);
        int taskType = json.optInt(taskTypeKey);
        adRequest.taskType = taskType;
        String countKey = StringDecoder.decodeString(new byte[0], 151);
        int count = json.optInt(countKey);
        adRequest.count = count;
        String requestTimeKey = StringDecoder.decodeString(new byte[0], 30);
        long requestTime = json.optLong(requestTimeKey);
        adRequest.requestTime = requestTime;
    }

    private static JSONObject toJson(AdRequest adRequest, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // value is reused as scratch for each int check; the field itself is read again before
        // writing.
        int value = adRequest.adStyle;
        if (value != 0) {
            String key = Base64Decryptor.decodeString(new byte[0], 33);
            int adStyle = adRequest.adStyle;
            JsonUtils.putValue(json, key, adStyle);
        }
        if ((value = adRequest.taskType) != 0) {
            String key = Base64Decryptor.decodeString(new byte[0], 160);
            int taskType = adRequest.taskType;
            JsonUtils.putValue(json, key, taskType);
        }
        if ((value = adRequest.count) != 0) {
            String key = StringDecoder.decodeString(new byte[0], 25);
            int count = adRequest.count;
            JsonUtils.putValue(json, key, count);
        }
        long requestTime = adRequest.requestTime;
        // A requestTime of 0L is not written; for example, count 3 with every other field 0 yields
        // a single count entry.
        if (requestTime != 0L) {
            String key = StringDecoder.decodeString(new byte[0], 248);
            long time = adRequest.requestTime;
            JsonUtils.putValue(json, key, time);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type.
        AdRequest adRequest = (AdRequest) jsonModel;
        AdRequestJsonParser.fromJson(adRequest, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        AdRequest adRequest = (AdRequest) jsonModel;
        return AdRequestJsonParser.toJson(adRequest, json);
    }
}
