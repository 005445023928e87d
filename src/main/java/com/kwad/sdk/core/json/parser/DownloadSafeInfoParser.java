/*
 * Converts an AdInfo.DownloadSafeInfo to and from a JSONObject for the JsonConverter interface,
 * where parseJson and toJson only cast the model and hand off to the private parseFields and
 * buildJson. parseFields overwrites each field using org.json's opt accessors, so a missing or
 * mistyped value becomes an empty string, zero, false or a decoded default instead of throwing.
 * buildJson writes back only fields that hold a non-default value, except the two switches and the
 * compliance model, which are always written. Every key name comes from a decoder call rather than
 * a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class DownloadSafeInfoParser implements JsonConverter {
	/**
	 * Fills the given model in place; a null object returns at once and leaves every field of the
	 * instance as it was.
	 */
	private static void parseFields(AdInfo.DownloadSafeInfo instance, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		// optString gives an empty string when the key is absent, but for a JSON null it returns
		// the text of JSONObject.NULL, so the check below turns that into an empty string; a real
		// string value equal to that text is emptied as well.
		instance.permissionInfo = jsonObject.optString(Base64Decryptor.decodeString(new byte[] {}, 161));
		if (JSONObject.NULL.toString().equals(instance.permissionInfo)) {
			instance.permissionInfo = "";
		}
		
		instance.appName = jsonObject.optString(Base64Decryptor.decodeString(new byte[] {}, 230));
		if (JSONObject.NULL.toString().equals(instance.appName)) {
			instance.appName = "";
		}
		
		instance.corporationName = jsonObject.optString(StringDecoder.decodeString(new byte[] {}, 205));
		if (JSONObject.NULL.toString().equals(instance.corporationName)) {
			instance.corporationName = "";
		}
		
		// optLong yields 0 when the key is missing or its value can't be read as a number, and
		// buildJson then leaves the size out.
		instance.packageSize = jsonObject.optLong(Base64Decryptor.decodeString(new byte[] {}, 144));
		
		instance.appVersion = jsonObject.optString(Base64Decryptor.decodeString(new byte[] {}, 237));
		if (JSONObject.NULL.toString().equals(instance.appVersion)) {
			instance.appVersion = "";
		}
		
		instance.appPrivacyUrl = jsonObject.optString(StringDecoder.decodeString(new byte[] {}, 218));
		if (JSONObject.NULL.toString().equals(instance.appPrivacyUrl)) {
			instance.appPrivacyUrl = "";
		}
		
		instance.appPermissionInfoUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[] {}, 141));
		if (JSONObject.NULL.toString().equals(instance.appPermissionInfoUrl)) {
			instance.appPermissionInfoUrl = "";
		}
		
		instance.introductionInfo = jsonObject.optString(StringDecoder.decodeString(new byte[] {}, 1));
		if (JSONObject.NULL.toString().equals(instance.introductionInfo)) {
			instance.introductionInfo = "";
		}
		
		instance.introductionInfoUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[] {}, 40));
		if (JSONObject.NULL.toString().equals(instance.introductionInfoUrl)) {
			instance.introductionInfoUrl = "";
		}
		
		// optBoolean without a default yields false for a missing or non-boolean value, the same
		// value buildJson treats as unset.
		instance.secWindowPopNoWifiSwitch = jsonObject.optBoolean(StringDecoder.decodeString(new byte[] {}, 20));
		
		instance.secWindowPopSwitch = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[] {}, 205));
		
		// The fallback for a missing key is built from decoded text; Boolean's string constructor
		// makes it true only if that text equals true ignoring case, and false otherwise.
		instance.downloadPauseEnable = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[] {}, 176), new Boolean(Base64Decryptor.decodeString(new byte[] {}, 249)));
		
		instance.windowPopUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[] {}, 161));
		if (JSONObject.NULL.toString().equals(instance.windowPopUrl)) {
			instance.windowPopUrl = "";
		}
		
		instance.webPageTipbarSwitch = jsonObject.optBoolean(StringDecoder.decodeString(new byte[] {}, 140), new Boolean(Base64Decryptor.decodeString(new byte[] {}, 125)));
		
		instance.webPageTipbarText = jsonObject.optString(Base64Decryptor.decodeString(new byte[] {}, 121));
		if (JSONObject.NULL.toString().equals(instance.webPageTipbarText)) {
			instance.webPageTipbarText = "";
		}
		
		instance.autoDownloadUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[] {}, 13));
		if (JSONObject.NULL.toString().equals(instance.autoDownloadUrl)) {
			instance.autoDownloadUrl = "";
		}
		
		// A fresh ComplianceInfo replaces any earlier one before parsing, even when optJSONObject
		// returns null because the key is absent or not an object; how that nested parse handles
		// null is up to ComplianceInfo.
		instance.complianceInfo = new AdInfo.ComplianceInfo();
		instance.complianceInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[] {}, 220)));
		
		instance.recordNumber = jsonObject.optString(Base64Decryptor.decodeString(new byte[] {}, 100));
		if (JSONObject.NULL.toString().equals(instance.recordNumber)) {
			instance.recordNumber = "";
		}
		
	}
	
	/**
	 * Writes into the caller's object when one is given, so keys already in it stay unless
	 * overwritten, and returns that same object; a null argument gets a new JSONObject.
	 */
	private static JSONObject buildJson(AdInfo.DownloadSafeInfo instance, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		
		// Null and empty strings are skipped, so a field emptied by parseFields from a JSON null
		// produces no key at all rather than an empty value.
		if (instance.permissionInfo != null && !instance.permissionInfo.equals("")) {
			JsonUtils.putValue(jsonObject,
					StringDecoder.decodeString(new byte[] {},
					 35),
					instance.permissionInfo);
		}
		
		if (instance.appName != null && !instance.appName.equals("")) {
			JsonUtils.putValue(jsonObject,
					StringDecoder.decodeString(new byte[] {},
					 94),
					instance.appName);
		}
		
		if (instance.corporationName != null && !instance.corporationName.equals("")) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 174),
					instance.corporationName);
		}
		
		// Zero is treated as unset and omitted, while a negative size would still be written.
		if (instance.packageSize != 0) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 133),
					instance.packageSize);
		}
		
		if (instance.appVersion != null && !instance.appVersion.equals("")) {
			JsonUtils.putValue(jsonObject,
					StringDecoder.decodeString(new byte[] {},
					 187),
					instance.appVersion);
		}
		
		if (instance.appPrivacyUrl != null && !instance.appPrivacyUrl.equals("")) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 65),
					instance.appPrivacyUrl);
		}
		
		if (instance.appPermissionInfoUrl != null && !instance.appPermissionInfoUrl.equals("")) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 116),
					instance.appPermissionInfoUrl);
		}
		
		if (instance.introductionInfo != null && !instance.introductionInfo.equals("")) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 56),
					instance.introductionInfo);
		}
		
		if (instance.introductionInfoUrl != null && !instance.introductionInfoUrl.equals("")) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 251),
					instance.introductionInfoUrl);
		}
		
		// Only true is written; false, the optBoolean default, produces no key.
		if (instance.secWindowPopNoWifiSwitch) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 250),
					instance.secWindowPopNoWifiSwitch);
		}
		
		if (instance.secWindowPopSwitch) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 53),
					instance.secWindowPopSwitch);
		}
		
		// Written unconditionally, unlike the other booleans, so a false value appears explicitly
		// in the output.
		JsonUtils.putValue(jsonObject,
				StringDecoder.decodeString(new byte[] {},
				 115),
				instance.downloadPauseEnable);
		
		if (instance.windowPopUrl != null && !instance.windowPopUrl.equals("")) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 224),
					instance.windowPopUrl);
		}
		
		JsonUtils.putValue(jsonObject,
				Base64Decryptor.decodeString(new byte[] {},
				 102),
				instance.webPageTipbarSwitch);
		
		if (instance.webPageTipbarText != null && !instance.webPageTipbarText.equals("")) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 12),
					instance.webPageTipbarText);
		}
		
		if (instance.autoDownloadUrl != null && !instance.autoDownloadUrl.equals("")) {
			JsonUtils.putValue(jsonObject,
					StringDecoder.decodeString(new byte[] {},
					 213),
					instance.autoDownloadUrl);
		}
		
		// Handed to putModel with no null check here, unlike the string fields above.
		JsonUtils.putModel(jsonObject,
				StringDecoder.decodeString(new byte[] {},
				 71),
				instance.complianceInfo);
		
		if (instance.recordNumber != null && !instance.recordNumber.equals("")) {
			JsonUtils.putValue(jsonObject,
					StringDecoder.decodeString(new byte[] {},
					 230),
					instance.recordNumber);
		}
		
		return jsonObject;
	}
	
	@Override
	public final void parseJson(JsonModel instance, JSONObject jsonObject) {
		// The cast throws ClassCastException for any JsonModel that is not a DownloadSafeInfo.
		parseFields(((AdInfo.DownloadSafeInfo) instance), jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
		return buildJson(((AdInfo.DownloadSafeInfo) instance), jsonObject);
	}
}
