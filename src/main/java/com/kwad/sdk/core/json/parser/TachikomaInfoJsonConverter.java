/*
 * Converts a TypeFlagInfo, a boolean flag plus an int type, to and from JSON by casting the
 * JsonModel and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TypeFlagInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoJsonConverter implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseInfo((TypeFlagInfo) jsonModel, jsonObject);
	}

	private static void parseInfo(TypeFlagInfo typeFlagInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optBoolean and optInt give false and 0 for absent keys, which leaves the model at its
		// defaults.
		typeFlagInfo.flag = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 254));
		typeFlagInfo.type = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 206));
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return buildInfo((TypeFlagInfo) jsonModel, jsonObject);
	}

	private static JSONObject buildInfo(TypeFlagInfo typeFlagInfo, JSONObject jSONObject) {
		// With no target a new object is made. A given target is filled and returned as the same
		// instance.
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Defaults are skipped, so a false flag or a type of 0 adds no key.
		if (typeFlagInfo.flag) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 133), typeFlagInfo.flag);
		}
		if (typeFlagInfo.type != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 71), typeFlagInfo.type);
		}
		return jSONObject;
	}
}
