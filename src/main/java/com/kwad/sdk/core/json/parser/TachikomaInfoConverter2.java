/*
 * Reads and writes TachikomaInfo5's two flags, an int show time and a long value as JSON. The
 * interface methods cast the model and delegate to static helpers, and every key is decoded at run
 * time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo5;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoConverter2 implements JsonConverter {
    /**
     * Absent or unconvertible keys give false for the flags and 0 for the numbers. A null object
     * leaves the model unchanged.
     */
    private static void parseTachikomaInfo(TachikomaInfo5 info, JSONObject json) {
        if (json == null)
            return;
        info.primaryFlag = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 215));
        info.secondaryFlag = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 30));
        info.showTime = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 67));
        info.extraValue = json.optLong(StringDecoder.decodeString(new byte[]{}, 126));
    }

    /**
     * Only true flags and non-zero numbers are written. For example, showTime 0 and secondaryFlag
     * false produce no entries, and parsing reads them back as 0 and false.
     */
    private static JSONObject buildTachikomaInfo(TachikomaInfo5 info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        if (info.primaryFlag)
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 81), info.primaryFlag);
        if (info.secondaryFlag)
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 45), info.secondaryFlag);
        if (info.showTime != 0)
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 161), info.showTime);
        if (info.extraValue != 0L)
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 16), info.extraValue);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTachikomaInfo((TachikomaInfo5)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTachikomaInfo((TachikomaInfo5)model, json);
    }
}
