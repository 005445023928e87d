/*
 * Copies bid fields between an AdBid and a JSONObject in both directions. parseJson reads each
 * field with the opt getters, so absent keys fall back to zero or an empty string, and it turns
 * the text "null" into an empty string for the two string fields. toJson writes only non-zero
 * numbers and non-empty strings into the passed object, or into a new one when that is null, and
 * returns it. Both entry points cast the JsonModel to AdBid, so any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdBidJsonParser implements JsonConverter {
    /**
     * A null object leaves every field of adBid unchanged. Otherwise all five fields are
     * overwritten, and missing keys write their defaults.
     */
    private static void fillFromJson(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adBid.creativeId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 87));
        adBid.ecpm = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 32));
        adBid.bidEcpm = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 75));
        adBid.winNoticeUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 251));
        // optString returns a JSON null value as the text "null", and a literal "null" string
        // reads the same way. Comparing with JSONObject.NULL.toString() maps either case back to
        // an empty string.
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 7));
        // The test is inverted: it returns early when materialId holds any other text, and only
        // falls through to clear it when it equals "null".
        if (!JSONObject.NULL.toString().equals(adBid.materialId)) {
            return;
        }
        adBid.materialId = "";
    }

    /**
     * Null, zero and empty fields are skipped, so defaults are never written; for example, a bid
     * with ecpm 0 produces no ecpm key at all.
     */
    private static JSONObject writeToJson(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adBid.creativeId != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 87), adBid.creativeId);
        }
        if (adBid.ecpm != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 36), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 33), adBid.bidEcpm);
        }
        String str = adBid.winNoticeUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 185), adBid.winNoticeUrl);
        }
        String str2 = adBid.materialId;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 110), adBid.materialId);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdBid) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdBid) jsonModel, jSONObject);
    }
}
