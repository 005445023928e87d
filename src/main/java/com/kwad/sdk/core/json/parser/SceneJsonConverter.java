/*
 * Maps a SceneImpl to and from JSON. It covers scalar ids, sizes and counts, several strings, and
 * four nested models (URLPackage, AdLabelImpl, SplashExtraDataImpl, NativeAdExtraDataImpl) that
 * are parsed through their own parseJson and written through JsonUtils.putModel. parseJson and
 * toJson cast the JsonModel and delegate to static helpers. Each JSON key is produced by
 * StringDecoder.decodeString when its line runs.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class SceneJsonConverter implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
		parseScene((SceneImpl) jsonModel, jsonObject);
	}

	/**
	 * A null object leaves the scene untouched. Otherwise every listed field is overwritten, so a
	 * value from an earlier parse does not survive when its key is now absent.
	 */
	private static void parseScene(SceneImpl scene, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// A new URLPackage replaces any existing one on each parse. optJSONObject returns null for
		// a missing or non-object value, and that null is handed to the nested parseJson as is.
		scene.urlPackage = new URLPackage();
		scene.urlPackage.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 62)));
		// optLong and optInt fall back to 0 when a key is absent or cannot be read as a number,
		// which is also the value toJson skips.
		scene.posId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 18));
		scene.entryScene = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 65));
		scene.adNum = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 20));
		scene.action = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 85));
		scene.width = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 15));
		scene.height = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 92));
		scene.adStyle = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 242));
		scene.screenOrientation = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 207));
		// The label, splash and native extras follow the same pattern as urlPackage: each is
		// freshly created even when no matching key exists.
		scene.mKsAdLabel = new AdLabelImpl();
		scene.mKsAdLabel.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 77)));
		scene.splashExtraData = new SplashExtraDataImpl();
		scene.splashExtraData.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 158)));
		scene.nativeAdExtraData = new NativeAdExtraDataImpl();
		scene.nativeAdExtraData.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 130)));
		scene.promoteId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 131));
		// optString returns JSON null as the text "null", which is mapped to "", the same value an
		// absent key gives.
		if (JSONObject.NULL.toString().equals(scene.promoteId)) {
			scene.promoteId = "";
		}
		scene.comment = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 83));
		if (JSONObject.NULL.toString().equals(scene.comment)) {
			scene.comment = "";
		}
		scene.userCommRateBuying = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 136));
		scene.userCommRateSharing = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 48));
		scene.backUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 218));
		if (JSONObject.NULL.toString().equals(scene.backUrl)) {
			scene.backUrl = "";
		}
		scene.bidResponse = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 29));
		if (JSONObject.NULL.toString().equals(scene.bidResponse)) {
			scene.bidResponse = "";
		}
		scene.bidResponseV2 = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 109));
		if (JSONObject.NULL.toString().equals(scene.bidResponseV2)) {
			scene.bidResponseV2 = "";
		}
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
		return buildScene((SceneImpl) jsonModel, jsonObject);
	}

	private static JSONObject buildScene(SceneImpl scene, JSONObject jSONObject) {
		// A null target gets a new object. Otherwise fields are added into the caller's object and
		// that same instance is returned.
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Nested models are passed to JsonUtils.putModel without a check, unlike the scalars
		// below.
		JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 52), scene.urlPackage);
		// Zero scalars are omitted. For example, posId 0 writes nothing, and parseScene reading
		// the absent key gets 0 back from optLong.
		if (scene.posId != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 102), scene.posId);
		}
		if (scene.entryScene != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 206), scene.entryScene);
		}
		if (scene.adNum != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 16), scene.adNum);
		}
		if (scene.action != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 98), scene.action);
		}
		if (scene.width != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 128), scene.width);
		}
		if (scene.height != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 158), scene.height);
		}
		if (scene.adStyle != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 46), scene.adStyle);
		}
		if (scene.screenOrientation != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 245), scene.screenOrientation);
		}
		JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 155), scene.mKsAdLabel);
		JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 118), scene.splashExtraData);
		JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 174), scene.nativeAdExtraData);
		// Strings are written only when non-null and non-empty, so both "" and null drop out and
		// parse back as "".
		if (scene.promoteId != null && !scene.promoteId.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 207), scene.promoteId);
		}
		if (scene.comment != null && !scene.comment.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 115), scene.comment);
		}
		// The two rate fields follow the same skip-on-zero rule as the ids above.
		if (scene.userCommRateBuying != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 36), scene.userCommRateBuying);
		}
		if (scene.userCommRateSharing != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 152), scene.userCommRateSharing);
		}
		if (scene.backUrl != null && !scene.backUrl.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 18), scene.backUrl);
		}
		if (scene.bidResponse != null && !scene.bidResponse.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 209), scene.bidResponse);
		}
		if (scene.bidResponseV2 != null && !scene.bidResponseV2.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 64), scene.bidResponseV2);
		}
		return jSONObject;
	}
}
