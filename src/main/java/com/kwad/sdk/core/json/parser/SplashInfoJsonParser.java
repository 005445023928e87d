/*
 * Converts an AdMatrixInfo.SplashInfo, whose only handled field is a nested AdInteractionInfo.
 * Parsing builds a new AdInteractionInfo and passes it the nested object found under one key.
 * Writing hands the same field to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SplashInfoJsonParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh instance is assigned before parsing, so any existing interactionInfo is replaced
        // even when the nested key is absent. optJSONObject gives null for a missing or non-object
        // value, and that null is what the new instance's parseJson receives.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        splashInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 225)));
    }

    private static JSONObject writeToJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // No null check is made here before the nested model is handed to JsonUtils.putModel.
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 227), splashInfo.interactionInfo);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
    }
}
