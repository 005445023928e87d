/*
 * Reads and writes the single header-bar flag of an activity middle-page model against a
 * JSONObject, using keys produced at run time by two string decoders. parseJson and toJson cast
 * the generic model and pass it to the private helpers, so any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoConverter implements JsonConverter {
	private static void parseMiddlePageInfo(AdMatrixInfo.ActivityMiddlePageInfo middlePageInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// optBoolean gives false when the key is absent or not boolean-like, so a missing flag
		// reads as false.
		middlePageInfo.showHeaderBar = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 188));
	}

	private static JSONObject toJsonMiddlePageInfo(AdMatrixInfo.ActivityMiddlePageInfo middlePageInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only true is written; an absent key reads back as false, so the flag keeps its value
		// over a round trip.
		if (middlePageInfo.showHeaderBar) {
			JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 25), middlePageInfo.showHeaderBar);
		}
		return json;
    }

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseMiddlePageInfo((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJsonMiddlePageInfo((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
	}
}
