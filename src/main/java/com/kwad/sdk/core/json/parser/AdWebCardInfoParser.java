/*
 * Maps an AdWebCardInfo, nested in AdStyleInfo.PlayEndInfo, to and from a JSONObject. parseJson
 * fills the two type codes and the two time fields as longs and the play count as an int, each
 * defaulting to 0. toJson emits only non-zero numbers and non-empty strings. Both public methods
 * cast the model, so another model type raises ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdWebCardInfoParser implements JsonConverter {
    private static void parseJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jsonObject) {
        // A null JSONObject leaves the card info unchanged.
        if (jsonObject == null) {
            return;
        }
        // optLong returns 0 for a missing key or a non-numeric value, so 0 stands for both an
        // absent and an unreadable value.
        adWebCardInfo.typeLandscape = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 170));
        adWebCardInfo.typePortrait = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 117));
        // A JSON null comes back from optString as the text "null"; it is cleared to "" so cardUrl
        // and cardData never hold that text after parsing.
        adWebCardInfo.cardUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        adWebCardInfo.cardShowPlayCount = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 120));
        adWebCardInfo.cardShowTime = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 223));
        adWebCardInfo.cardDelayTime = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 168));
    }

    /**
     * With a null target a new JSONObject is made and returned; otherwise keys go into the given
     * object, which is returned.
     */
    private static JSONObject writeJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 19), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 130), adWebCardInfo.typePortrait);
        }
        // The null check comes first, so a null cardUrl is skipped rather than causing equals to
        // throw.
        if (adWebCardInfo.cardUrl != null && !adWebCardInfo.cardUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 30), adWebCardInfo.cardUrl);
        }
        if (adWebCardInfo.cardData != null && !adWebCardInfo.cardData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 57), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 116), adWebCardInfo.cardShowPlayCount);
        }
        // Long values are compared with 0 the same way as ints, so a show time of 0 is left out of
        // the output.
        if (adWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 215), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 202), adWebCardInfo.cardDelayTime);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jsonObject);
    }
}
