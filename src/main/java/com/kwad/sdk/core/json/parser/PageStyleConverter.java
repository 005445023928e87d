/*
 * Moves the ad style and page type integers of a page-style model between the model and a
 * JSONObject. Parsing ignores a null object and reads missing keys as 0. Serialising writes only
 * non-zero values into the given object, or into a new one when null is passed, and returns that
 * object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PageStyleConverter implements JsonConverter {
	private static void parsePageStyle(com.kwad.components.core.page.model.PageStyle pageStyle, JSONObject json) {
		if (json == null) {
			return;
		}
		pageStyle.adStyle = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 125));
		pageStyle.pageType = json.optInt(StringDecoder.decodeString(new byte[]{}, 33));
	}

	private static JSONObject toJsonPageStyle(com.kwad.components.core.page.model.PageStyle pageStyle, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// For example, adStyle 3 and pageType 0 give one entry, for adStyle only.
		if (pageStyle.adStyle != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 186), pageStyle.adStyle);
		}
		if (pageStyle.pageType != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 241), pageStyle.pageType);
		}
		return json;
    }

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parsePageStyle((com.kwad.components.core.page.model.PageStyle) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJsonPageStyle((com.kwad.components.core.page.model.PageStyle) jsonModel, json);
	}
}
