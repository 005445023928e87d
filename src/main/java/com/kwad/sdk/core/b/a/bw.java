/*
 * Converts a callback strategy model, with two millisecond timings and two switches, to and from
 * JSON. When the two timings are read from JSON, their defaults are parsed from decoded strings
 * rather than being 0. toJson writes both timings every time, even when they are zero, and writes
 * the switches only when they are true.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class bw implements JsonConverter {
    private static void a(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback comes from parsing a decoded string with new Integer, which throws
        // NumberFormatException if that string is not a whole number. The fallback applies only
        // when the key is absent or its value is not numeric.
        callBackStrategyInfo.impressionCheckMs = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 183), new Integer(Base64Decryptor.decodeString(new byte[]{}, 179)).intValue());
        callBackStrategyInfo.callBackAdvanceMs = json.optInt(StringDecoder.decodeString(new byte[]{}, 22), new Integer(Base64Decryptor.decodeString(new byte[]{}, 90)).intValue());
        callBackStrategyInfo.serverCheckSwitch = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 185));
        callBackStrategyInfo.rewardAdvanceSwitch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 96));
    }

    private static JSONObject b(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There is no zero check here, so a timing of 0 still appears in the output and is not
        // replaced by the read-side default.
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 100), callBackStrategyInfo.impressionCheckMs);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 113), callBackStrategyInfo.callBackAdvanceMs);
        // A false switch is omitted, and optBoolean reads it back as false.
        if (callBackStrategyInfo.serverCheckSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 1), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 196), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((AdInfo.CallBackStrategyInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((AdInfo.CallBackStrategyInfo) jsonModel, json);
    }
}
