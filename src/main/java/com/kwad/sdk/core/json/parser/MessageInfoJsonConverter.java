/*
 * Converts a MessageInfo's single message string between the model and a JSONObject. parseJson and
 * toJson cast the JsonModel and delegate to static helpers, and StringDecoder.decodeString
 * produces the JSON key on each call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.MessageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class MessageInfoJsonConverter implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseMessage((MessageInfo) jsonModel, jsonObject);
	}

	private static void parseMessage(MessageInfo messageInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		messageInfo.message = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 249));
		// optString returns the text "null" for a JSON null value, so that text is reset to "",
		// the same value a missing key gives.
		if (JSONObject.NULL.toString().equals(messageInfo.message)) {
			messageInfo.message = "";
		}
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return buildMessage((MessageInfo) jsonModel, jsonObject);
	}

	private static JSONObject buildMessage(MessageInfo messageInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Null or empty messages are not written.
		if (messageInfo.message != null && !messageInfo.message.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 123), messageInfo.message);
		}
		return jSONObject;
	}
}
