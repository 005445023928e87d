/*
 * Reads and writes the end time and the two stock counts of AdProductInfo.SpikeInfo as JSON.
 * parseJson and toJson cast the model and forward to static helpers that use keys decoded at run
 * time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SpikeInfoConverter implements JsonConverter {
    /**
     * endTime is read as a long and the counts as ints, each becoming 0 when the key is missing or
     * not numeric. A null object leaves the model as it was.
     */
    private static void parseSpikeInfo(AdProductInfo.SpikeInfo info, JSONObject json) {
        if (json == null)
            return;
        info.endTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 212));
        info.soldStock = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 194));
        info.originalStock = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 239));
    }

    /**
     * A zero value is omitted. For example, soldStock 0 writes nothing, and parsing that output
     * reads 0 again for the absent key.
     */
    private static JSONObject buildSpikeInfo(AdProductInfo.SpikeInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        if (info.endTime != 0L)
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 157), info.endTime);
        if (info.soldStock != 0)
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 57), info.soldStock);
        if (info.originalStock != 0)
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 241), info.originalStock);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseSpikeInfo((AdProductInfo.SpikeInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildSpikeInfo((AdProductInfo.SpikeInfo)model, json);
    }
}
