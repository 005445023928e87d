/*
 * Converts an AdMatrixInfo.RewardVideoTaskInfo to and from JSON: one string, templateId, and four
 * ints, each int read with a fallback parsed from a decoded string. The public JsonConverter
 * methods cast the model and delegate to parseInfo and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RewardVideoTaskInfoParser implements JsonConverter {
	/**
	 * Returns without change on a null object; the text "null" that optString gives for a JSON
	 * null templateId becomes an empty string.
	 */
	private static void parseInfo(AdMatrixInfo.RewardVideoTaskInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		info.templateId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 154));
		if(JSONObject.NULL.toString().equals(info.templateId)) {
			info.templateId = "";
		}
		// Each fallback goes through new Integer on every call, so a non-numeric decoded text
		// throws NumberFormatException whether or not the key exists.
		info.showTime = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 183), new Integer(Base64Decryptor.decodeString(new byte[]{}, 253)).intValue());
		info.duration = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 34), new Integer(StringDecoder.decodeString(new byte[]{}, 31)).intValue());
		info.taskType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 229), new Integer(StringDecoder.decodeString(new byte[]{}, 4)).intValue());
		info.thresholdTime = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 42), new Integer(StringDecoder.decodeString(new byte[]{}, 120)).intValue());
	}

	/**
	 * templateId is written only when non-empty; the four ints are always written, so a zero
	 * survives a round trip instead of being replaced by its fallback on the next parse.
	 */
	private static JSONObject buildJson(AdMatrixInfo.RewardVideoTaskInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if(info.templateId != null && !info.templateId.equals("")) {
			JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 49), info.templateId);
		}
		JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 144), info.showTime);
		JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 12), info.duration);
		JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 108), info.taskType);
		JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 190), info.thresholdTime);
		return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel info, JSONObject jSONObject) {
		parseInfo((AdMatrixInfo.RewardVideoTaskInfo) info, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel info, JSONObject jSONObject) {
		return buildJson((AdMatrixInfo.RewardVideoTaskInfo) info, jSONObject);
	}
}
