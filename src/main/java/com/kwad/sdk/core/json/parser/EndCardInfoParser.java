/*
 * Converts the two integer fields of an AdMatrixInfo.EndCardInfo to and from JSON through
 * parseJson and toJson, which cast the model and delegate to parseFields and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class EndCardInfoParser implements JsonConverter {
	private static void parseFields(AdMatrixInfo.EndCardInfo instance, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		// optInt gives 0 for a missing or non-numeric value, and a fractional number is truncated
		// to an int.
		instance.cardShowPlayCount = jsonObject.optInt(Base64Decryptor.decodeString(new byte[] {}, 47));
		
		instance.cardType = jsonObject.optInt(StringDecoder.decodeString(new byte[] {}, 46));
		
	}
	
	private static JSONObject buildJson(AdMatrixInfo.EndCardInfo instance, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		
		// Zero counts as unset and is omitted, so a field that parsed as 0 from a missing key
		// produces no key here; negative values are still written.
		if (instance.cardShowPlayCount != 0) {
			JsonUtils.putValue(jsonObject,
					Base64Decryptor.decodeString(new byte[] {},
					 64),
					instance.cardShowPlayCount);
		}
		
		if (instance.cardType != 0) {
			JsonUtils.putValue(jsonObject,
					StringDecoder.decodeString(new byte[] {},
					 252),
					instance.cardType);
		}
		
		return jsonObject;
	}
	
	@Override
	public final void parseJson(JsonModel instance, JSONObject jsonObject) {
		// Throws ClassCastException for any model other than EndCardInfo.
		parseFields(((AdMatrixInfo.EndCardInfo) instance), jsonObject);
	}
	
	@Override
	public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
		return buildJson(((AdMatrixInfo.EndCardInfo) instance), jsonObject);
	}
}
