/*
 * Converts AdMatrixInfo.SplashEndCardTKInfo, two ints and two booleans, to and from JSON. Unlike
 * the other converters, parsing supplies a fallback for each missing key, decoded at run time, and
 * building writes all four fields without skipping zero or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SplashEndCardInfoConverter implements JsonConverter {
    private static void parseSplashEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo info, JSONObject json) {
        if (json == null)
            return;
        // Each fallback int comes from parsing a decoded string with the Integer constructor. That
        // constructor throws NumberFormatException if the text is not a valid integer.
        Integer defaultInt = new Integer(Base64Decryptor.decodeString(new byte[]{}, 115));
        info.endCardCountDaily = json.optInt(StringDecoder.decodeString(new byte[]{}, 241), defaultInt.intValue());
        defaultInt = new Integer(StringDecoder.decodeString(new byte[]{}, 169));
        info.endCardShowSecond = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 209), defaultInt.intValue());
        // The Boolean string constructor gives true only for text equal to "true" ignoring case,
        // and false for anything else.
        Boolean defaultBool = new Boolean(Base64Decryptor.decodeString(new byte[]{}, 246));
        info.endCardFullScreenClick = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 29), defaultBool.booleanValue());
        defaultBool = new Boolean(Base64Decryptor.decodeString(new byte[]{}, 151));
        info.endCardShowCountDown = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 169), defaultBool.booleanValue());
    }

    /**
     * Every field is written unconditionally. Since parsing replaces an absent key with a fallback
     * rather than 0 or false, writing zero and false values keeps them from being swapped for the
     * fallback on the next parse.
     */
    private static JSONObject buildSplashEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 61), info.endCardCountDaily);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 213), info.endCardShowSecond);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 226), info.endCardFullScreenClick);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 132), info.endCardShowCountDown);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseSplashEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildSplashEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo)model, json);
    }
}
