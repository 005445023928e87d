/*
 * Converts StatusInfo.SplashAdInfo, a daily show count and a nested SplashStyleControl, to and
 * from JSON. The helpers read or write the count directly and leave the nested object to the
 * nested model's own parsing or to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SplashAdInfoConverter implements JsonConverter {
    private static void parseSplashAdInfo(StatusInfo.SplashAdInfo info, JSONObject json) {
        if (json == null)
            return;
        info.dailyShowCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 23));
        // A fresh SplashStyleControl is built before parsing, so an older one is dropped even if
        // the nested key is missing.
        info.splashStyleControl = new StatusInfo.SplashStyleControl();
        info.splashStyleControl.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 149)));
    }

    private static JSONObject buildSplashAdInfo(StatusInfo.SplashAdInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        // A count of 0 is left out, which is the value optInt returns for an absent key.
        if (info.dailyShowCount != 0)
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 65), info.dailyShowCount);
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 158), info.splashStyleControl);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseSplashAdInfo((StatusInfo.SplashAdInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildSplashAdInfo((StatusInfo.SplashAdInfo)model, json);
    }
}
