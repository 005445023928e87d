/*
 * Copies the fields of a webview live-status model between the model and a JSONObject: a status
 * value, two durations, two counts and a display text for each count. parseLiveStatus reads each
 * field with opt getters, so a missing key yields 0 or an empty string instead of an exception.
 * toJsonLiveStatus adds a field only when it is non-zero, or non-empty text. A model at its
 * defaults therefore gives an empty new object, or leaves a passed-in object unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class LiveStatusConverter implements JsonConverter {
	private static void parseLiveStatus(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatus liveStatus, JSONObject json) {
		if (json == null) {
			return;
		}
		// optInt also accepts numeric strings and falls back to 0 when the key is missing or the
		// value cannot be read as a number.
		liveStatus.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 43));
		liveStatus.totalWatchingDuration = json.optLong(StringDecoder.decodeString(new byte[]{}, 171));
		liveStatus.watchingUserCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 163));
		liveStatus.displayWatchingUserCount = json.optString(Base64Decryptor.decodeString(new byte[]{}, 247));
		// optString yields the text "null" for a JSON null; store it as empty
		if (JSONObject.NULL.toString().equals(liveStatus.displayWatchingUserCount)) {
			liveStatus.displayWatchingUserCount = "";
		}
		liveStatus.liveDuration = json.optLong(StringDecoder.decodeString(new byte[]{}, 126));
		liveStatus.likeUserCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 97));
		liveStatus.displayLikeUserCount = json.optString(Base64Decryptor.decodeString(new byte[]{}, 22));
		// Same conversion of the text "null" to empty as for the watching-user display text.
		if (JSONObject.NULL.toString().equals(liveStatus.displayLikeUserCount)) {
			liveStatus.displayLikeUserCount = "";
		}
	}

	private static JSONObject toJsonLiveStatus(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatus liveStatus, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Zeros are skipped; on parsing, the absent key gives 0 again, so the numeric fields keep
		// their values over a round trip.
		if (liveStatus.status != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 79), liveStatus.status);
		}
		if (liveStatus.totalWatchingDuration != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 66), liveStatus.totalWatchingDuration);
		}
		if (liveStatus.watchingUserCount != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 34), liveStatus.watchingUserCount);
		}
		String displayWatchingUserCount = liveStatus.displayWatchingUserCount;
		// A null or empty display text is left out; on parsing, the absent key gives the empty
		// string, so a stored null comes back as empty rather than null.
		if (displayWatchingUserCount != null && !displayWatchingUserCount.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 115), liveStatus.displayWatchingUserCount);
		}
		if (liveStatus.liveDuration != 0) {
			JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 91), liveStatus.liveDuration);
		}
		if (liveStatus.likeUserCount != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 247), liveStatus.likeUserCount);
		}
		String displayLikeUserCount = liveStatus.displayLikeUserCount;
		if (displayLikeUserCount != null && !displayLikeUserCount.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 90), liveStatus.displayLikeUserCount);
		}
		return json;
    }

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseLiveStatus((com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatus) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJsonLiveStatus((com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatus) jsonModel, json);
	}
}
