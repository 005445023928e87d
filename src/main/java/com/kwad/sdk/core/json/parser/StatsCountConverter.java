/*
 * Serialises the total, success and fail counters of a stats model to and from a JSONObject. The
 * three counters are read and written independently, and nothing here checks that success and fail
 * add up to the total.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class StatsCountConverter implements JsonConverter {
	private static void parseStatsCount(com.kwad.sdk.utils.stats.StatsCount stats, JSONObject json) {
		if (json == null) {
			return;
		}
		// optInt returns 0 for an absent key, so counters missing from the input are reset to 0
		// rather than keeping their earlier values.
		stats.totalCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 197));
		stats.successCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 179));
		stats.failCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 210));
	}

	private static JSONObject toJsonStatsCount(com.kwad.sdk.utils.stats.StatsCount stats, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Zero counters are omitted, so total 5, success 5 and fail 0 give an object with two
		// entries.
		if (stats.totalCount != 0) {
			JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 56), stats.totalCount);
		}
		if (stats.successCount != 0) {
			JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 178), stats.successCount);
		}
		if (stats.failCount != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 157), stats.failCount);
		}
		return json;
    }

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseStatsCount((com.kwad.sdk.utils.stats.StatsCount) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJsonStatsCount((com.kwad.sdk.utils.stats.StatsCount) jsonModel, json);
	}
}
