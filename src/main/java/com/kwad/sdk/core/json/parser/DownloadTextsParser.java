/*
 * Maps the three text labels of an AdMatrixInfo.DownloadTexts to and from JSON. parseJson and
 * toJson cast the model and delegate to parseFields and buildJson, and the key names come from
 * decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class DownloadTextsParser implements JsonConverter {
	/**
	 * Leaves the instance untouched for a null object; otherwise each label is overwritten and
	 * becomes an empty string when its key is missing or holds JSON null, because the literal text
	 * of JSONObject.NULL is mapped to empty.
	 */
	private static void parseFields(AdMatrixInfo.DownloadTexts instance, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		instance.adActionDescription = jsonObject.optString(StringDecoder.decodeString(new byte[] {}, 74));
		if (JSONObject.NULL.toString().equals(instance.adActionDescription)) {
			instance.adActionDescription = "";
		}
		
		instance.installAppLabel = jsonObject.optString(StringDecoder.decodeString(new byte[] {}, 240));
		if (JSONObject.NULL.toString().equals(instance.installAppLabel)) {
			instance.installAppLabel = "";
		}
		
		instance.openAppLabel = jsonObject.optString(Base64Decryptor.decodeString(new byte[] {}, 92));
		if (JSONObject.NULL.toString().equals(instance.openAppLabel)) {
			instance.openAppLabel = "";
		}
		
	}
	
	/**
	 * Adds a key only for labels that are non-null and non-empty, writing into the given object or
	 * a new one, and returns that object.
	 */
	private static JSONObject buildJson(AdMatrixInfo.DownloadTexts instance, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		
		if (instance.adActionDescription != null && !instance.adActionDescription.equals("")) {
			JsonUtils.putValue(jsonObject,
					StringDecoder.decodeString(new byte[] {},
					 132),
					instance.adActionDescription);
		}
		
		if (instance.installAppLabel != null && !instance.installAppLabel.equals("")) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 125),
					instance.installAppLabel);
		}
		
		if (instance.openAppLabel != null && !instance.openAppLabel.equals("")) {
			JsonUtils.putValue(jsonObject,
					StringDecoder.decodeString(new byte[] {},
					 205),
					instance.openAppLabel);
		}
		
		return jsonObject;
	}
	
	@Override
	public final void parseJson(JsonModel instance, JSONObject jsonObject) {
		// Throws ClassCastException if the model is not a DownloadTexts.
		parseFields(((AdMatrixInfo.DownloadTexts) instance), jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
		return buildJson(((AdMatrixInfo.DownloadTexts) instance), jsonObject);
	}
}
