/*
 * Converts the two button titles of a live-reservation play-end model to and from JSON. Unlike
 * most fields in these converters, both titles are read with a fallback text and written without
 * any empty or zero check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class LiveReservationPlayEndInfoConverter implements JsonConverter {
	private static void parseReservationPlayEnd(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo info, JSONObject json) {
		if (json == null) {
			return;
		}
		// The second argument is returned when the key is absent, so a missing title takes that
		// decoded text rather than the empty string.
		info.detailBtnTitle = json.optString(Base64Decryptor.decodeString(new byte[]{}, 194), new String(Base64Decryptor.decodeString(new byte[]{}, 139)));
		info.reservationBtnTitle = json.optString(StringDecoder.decodeString(new byte[]{}, 67), new String(StringDecoder.decodeString(new byte[]{}, 176)));
	}

	private static JSONObject toJsonReservationPlayEnd(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Both titles go to putValue on every call, with no check for null or empty text.
		JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 29), info.detailBtnTitle);
		JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 240), info.reservationBtnTitle);
		return json;
    }

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseReservationPlayEnd((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJsonReservationPlayEnd((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, json);
	}
}
