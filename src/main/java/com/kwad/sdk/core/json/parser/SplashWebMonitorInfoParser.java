/*
 * Converts a SplashWebMonitorInfo to and from a JSONObject: three strings (event, url, sceneId),
 * two ints (status, timeType) and one long (durationMs). Reading fills every field, defaulting
 * strings to empty and numbers to 0; writing skips empty strings and zero numbers. parseJson and
 * toJson only cast the model and delegate to these helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SplashWebMonitorInfoParser implements JsonConverter {
    private static void readFields(SplashWebMonitorInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.event = json.optString(Base64Decryptor.decrypt(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(info.event)) {
            info.event = "";
        }
        // optInt returns 0 when the key is missing or not numeric, so a status of 0 after a read
        // can mean either absent or zero.
        info.status = json.optInt(StringDecoder.decode(new byte[]{}, 163));
        info.url = json.optString(StringDecoder.decode(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.sceneId = json.optString(Base64Decryptor.decrypt(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(info.sceneId)) {
            info.sceneId = "";
        }
        // durationMs is a long so it can go past the int range; optLong also falls back to 0.
        info.durationMs = json.optLong(Base64Decryptor.decrypt(new byte[]{}, 239));
        info.timeType = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 53));
    }

    private static JSONObject writeFields(SplashWebMonitorInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String event = info.event;
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 142), info.event);
        }
        // Zero numbers are skipped just like empty strings; because the reader defaults to 0, a
        // round trip still gives 0. Example: status 200 with durationMs 0 writes a status entry
        // and no duration entry.
        if (info.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 168), info.status);
        }
        String url = info.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 132), info.url);
        }
        String sceneId = info.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 1), info.sceneId);
        }
        if (info.durationMs != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 77), info.durationMs);
        }
        if (info.timeType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 255), info.timeType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((SplashWebMonitorInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((SplashWebMonitorInfo) jsonModel, json);
    }
}
