/*
 * Carries the single text field of a tachikoma string model between the model and a JSONObject.
 * Parsing turns a missing key or a JSON null into the empty string. Serialising writes the text
 * only when it is neither null nor empty, so empty text and a missing key end up the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaStringConverter implements JsonConverter {
	private static void parseTachikomaString(com.kwad.components.core.webview.tachikoma.model.TachikomaString tachikomaString, JSONObject json) {
		if (json == null) {
			return;
		}
		// optString returns the empty string when the key is absent.
		tachikomaString.text = json.optString(Base64Decryptor.decodeString(new byte[]{}, 61));
		// optString yields the text "null" for a JSON null; store it as empty
		if (JSONObject.NULL.toString().equals(tachikomaString.text)) {
			tachikomaString.text = "";
		}
	}

	private static JSONObject toJsonTachikomaString(com.kwad.components.core.webview.tachikoma.model.TachikomaString tachikomaString, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		String text = tachikomaString.text;
		// Null and empty both skip the put; after parsing, either comes back as the empty string.
		if (text != null && !text.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 132), tachikomaString.text);
		}
		return json;
    }

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseTachikomaString((com.kwad.components.core.webview.tachikoma.model.TachikomaString) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJsonTachikomaString((com.kwad.components.core.webview.tachikoma.model.TachikomaString) jsonModel, json);
	}
}
