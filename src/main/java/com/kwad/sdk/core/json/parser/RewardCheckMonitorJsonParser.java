/*
 * Converts a RewardCheckMonitorInfo, with four int and three long fields, to and from org.json
 * objects. The JsonConverter overrides cast the generic model and delegate to private static
 * overloads. These read each field with a default of 0 and write back only non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class RewardCheckMonitorJsonParser implements JsonConverter {
    /**
     * Returns early on null, keeping prior values. Each optInt and optLong call falls back to 0
     * when its key is missing or unparseable, so absent fields overwrite earlier values with 0.
     */
    private static void parseFromJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardCheckMonitorInfo.checkType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 217));
        rewardCheckMonitorInfo.requestStatus = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 50));
        rewardCheckMonitorInfo.code = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 170));
        rewardCheckMonitorInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 161));
        rewardCheckMonitorInfo.dataLoadInterval = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 2));
        rewardCheckMonitorInfo.posId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 165));
        rewardCheckMonitorInfo.enviType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 124));
    }

    /**
     * Fills the supplied object, or a new one, and returns it. Each field is written only when
     * non-zero, so with checkType 0 and code 3 only the code entry is added, and an all-zero info
     * produces an empty object.
     */
    private static JSONObject toJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = rewardCheckMonitorInfo.checkType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 2), i);
        }
        int i2 = rewardCheckMonitorInfo.requestStatus;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 187), i2);
        }
        int i3 = rewardCheckMonitorInfo.code;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 104), i3);
        }
        long j = rewardCheckMonitorInfo.creativeId;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 143), j);
        }
        long j2 = rewardCheckMonitorInfo.dataLoadInterval;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 120), j2);
        }
        long j3 = rewardCheckMonitorInfo.posId;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 205), j3);
        }
        int i4 = rewardCheckMonitorInfo.enviType;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 242), i4);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model of any other type makes the cast throw ClassCastException.
        parseFromJson((RewardCheckMonitorInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RewardCheckMonitorInfo) jsonModel, jSONObject);
    }
}
