/*
 * Converts a TachikomaResult, made of the ints status and errorCode and the string errorMsg, to
 * and from JSON. Parsing defaults the ints to 0 and the message to empty, and maps the text "null"
 * to empty. Writing leaves out zero ints and a null or empty message. parseJson and toJson cast
 * the JsonModel to TachikomaResult and delegate to the two private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.StatusHandler.TachikomaResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaResultJsonParser implements JsonConverter {
    private static void fillFromJson(TachikomaResult tachikomaResult, JSONObject jSONObject) {
        // With a non-null object all three fields are overwritten, including those whose keys are
        // missing.
        if (jSONObject == null) {
            return;
        }
        tachikomaResult.status = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 16));
        tachikomaResult.errorCode = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 244));
        tachikomaResult.errorMsg = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 126));
        // This returns early for any message other than "null", so the clearing line below runs
        // only for that text, whether it came from a JSON null or a literal string.
        if (!JSONObject.NULL.toString().equals(tachikomaResult.errorMsg)) {
            return;
        }
        tachikomaResult.errorMsg = "";
    }

    private static JSONObject writeToJson(TachikomaResult tachikomaResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is left out, so when read back it cannot be told apart from a missing
        // status.
        if (tachikomaResult.status != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 27), tachikomaResult.status);
        }
        if (tachikomaResult.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 227), tachikomaResult.errorCode);
        }
        // Both null and empty messages are skipped.
        String str = tachikomaResult.errorMsg;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 158), tachikomaResult.errorMsg);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((TachikomaResult) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((TachikomaResult) jsonModel, jSONObject);
    }
}
