/*
 * Converts the reward type and reward count of a reward model to and from JSON. The reward type
 * has a default taken from decoded text and is always written. The count reads 0 when missing and
 * is written only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RewardInfoConverter implements JsonConverter {
	private static void parseRewardInfo(com.kwad.components.ad.reward.model.RewardInfo rewardInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// The decoded text is parsed as a decimal integer on every call and used only when the key
		// is absent or not numeric; text that is not a valid integer would make new Integer throw
		// NumberFormatException before optInt runs.
		rewardInfo.rewardType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 218), new Integer(Base64Decryptor.decodeString(new byte[]{}, 163)).intValue());
		rewardInfo.rewardCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 93));
	}

	private static JSONObject toJsonRewardInfo(com.kwad.components.ad.reward.model.RewardInfo rewardInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// There is no zero check here, so the type is written even when it is 0.
		JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 33), rewardInfo.rewardType);
		if (rewardInfo.rewardCount != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 208), rewardInfo.rewardCount);
		}
		return json;
    }

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseRewardInfo((com.kwad.components.ad.reward.model.RewardInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJsonRewardInfo((com.kwad.components.ad.reward.model.RewardInfo) jsonModel, json);
	}
}
