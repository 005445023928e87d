/*
 * Converts an ActivityInfo to and from a JSONObject through the JsonConverter interface. The
 * public parseJson and toJson cast the generic JsonModel to ActivityInfo and hand off to private
 * static helpers. Each key name comes from a decoder call made at the point of use, and int fields
 * left at zero are omitted on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ActivityInfoParser implements JsonConverter {
    /**
     * A null json returns at once and leaves the model untouched. A missing or non-numeric key
     * reads as 0 through optInt.
     */
    private static void fillFromJson(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        activityInfo.actTypeId = json.optInt(Base64Decryptor.decodeString(new byte[0], 212));
        activityInfo.sceneTypeId = json.optInt(Base64Decryptor.decodeString(new byte[0], 177));
    }

    /**
     * Only non-zero fields are written, so a zero field is absent from the output and reads back
     * as 0. A null json is replaced by a new object, and that object is returned.
     */
    private static JSONObject toJson(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int actTypeId = activityInfo.actTypeId;
        if (actTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 177), actTypeId);
        }
        int sceneTypeId = activityInfo.sceneTypeId;
        if (sceneTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 232), sceneTypeId);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((ActivityInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ActivityInfo) jsonModel, json);
    }
}
