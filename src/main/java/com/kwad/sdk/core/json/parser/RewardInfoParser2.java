/*
 * Converts a reward-info model to and from JSON, using only its integer reward time. parseJson and
 * toJson cast the generic model and delegate to static helpers, so a model of another type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes the reward time of {@link RewardInfo} as JSON. */
public final class RewardInfoParser2 implements JsonConverter {
    private static void readFromJson(RewardInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value reads as 0 and replaces any earlier reward time.
        info.rewardTime = json.optInt(Base64Decryptor.decodeString(new byte[0], 99));
    }

    private static JSONObject writeToJson(RewardInfo info, JSONObject json) {
        // Writes into the caller's object when one is given; a null argument gets a new object.
        JSONObject result = json == null ? new JSONObject() : json;
        // A reward time of 0 is left out, and optInt on an absent key reads back 0.
        if (info.rewardTime != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 87), info.rewardTime);
        }
        return result;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((RewardInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((RewardInfo) model, json);
    }
}
