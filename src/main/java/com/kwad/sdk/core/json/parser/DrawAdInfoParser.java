/*
 * Reads and writes the single forcedWatch flag of a draw-ad play detail, with the JsonConverter
 * methods casting the model and delegating to parseFields and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonConverter {
	private static void parseFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo instance, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		// False when the key is missing or not a boolean; a null object skips this and keeps the
		// current value.
		instance.forcedWatch = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[] {}, 250));
		
	}
	
	private static JSONObject buildJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo instance, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		
		// Only a true flag is emitted, so a false value leaves the output without this key.
		if (instance.forcedWatch) {
			JsonUtils.putValue(jsonObject,
					StringDecoder.decodeString(new byte[] {},
					 11),
					instance.forcedWatch);
		}
		
		return jsonObject;
	}
	
	@Override
	public final void parseJson(JsonModel instance, JSONObject jsonObject) {
		parseFields(((AdStyleInfo.PlayDetailInfo.DrawAdInfo) instance), jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
		return buildJson(((AdStyleInfo.PlayDetailInfo.DrawAdInfo) instance), jsonObject);
	}
}
