/*
 * Reads and writes the four corner values of the web card video-position corner model as doubles
 * in a JSONObject. The generic parseJson and toJson entry points cast the model and pass it to the
 * private helpers. Those helpers do nothing on a null input object and create a new output object
 * when none is supplied.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class VideoPositionCornerConverter implements JsonConverter {
	private static void parseCorners(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel model, JSONObject json) {
		if (json == null) {
			return;
		}
		// optDouble returns NaN, not 0, when the key is absent or the value is not numeric, so a
		// missing corner is stored as NaN.
		model.topLeft = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 120));
		model.topRight = json.optDouble(StringDecoder.decodeString(new byte[]{}, 133));
		model.bottomRight = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 162));
		model.bottomLeft = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 117));
	}

	private static JSONObject toJsonCorners(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A corner of exactly 0.0 is skipped. NaN compares unequal to 0.0, so a corner read from a
		// missing key passes this test and is handed to putValue.
		if (model.topLeft != 0.0d) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 34), model.topLeft);
		}
		if (model.topRight != 0.0d) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 212), model.topRight);
		}
		if (model.bottomRight != 0.0d) {
			JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 69), model.bottomRight);
		}
		if (model.bottomLeft != 0.0d) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 37), model.bottomLeft);
		}
		return json;
    }

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseCorners((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJsonCorners((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, json);
	}
}
