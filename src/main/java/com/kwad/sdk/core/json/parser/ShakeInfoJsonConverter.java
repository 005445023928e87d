/*
 * Converts AdMatrixInfo.ShakeInfo between the model and JSON: two display strings plus
 * acceleration, clickDisabled and componentIndex. Default values (empty string, 0, false) are left
 * out when writing and are what the opt getters return when reading, so a round trip restores
 * them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class ShakeInfoJsonConverter implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseShake((AdMatrixInfo.ShakeInfo) jsonModel, jsonObject);
	}

	/**
	 * A null object is ignored and leaves the model as it was.
	 */
	private static void parseShake(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		shakeInfo.title = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 78));
		// The text "null", which optString returns for a JSON null, becomes "".
		if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
			shakeInfo.title = "";
		}
		shakeInfo.subtitle = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 194));
		if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
			shakeInfo.subtitle = "";
		}
		// For absent keys, optInt returns 0 and optBoolean returns false.
		shakeInfo.acceleration = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 196));
		shakeInfo.clickDisabled = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 87));
		shakeInfo.componentIndex = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 214));
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return buildShake((AdMatrixInfo.ShakeInfo) jsonModel, jsonObject);
	}

	private static JSONObject buildShake(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
		// Writes into the given object when one is passed and returns it, and creates one
		// otherwise.
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Title and subtitle are skipped when null or empty.
		if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 162), shakeInfo.title);
		}
		if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 71), shakeInfo.subtitle);
		}
		if (shakeInfo.acceleration != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 186), shakeInfo.acceleration);
		}
		// clickDisabled is written only when true.
		if (shakeInfo.clickDisabled) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 143), shakeInfo.clickDisabled);
		}
		// A componentIndex of 0 is not written, and reading the absent key yields 0 again.
		if (shakeInfo.componentIndex != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 214), shakeInfo.componentIndex);
		}
		return jSONObject;
	}
}
