/*
 * Maps the duration and count of a fullscreen model to and from a JSONObject. Parsing does nothing
 * on a null object and otherwise fills both fields. Serialising adds only non-zero fields, either
 * to a new JSONObject when none is passed or to the caller's object, and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class FullscreenInfoConverter implements JsonConverter {
	private static void parseFullscreenInfo(com.kwad.components.ad.fullscreen.model.FullscreenInfo info, JSONObject json) {
		if (json == null) {
			return;
		}
		// optLong and optInt turn missing or non-numeric values into 0, overwriting whatever the
		// model held.
		info.duration = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 1));
		info.count = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 189));
	}

	private static JSONObject toJsonFullscreenInfo(com.kwad.components.ad.fullscreen.model.FullscreenInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Zero is left out; because optLong reads an absent key as 0, a duration of 0 still comes
		// back as 0.
		if (info.duration != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 123), info.duration);
		}
		if (info.count != 0) {
			JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 108), info.count);
		}
		return json;
    }

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseFullscreenInfo((com.kwad.components.ad.fullscreen.model.FullscreenInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJsonFullscreenInfo((com.kwad.components.ad.fullscreen.model.FullscreenInfo) jsonModel, json);
	}
}
