/*
 * Converts an action bar info model, which holds three long timing fields, to and from JSON.
 * parseJson reads each field with optLong, giving 0 for a missing or non-numeric key, and toJson
 * writes only the non-zero ones, so both sides treat 0 as absent. Both methods cast the JsonModel
 * argument to the action bar type, which throws ClassCastException for any other model.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class c implements JsonConverter {
    private static void a(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        // A null json returns at once and keeps the current times.
        if (json == null) {
            return;
        }
        actionBarInfo.translateBtnShowTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 106));
        actionBarInfo.lightBtnShowTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 71));
        actionBarInfo.cardShowTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 183));
    }

    private static JSONObject b(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // This is a long zero test: 0 is left out, while 1500 is written as the long 1500.
        if (actionBarInfo.translateBtnShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 94), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 149), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 63), actionBarInfo.cardShowTime);
        }
        return json;
    }

    /**
     * parseJson changes the passed model in place rather than returning a new one.
     */
    @Override // com.kwad.sdk.core.d_2
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, json);
    }
}
