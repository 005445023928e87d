/*
 * Converts TemplateInfo's single templateId string between the model and JSON, casting the
 * JsonModel and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TemplateInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class TemplateInfoJsonConverter implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseTemplate((TemplateInfo) jsonModel, jsonObject);
	}

	private static void parseTemplate(TemplateInfo templateInfo, JSONObject jSONObject) {
		// Null input returns early and keeps the current templateId.
		if (jSONObject == null) {
			return;
		}
		templateInfo.templateId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 124));
		// optString gives "" for a missing key but the text "null" for a JSON null, and this check
		// turns both into "".
		if (JSONObject.NULL.toString().equals(templateInfo.templateId)) {
			templateInfo.templateId = "";
		}
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return buildTemplate((TemplateInfo) jsonModel, jsonObject);
	}

	private static JSONObject buildTemplate(TemplateInfo templateInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Only a non-null, non-empty id is written, so an empty id leaves the target object
		// unchanged.
		if (templateInfo.templateId != null && !templateInfo.templateId.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 155), templateInfo.templateId);
		}
		return jSONObject;
	}
}
