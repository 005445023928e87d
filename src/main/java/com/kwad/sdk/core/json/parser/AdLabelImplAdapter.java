/*
 * Maps the fields of an AdLabelImpl between the model and a JSONObject for the JsonConverter
 * interface. The parser fills two ints, five strings and a long using the opt methods, with no
 * decoded defaults, so a missing key gives 0 or "". The serializer writes each field only when it
 * is nonzero or a non-empty string. The two public methods cast the JsonModel and delegate to
 * these static helpers, and all keys are decoded at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdLabelImplAdapter implements JsonConverter {
    /**
     * Does nothing when given null. Otherwise every listed field is overwritten, with 0, 0L or ""
     * for absent keys.
     */
    private static void parseLabel(AdLabelImpl adLabelImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adLabelImpl.thirdAge = jsonObject.optInt(StringDecoder.decodeString(
                new byte[]{}, 107));
        adLabelImpl.thirdGender = jsonObject.optInt(StringDecoder.decodeString(
                new byte[]{}, 235));
        adLabelImpl.thirdInterest = jsonObject.optString(
                Base64Decryptor.decodeString(
                        new byte[]{}, 82));
        // A JSON null comes back from optString as the text "null". Each string field replaces
        // that with "", which the serializer then omits.
        if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
            adLabelImpl.thirdInterest = "";
        }
        adLabelImpl.prevTitle = jsonObject.optString(
                StringDecoder.decodeString(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
            adLabelImpl.prevTitle = "";
        }
        adLabelImpl.postTitle = jsonObject.optString(
                Base64Decryptor.decodeString(
                        new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
            adLabelImpl.postTitle = "";
        }
        adLabelImpl.historyTitle = jsonObject.optString(
                Base64Decryptor.decodeString(
                        new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
            adLabelImpl.historyTitle = "";
        }
        adLabelImpl.channel = jsonObject.optString(
                Base64Decryptor.decodeString(
                        new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
            adLabelImpl.channel = "";
        }
        // optLong truncates a fractional number and returns 0 when the key is missing or not
        // numeric.
        adLabelImpl.cpmBidFloor = jsonObject.optLong(StringDecoder.decodeString(
                new byte[]{}, 249));
    }

    /**
     * Writes into the given object, or a new one if null, and returns it. Every field here is
     * optional on output: zero numbers and null or empty strings produce no key.
     */
    private static JSONObject toJsonLabel(AdLabelImpl adLabelImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adLabelImpl.thirdAge != 0) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(
                            new byte[]{}, 119), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(
                            new byte[]{}, 169),
                    adLabelImpl.thirdGender);
        }
        String thirdInterest = adLabelImpl.thirdInterest;
        // Each string is tested for null before equals, so a field never set by the parser does
        // not cause a NullPointerException.
        if (thirdInterest != null && !thirdInterest.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(new byte[]{}, 228), adLabelImpl.thirdInterest);
        }
        String prevTitle = adLabelImpl.prevTitle;
        if (prevTitle != null && !prevTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(
                            new byte[]{}, 119), adLabelImpl.prevTitle);
        }
        String postTitle = adLabelImpl.postTitle;
        if (postTitle != null && !postTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(
                            new byte[]{}, 7), adLabelImpl.postTitle);
        }
        String historyTitle = adLabelImpl.historyTitle;
        if (historyTitle != null && !historyTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(
                            new byte[]{}, 127),
                    adLabelImpl.historyTitle);
        }
        String channel = adLabelImpl.channel;
        if (channel != null && !channel.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(
                            new byte[]{}, 135), adLabelImpl.channel);
        }
        // A bid floor of 0 is omitted, which is the same value the parser assigns when the key is
        // missing.
        if (adLabelImpl.cpmBidFloor != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(
                            new byte[]{}, 166),
                    adLabelImpl.cpmBidFloor);
        }
        return jsonObject;
    }

    /**
     * Throws ClassCastException when the model is not an AdLabelImpl.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseLabel((AdLabelImpl) jsonModel, jsonObject);
    }

    /**
     * Same cast rule as parseJson; the result is the filled object.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonLabel((AdLabelImpl) jsonModel, jsonObject);
    }
}
