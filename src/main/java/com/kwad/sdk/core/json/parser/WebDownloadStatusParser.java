/*
 * Converts the status and progress integers of a WebViewStatusInfo from the web download handler
 * to and from JSON, with parseJson and toJson casting the model and delegating to parseFields and
 * buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jsbridge.WebDownloadHandler.WebViewStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WebDownloadStatusParser implements JsonConverter {
	/**
	 * A null object leaves status and progress as they were; otherwise each becomes 0 when its key
	 * is missing or not numeric.
	 */
	private static void parseFields(WebViewStatusInfo instance, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		instance.status = jsonObject.optInt(Base64Decryptor.decodeString(new byte[] {}, 153));
		
		instance.progress = jsonObject.optInt(StringDecoder.decodeString(new byte[] {}, 141));
		
	}
	
	/**
	 * Writes into the given object or a new one; a status or progress of 0 is treated as unset and
	 * gets no key, so a reader of the result must take a missing key as 0.
	 */
	private static JSONObject buildJson(WebViewStatusInfo instance, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		
		if (instance.status != 0) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 208),
					instance.status);
		}
		
		if (instance.progress != 0) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 34),
					instance.progress);
		}
		
		return jsonObject;
	}
	
	@Override
	public final void parseJson(JsonModel instance, JSONObject jsonObject) {
		// Throws ClassCastException for any other model type.
		parseFields(((WebViewStatusInfo) instance), jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
		return buildJson(((WebViewStatusInfo) instance), jsonObject);
	}
}
