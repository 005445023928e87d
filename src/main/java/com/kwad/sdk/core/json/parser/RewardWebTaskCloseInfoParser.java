/*
 * Reads and writes the two fields of an AdMatrixInfo.RewardWebTaskCloseInfo, a template id string
 * and an int card type, through JsonConverter methods that cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoParser implements JsonConverter {
	private static void parseInfo(AdMatrixInfo.RewardWebTaskCloseInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// A missing key yields an empty string, and a JSON null, which optString returns as the
		// text "null", is also turned into an empty string.
		info.templateId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 145));
		if(JSONObject.NULL.toString().equals(info.templateId)) {
			info.templateId = "";
		}
		// A missing or non-numeric value reads as 0.
		info.webConfirmCardType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 243));
	}

	private static JSONObject buildJson(AdMatrixInfo.RewardWebTaskCloseInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Empty and zero values are skipped, and parsing the result then gives back the same empty
		// string and 0.
		if(info.templateId != null && !info.templateId.equals("")) {
			JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 213), info.templateId);
		}
		if(info.webConfirmCardType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 211), info.webConfirmCardType);
		}
		return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel info, JSONObject jSONObject) {
		parseInfo((AdMatrixInfo.RewardWebTaskCloseInfo) info, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel info, JSONObject jSONObject) {
		return buildJson((AdMatrixInfo.RewardWebTaskCloseInfo) info, jSONObject);
	}
}
