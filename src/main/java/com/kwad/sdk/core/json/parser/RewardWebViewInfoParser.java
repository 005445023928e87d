/*
 * Maps a RewardWebViewInfo to and from a flat JSON object of five strings, an int status, a long
 * duration and an int time type. The JsonConverter methods cast the model and pass it to parseInfo
 * or buildJson. Parsing fills defaults for missing keys and building leaves those defaults out, so
 * both sides treat an empty string or zero as not set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RewardWebViewInfoParser implements JsonConverter {
	/**
	 * Nothing is changed when the object is null; otherwise every field is overwritten, whether
	 * its key is present or absent.
	 */
	private static void parseInfo(RewardWebViewInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		info.event = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 106));
		// Each string field swaps optString's "null" text for an empty string, so a JSON null and
		// a missing key both end up as "".
		if(JSONObject.NULL.toString().equals(info.event)) {
			info.event = "";
		}
		info.status = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 112));
		info.url = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 233));
		if(JSONObject.NULL.toString().equals(info.url)) {
			info.url = "";
		}
		info.source = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 5));
		if(JSONObject.NULL.toString().equals(info.source)) {
			info.source = "";
		}
		info.sceneId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 38));
		if(JSONObject.NULL.toString().equals(info.sceneId)) {
			info.sceneId = "";
		}
		info.pageType = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 13));
		if(JSONObject.NULL.toString().equals(info.pageType)) {
			info.pageType = "";
		}
		// optLong and optInt return 0 when the key is missing or the value cannot be read as a
		// number.
		info.durationMs = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 252));
		info.timeType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 186));
	}

	/**
	 * Fills the given object or a new one; a field is added only when non-null and non-empty, or
	 * non-zero, so an info with status 0 and durationMs 0 produces no entry for either field.
	 */
	private static JSONObject buildJson(RewardWebViewInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if(info.event != null && !info.event.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 59), info.event);
		}
		if(info.status != 0) {
			JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 53), info.status);
		}
		if(info.url != null && !info.url.equals("")) {
			JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 133), info.url);
		}
		if(info.source != null && !info.source.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 11), info.source);
		}
		if(info.sceneId != null && !info.sceneId.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 142), info.sceneId);
		}
		if(info.pageType != null && !info.pageType.equals("")) {
			JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 13), info.pageType);
		}
		if(info.durationMs != 0L) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 7), info.durationMs);
		}
		if(info.timeType != 0) {
			JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 38), info.timeType);
		}
		return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel info, JSONObject jSONObject) {
		parseInfo((RewardWebViewInfo) info, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel info, JSONObject jSONObject) {
		return buildJson((RewardWebViewInfo) info, jSONObject);
	}
}
