/*
 * Converts the single boolean enabled of ToggleHandler.ResultData to and from a JSONObject, with
 * parseJson and toJson casting and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.ToggleHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class RewardFlagInfoParser implements JsonConverter {
    private static void readFields(ToggleHandler.ResultData info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false for a missing key and for values it cannot read as a boolean; a
        // null object leaves enabled unchanged.
        info.enabled = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{},
                35));
    }

    private static JSONObject writeFields(ToggleHandler.ResultData info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written, so false is shown by the key's absence and reads back as false.
        if (info.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},
                    171), info.enabled);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readFields((ToggleHandler.ResultData) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return writeFields((ToggleHandler.ResultData) object, jsonObject);
    }
}
