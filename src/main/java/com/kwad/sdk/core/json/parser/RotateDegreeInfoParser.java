/*
 * Converts an AdMatrixInfo.RotateDegreeInfo, a pair of ints for rotation degree and direction, to
 * and from JSON; RotateInfo holds three of these as its x, y and z fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RotateDegreeInfoParser implements JsonConverter {
	private static void parseInfo(AdMatrixInfo.RotateDegreeInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// Either int reads as 0 when its key is missing or not numeric.
		info.rotateDegree = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 181));
		info.direction = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 155));
	}

	private static JSONObject buildJson(AdMatrixInfo.RotateDegreeInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// A zero is left out, and since a missing key parses back as 0, a degree or direction of 0
		// survives a round trip without any key.
		if(info.rotateDegree != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 20), info.rotateDegree);
		}
		if(info.direction != 0) {
			JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 142), info.direction);
		}
		return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel info, JSONObject jSONObject) {
		parseInfo((AdMatrixInfo.RotateDegreeInfo) info, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel info, JSONObject jSONObject) {
		return buildJson((AdMatrixInfo.RotateDegreeInfo) info, jSONObject);
	}
}
