/*
 * Converts an AdInfo.AdInsertScreenInfo model to and from a JSONObject through the JsonConverter
 * interface. parseJson and toJson cast the generic JsonModel and hand it to one of two private
 * static helpers, and no state is shared between them. Parsing copies each key into its field
 * using optBoolean, optInt and optString. Serialization writes the fields back and leaves out most
 * false, zero or empty values. Every key and numeric default comes from a decoder call made at
 * each use, not from a constant.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdInsertScreenInfoAdapter implements JsonConverter {
    /**
     * Returns without changing the model when the object is null. For a missing key the opt
     * methods give false, 0 or "", except where a decoded default is passed.
     */
    private static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adInsertScreenInfo.cycleAggregateSwitch = jsonObject.optBoolean(Base64Decryptor.decodeString(
                new byte[]{}, 162));
        // The default is built from decoded text by new Integer on every call, even when the key
        // is present. So a decoded text that is not a decimal integer would throw
        // NumberFormatException here.
        adInsertScreenInfo.cycleAggregateDailyShowCount = jsonObject.optInt(
                Base64Decryptor.decodeString(
                        new byte[]{}, 111),
                new Integer(StringDecoder.decodeString(
                        new byte[]{}, 223)).intValue());
        adInsertScreenInfo.cycleAggregateStyle = jsonObject.optInt(
                Base64Decryptor.decodeString(
                        new byte[]{}, 105));
        adInsertScreenInfo.cycleAggregateInterval = jsonObject.optInt(
                Base64Decryptor.decodeString(
                        new byte[]{}, 76),
                new Integer(
                        Base64Decryptor.decodeString(
                                new byte[]{},
                                146)).intValue());
        adInsertScreenInfo.autoCloseTime = jsonObject.optInt(StringDecoder.decodeString(
                new byte[]{}, 230));
        adInsertScreenInfo.retainWindowStyle = jsonObject.optInt(
                Base64Decryptor.decodeString(
                        new byte[]{}, 179));
        adInsertScreenInfo.retainWindowText = jsonObject.optString(
                Base64Decryptor.decodeString(
                        new byte[]{}, 154));
        // optString renders a JSON null as the text "null", and this maps it back to "". The
        // serializer skips empty strings, so such a field is then left out of the output.
        if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
            adInsertScreenInfo.retainWindowText = "";
        }
        adInsertScreenInfo.retainWindowBasedAdShowCount = jsonObject.optInt(
                Base64Decryptor.decodeString(
                        new byte[]{}, 212));
        adInsertScreenInfo.retainWindowDailyShowCount = jsonObject.optInt(
                Base64Decryptor.decodeString(
                        new byte[]{}, 93));
    }

    /**
     * Fills the caller's object if one is given, otherwise a new one, and returns whichever was
     * used. The boolean is written only when true and most numbers only when nonzero, so those
     * keys are absent at their default.
     */
    private static JSONObject toJsonInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 209), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // Written even when zero, unlike the neighbouring numeric fields. This matches the parser,
        // which gives this field a decoded default rather than 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 72), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(
                            new byte[]{}, 80), adInsertScreenInfo.cycleAggregateStyle);
        }
        // Always written, for the same reason as the daily show count: its parse default is
        // decoded, not 0.
        JsonUtils.putValue(jsonObject,
                Base64Decryptor.decodeString(
                        new byte[]{}, 197),
                adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 158), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 171), adInsertScreenInfo.retainWindowStyle);
        }
        String retainWindowText = adInsertScreenInfo.retainWindowText;
        // Skips both null and "", so a text the parser turned from "null" into "" does not appear
        // in the output.
        if (retainWindowText != null && !retainWindowText.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(new byte[]{}, 149), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(
                            new byte[]{}, 93), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decodeString(
                            new byte[]{}, 198), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException when the model is not an AdInsertScreenInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, jsonObject);
    }

    /**
     * Same cast rule as parseJson; the returned object is the one passed in when it is not null.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, jsonObject);
    }
}
