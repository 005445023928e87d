/*
 * Reads and writes an AdStatusInfo model as a JSONObject, covering six fields with keys that are
 * decoded at run time. parseJson and toJson cast the model and hand it to stateless private
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdStatusInfoParser implements JsonConverter {

	/**
	 * When json is null, the method returns early and info is left unchanged. Missing keys read as
	 * false or 0, since none of these optX calls passes a fallback.
	 */
	private static void parseStatusInfo(AdStatusInfo info, JSONObject json) {
		if (json == null) {
			return;
		}
		info.loadFromCache = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 198));
		info.loadDataTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 94));
		info.downloadFinishTime = json.optLong(Base64Decryptor.decrypt(new byte[]{}, 174));
		info.downloadType = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 136));
		info.downloadSize = json.optLong(Base64Decryptor.decrypt(new byte[]{}, 165));
		info.downloadStatus = json
            .optInt(StringDecoder.decodeString(new byte[]{}, 242));
	}

	/**
	 * Each field is written only when it is true or non-zero. A model whose fields are all false
	 * or zero therefore adds no keys to the object.
	 */
	private static JSONObject toStatusJson(AdStatusInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (info.loadFromCache) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 186), info.loadFromCache);
		}
		if (info.loadDataTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 161), info.loadDataTime);
		}
		if (info.downloadFinishTime != 0L) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 8), info.downloadFinishTime);
		}
		if (info.downloadType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 52), info.downloadType);
		}
		if (info.downloadSize != 0L) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 208), info.downloadSize);
		}
		if (info.downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 211), info.downloadStatus);
		}
		return json;
	}

	/**
	 * Both overrides cast the model to AdStatusInfo without a type check, so any other JsonModel
	 * throws ClassCastException.
	 */
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseStatusInfo((AdStatusInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toStatusJson((AdStatusInfo) model, json);
	}
}
