/*
 * Converts an AdMatrixInfo.RotateInfo, holding a title, a subtitle, download texts and three
 * RotateDegreeInfo objects for x, y and z, to and from JSON. The two strings are handled here;
 * each nested model is created fresh, filled by its own parseJson, and written back through
 * JsonUtils.putModel. The JsonConverter methods only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonConverter {
	private static void parseInfo(AdMatrixInfo.RotateInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// A JSON null shows up as the text "null" from optString and is cleared to an empty
		// string.
		info.title = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 232));
		if(JSONObject.NULL.toString().equals(info.title)) {
			info.title = "";
		}
		info.subTitle = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 132));
		if(JSONObject.NULL.toString().equals(info.subTitle)) {
			info.subTitle = "";
		}
		// Each nested model is replaced by a new instance on every parse, whether or not its key
		// exists, so values from an earlier parse never carry over; optJSONObject hands null to
		// parseJson when the key is missing or not an object.
		info.downloadTexts = new AdMatrixInfo.DownloadTexts();
		info.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 124)));
		info.x = new AdMatrixInfo.RotateDegreeInfo();
		info.x.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 77)));
		info.y = new AdMatrixInfo.RotateDegreeInfo();
		info.y.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 133)));
		info.z = new AdMatrixInfo.RotateDegreeInfo();
		info.z.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 200)));
	}

	private static JSONObject buildJson(AdMatrixInfo.RotateInfo info, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Strings are written only when non-empty, while the four nested models are always passed
		// to putModel.
		if(info.title != null && !info.title.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 208), info.title);
		}
		if(info.subTitle != null && !info.subTitle.equals("")) {
			JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 27), info.subTitle);
		}
		JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 184), info.downloadTexts);
		JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 116), info.x);
		JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 120), info.y);
		JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 42), info.z);
		return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel info, JSONObject jSONObject) {
		parseInfo((AdMatrixInfo.RotateInfo) info, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel info, JSONObject jSONObject) {
		return buildJson((AdMatrixInfo.RotateInfo) info, jSONObject);
	}
}
