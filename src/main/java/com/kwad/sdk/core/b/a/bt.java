/*
 * Converts a block-monitor record between its fields and a JSONObject: parseJson fills the record
 * in place and toJson writes it out, each through one private helper. Every key string comes from
 * a decoder call at run time rather than a literal. Reading takes each field as present or falls
 * back to a default. Writing leaves out empty strings and false flags, so a record holding only
 * defaults yields an empty object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class bt implements JsonConverter {
    /**
     * Leaves the record untouched when json is null, so earlier values survive a missing object.
     */
    private static void a(com.kwad.sdk.crash.online.monitor.block.d blockMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        blockMonitorInfo.aHV = json.optString(Base64Decryptor.decodeString(new byte[]{}, 165));
        // optString turns a JSON null into the text "null"; this check maps that text, and a
        // literal "null" string, back to "".
        if (JSONObject.NULL.toString().equals(blockMonitorInfo.aHV)) {
            blockMonitorInfo.aHV = "";
        }
        blockMonitorInfo.errorMsg = json.optString(StringDecoder.decodeString(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(blockMonitorInfo.errorMsg)) {
            blockMonitorInfo.errorMsg = "";
        }
        blockMonitorInfo.aHW = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 223));
        blockMonitorInfo.aHX = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 152));
    }

    /**
     * Fills the caller's object when one is passed, otherwise a fresh one, and returns that
     * object.
     */
    private static JSONObject b(com.kwad.sdk.crash.online.monitor.block.d blockMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = blockMonitorInfo.aHV;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 126), blockMonitorInfo.aHV);
        }
        String errorMsg = blockMonitorInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 115), blockMonitorInfo.errorMsg);
        }
        // optBoolean reads a missing flag as false, so only true flags need writing.
        if (blockMonitorInfo.aHW) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 30), blockMonitorInfo.aHW);
        }
        if (blockMonitorInfo.aHX) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 62), blockMonitorInfo.aHX);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((com.kwad.sdk.crash.online.monitor.block.d) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((com.kwad.sdk.crash.online.monitor.block.d) jsonModel, json);
    }
}
