/*
 * Converts a RewardConfig's duration in milliseconds and its reward level to and from org.json
 * objects, via private static overloads behind the JsonConverter overrides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class RewardConfigJsonParser implements JsonConverter {
    /**
     * A null source changes nothing. Otherwise a missing or unparseable key sets the field to 0
     * through the optLong and optInt defaults.
     */
    private static void parseFromJson(RewardConfig rewardConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardConfig.durationMs = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 20));
        rewardConfig.rewardLevel = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 9));
    }

    /**
     * Zero values are skipped, so a config with durationMs 0 and rewardLevel 2 yields an object
     * with a single entry. A null target is replaced by a new JSONObject.
     */
    private static JSONObject toJson(RewardConfig rewardConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = rewardConfig.durationMs;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 22), j);
        }
        int i = rewardConfig.rewardLevel;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 142), i);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((RewardConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RewardConfig) jsonModel, jSONObject);
    }
}
