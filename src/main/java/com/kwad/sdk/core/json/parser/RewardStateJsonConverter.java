/*
 * Reads and writes the openNative boolean of LaunchParams as one JSON field, casting the incoming
 * JsonModel and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.LaunchHandler.LaunchParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class RewardStateJsonConverter implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseState((LaunchParams) jsonModel, jsonObject);
	}

	private static void parseState(LaunchParams launchParams, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optBoolean falls back to false when the key is absent, which matches the field's
		// default.
		launchParams.openNative = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 83));
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return buildState((LaunchParams) jsonModel, jsonObject);
	}

	private static JSONObject buildState(LaunchParams launchParams, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Only true is written. False is left out, and parsing the absent key gives back false, so
		// a round trip keeps the value.
		if (launchParams.openNative) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 30), launchParams.openNative);
		}
		return jSONObject;
	}
}
