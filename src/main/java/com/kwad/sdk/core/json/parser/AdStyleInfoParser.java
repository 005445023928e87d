/*
 * Converts an AdStyleInfo to and from a JSONObject for the JsonConverter interface; the public
 * methods cast the model and hand off to a private static reader and writer. The reader builds
 * five nested style models, each parsed from its own sub-object, plus one string and one boolean.
 * The writer emits the nested models unconditionally and the scalars only when non-empty or true.
 * Keys come from run-time calls to StringDecoder.decodeString and Base64Decryptor.decodeString.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdStyleInfoParser implements JsonConverter {
    /**
     * Returns early on null input, leaving every field as it was.
     */
    private static void parseStyleInfo(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each nested field gets a new instance before its parseJson call, so a missing sub-object
        // still leaves a non-null model in place.
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 168)));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 63)));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 24)));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 158)));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 83)));
        // optString returns an empty string for a missing key.
        adStyleInfo.playableExtraData = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 186));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            // Normalizing to an empty string means the writer, which skips null or empty text,
            // will not emit the literal word null.
            adStyleInfo.playableExtraData = "";
        }
        // A missing value reads as false, which the writer leaves out.
        adStyleInfo.slideClick = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 38));
    }

    private static JSONObject buildStyleInfo(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 13), adStyleInfo.playDetailInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 220), adStyleInfo.playEndInfo);
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 194), adStyleInfo.feedAdInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 159), adStyleInfo.adBrowseInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 190), adStyleInfo.extraDisplayInfo);
        String str = adStyleInfo.playableExtraData;
        // Only non-empty text is written; both null and the empty string leave the key out.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 144), adStyleInfo.playableExtraData);
        }
        if (adStyleInfo.slideClick) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 219), adStyleInfo.slideClick);
        }
        return jSONObject;
    }

    /**
     * Both entry points cast without checking, so passing any other JsonModel throws
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseStyleInfo((AdStyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildStyleInfo((AdStyleInfo) jsonModel, jSONObject);
    }
}
