/*
 * Converts a reward status record holding a single int status to and from JSON. parseJson and
 * toJson cast the generic model to the status data type and call the static helpers. Reading sets
 * 0 when the key is missing, and writing omits a status of 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.StatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RewardStatusConverter implements JsonConverter {

    private static void readFromJson(StatusHandler.StatusData statusData, JSONObject json) {
        if (json == null) {
            // A null object leaves the status unchanged.
            return;
        }
        statusData.status = json.optInt(StringDecoder.decode(new byte[]{}, 131));
    }

    private static JSONObject writeToJson(StatusHandler.StatusData statusData, JSONObject json) {
        if (json == null) {
            // A new JSONObject is created only when the caller passes null; otherwise the caller's
            // object is filled and returned.
            json = new JSONObject();
        }
        int status = statusData.status;
        if (status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 13), status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((StatusHandler.StatusData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((StatusHandler.StatusData) jsonModel, json);
    }
}
