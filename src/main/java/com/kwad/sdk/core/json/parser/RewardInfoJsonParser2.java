/*
 * Converts a RewardInfo's duration in milliseconds and its reward stage to and from org.json
 * objects. The JsonConverter overrides cast the model and call private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.progress.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonParser2 implements JsonConverter {
    /**
     * Null input returns early and keeps existing values. Absent keys give 0 from optLong and
     * optInt.
     */
    private static void parseFromJson(RewardInfo rewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardInfo.durationMs = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 9));
        rewardInfo.rewardStage = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 6));
    }

    /**
     * Each field is written only when non-zero, so durationMs 1500 with rewardStage 0 adds just
     * one entry. The passed object, or a new one when it is null, is returned.
     */
    private static JSONObject toJson(RewardInfo rewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = rewardInfo.durationMs;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 175), j);
        }
        int i = rewardInfo.rewardStage;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 131), i);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((RewardInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RewardInfo) jsonModel, jSONObject);
    }
}
