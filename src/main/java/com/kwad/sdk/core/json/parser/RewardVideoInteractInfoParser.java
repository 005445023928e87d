/*
 * Copies reward-video interaction settings between a JSON object and an
 * AdMatrixInfo.RewardVideoInteractInfo, in both directions. parseJson and toJson only cast the
 * model and hand it to the private parseInfo and buildJson, so passing any other JsonModel fails
 * with ClassCastException. Every key is computed at run time by a decodeString call rather than
 * written as a literal. The nested styleInfo is handled by its own parseJson on the way in and by
 * JsonUtils.putModel on the way out, so this class covers only the flat fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RewardVideoInteractInfoParser implements JsonConverter {
	/**
	 * A null object returns early and leaves every field of info as it was; otherwise each field
	 * is overwritten, missing keys included.
	 */
	private static void parseInfo(AdMatrixInfo.RewardVideoInteractInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		info.templateId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 231));
		// optString gives the text "null" for a JSON null value, and this maps it back to an empty
		// string; a real string "null" is emptied too.
		if(JSONObject.NULL.toString().equals(info.templateId)) {
			info.templateId = "";
		}
		// The fallback for each of these five ints is built by parsing a decoded string with new
		// Integer, which runs on every call and throws NumberFormatException if that text is not a
		// number, even when the key is present.
		info.showTime = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 229), new Integer(Base64Decryptor.decodeString(new byte[]{}, 75)).intValue());
		info.duration = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 36), new Integer(Base64Decryptor.decodeString(new byte[]{}, 234)).intValue());
		info.rewardTime = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 67), new Integer(StringDecoder.decodeString(new byte[]{}, 167)).intValue());
		info.intervalShow = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 183), new Integer(StringDecoder.decodeString(new byte[]{}, 255)).intValue());
		info.dayMaxLimit = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 56), new Integer(Base64Decryptor.decodeString(new byte[]{}, 137)).intValue());
		// With no fallback, a missing or non-numeric style reads as 0.
		info.style = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 113));
		info.successfulMsg = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 36));
		if(JSONObject.NULL.toString().equals(info.successfulMsg)) {
			info.successfulMsg = "";
		}
		info.errorMsg = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 88));
		if(JSONObject.NULL.toString().equals(info.errorMsg)) {
			info.errorMsg = "";
		}
		// A fresh StyleInfo replaces any earlier one on every parse, even when the nested object
		// is absent.
		info.styleInfo = new AdMatrixInfo.StyleInfo();
		info.styleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 113)));
	}

	/**
	 * Writes into the given object, or a new one when null, and returns it; empty strings and a
	 * zero style are left out, while the five timing ints are always written, so parsing the
	 * result back yields the stored numbers rather than the fallbacks.
	 */
	private static JSONObject buildJson(AdMatrixInfo.RewardVideoInteractInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if(info.templateId != null && !info.templateId.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 11), info.templateId);
		}
		JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 96), info.showTime);
		JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 107), info.duration);
		JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 40), info.rewardTime);
		JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 41), info.intervalShow);
		JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 250), info.dayMaxLimit);
		if(info.style != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 245), info.style);
		}
		if(info.successfulMsg != null && !info.successfulMsg.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 42), info.successfulMsg);
		}
		if(info.errorMsg != null && !info.errorMsg.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 115), info.errorMsg);
		}
		JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 116), info.styleInfo);
		return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel info, JSONObject jSONObject) {
		parseInfo((AdMatrixInfo.RewardVideoInteractInfo) info, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel info, JSONObject jSONObject) {
		return buildJson((AdMatrixInfo.RewardVideoInteractInfo) info, jSONObject);
	}
}
