/*
 * Reads and writes an AdInfo.AdSplashInfo model as a JSONObject, using JSON keys that the two
 * decoder helpers produce at run time. parseJson and toJson cast the model and pass it to the
 * private static helpers, which hold no state of their own. The reader sets every field it
 * handles, from the value in the JSON or from a fallback. The writer always emits the fields that
 * have an explicit read default and skips most other fields when they hold zero, false, null or an
 * empty string. The nested cut-rule info is handled by its own parseJson and by
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdSplashInfoParser implements JsonConverter {

	/**
	 * When json is null, info is left as it was. A missing key gives optInt's 0, optString's empty
	 * string, optBoolean's false and optDouble's NaN, unless a fallback is passed.
	 */
	private static void parseSplashInfo(AdInfo.AdSplashInfo info, JSONObject json) {
		if (json == null) {
			return;
		}
		// The fallback comes from parsing a decoded string with new Integer. If that string is not
		// a valid integer, a NumberFormatException is thrown before any field is assigned.
		info.logoPosition = json.optInt(StringDecoder.decodeString(new byte[]{}, 177),
			new Integer(Base64Decryptor.decrypt(new byte[]{}, 247)).intValue());
		info.mute = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 254),
			new Integer(Base64Decryptor.decrypt(new byte[]{}, 162)).intValue());
		info.skipType = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 203));
		// optString returns the text "null" for a JSON null value, so the check below turns that
		// text into an empty string. Both icon URL fields use the same pattern.
		info.skipTips = json.optString(Base64Decryptor.decrypt(new byte[]{}, 130));
		if (JSONObject.NULL.toString().equals(info.skipTips)) {
			info.skipTips = "";
		}
		info.speakerMuteIconUrl = json.optString(Base64Decryptor.decrypt(new byte[]{}, 104));
		if (JSONObject.NULL.toString().equals(info.speakerMuteIconUrl)) {
			info.speakerMuteIconUrl = "";
		}
		info.speakerIconUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 63));
		if (JSONObject.NULL.toString().equals(info.speakerIconUrl)) {
			info.speakerIconUrl = "";
		}
		// Like logoPosition, both display-time fields use a parsed integer fallback when the key
		// is missing or not numeric.
		info.imageDisplaySecond = json.optInt(StringDecoder.decodeString(new byte[]{}, 87),
			new Integer(StringDecoder.decodeString(new byte[]{}, 4)).intValue());
		info.videoDisplaySecond = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 112),
			new Integer(StringDecoder.decodeString(new byte[]{}, 241)).intValue());
		info.countdownShow = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 138));
		info.fullScreenClickSwitch = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 229));
		info.skipButtonPosition = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 133));
		info.splashShowClickButtonSwitch = json.optInt(StringDecoder.decodeString(new byte[]{}, 79),
			new Integer(StringDecoder.decodeString(new byte[]{}, 112)).intValue());
		info.skipSecond = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 195));
		info.impressionStatisticalChangeSwitch = json
            .optBoolean(Base64Decryptor.decrypt(new byte[]{}, 94));
		// optDouble gives NaN, not 0, when the key is missing or its value is not numeric.
		info.impressionLimitSize = json.optDouble(Base64Decryptor.decrypt(new byte[]{}, 11));
		info.cutRuleInfo = new AdInfo.CutRuleInfo();
		// optJSONObject returns null when the key is missing or the value is not an object, and
		// that null is passed on to parseJson unchanged.
		info.cutRuleInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 111)));
	}

	/**
	 * The method adds keys to the caller's object when one is given and creates a new object only
	 * when json is null.
	 */
	private static JSONObject toSplashJson(AdInfo.AdSplashInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
        // Logo position, mute, both display times and the click-button switch are written without
        // a condition, because these are the fields that have explicit fallbacks on the read side.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 29), info.logoPosition);
		JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 200), info.mute);
		if (info.skipType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 169), info.skipType);
		}
		// Both null and empty strings are left out; the reader turns a missing key or the text
		// "null" into an empty string.
		if (info.skipTips != null && !info.skipTips.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 105), info.skipTips);
		}
		if (info.speakerMuteIconUrl != null && !info.speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 162), info.speakerMuteIconUrl);
		}
		if (info.speakerIconUrl != null && !info.speakerIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 178), info.speakerIconUrl);
		}
        JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 233), info.imageDisplaySecond);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 234), info.videoDisplaySecond);
		if (info.countdownShow != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 55), info.countdownShow);
		}
		if (info.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 232), info.fullScreenClickSwitch);
		}
		if (info.skipButtonPosition != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 242), info.skipButtonPosition);
		}
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 176),
			info.splashShowClickButtonSwitch);
		if (info.skipSecond != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 120), info.skipSecond);
		}
		if (info.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 40), info.impressionStatisticalChangeSwitch);
		}
		// This is an exact comparison with 0d. NaN never equals 0, so a NaN value is still
		// written.
		if (info.impressionLimitSize != 0d) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 5), info.impressionLimitSize);
		}
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 189),
			info.cutRuleInfo);
		return json;
	}

	/**
	 * The model is cast without a check, so passing any other JsonModel throws ClassCastException.
	 */
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseSplashInfo((AdInfo.AdSplashInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toSplashJson((AdInfo.AdSplashInfo) model, json);
	}
}
