/*
 * Converts reward info, which holds a single reward text string, to and from JSON; the public
 * overrides cast to RewardTask.RewardInfo and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardTask;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link RewardTask.RewardInfo} as JSON.
 */
public final class RewardInfoJsonParser implements JsonConverter {
    /**
     * With a null object nothing changes; otherwise the text ends up non-null, and it is empty
     * when the key is missing or holds either a JSON null or the text null.
     */
    private static void fromJson(RewardTask.RewardInfo rewardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardInfo.rewardText = json.optString(StringDecoder.decodeString(new byte[]{}, 180));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(rewardInfo.rewardText)) {
            rewardInfo.rewardText = "";
        }
    }

    /**
     * Fills and returns the given object, or a new one when it is null; a null or empty text adds
     * no key.
     */
    private static JSONObject toJson(RewardTask.RewardInfo rewardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String rewardText = rewardInfo.rewardText;
        if (rewardText != null && !rewardText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 111), rewardInfo.rewardText);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((RewardTask.RewardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardTask.RewardInfo) model, json);
    }
}
