/*
 * Copies a Tachikoma error report between its fields and a JSONObject, in both directions.
 * parseJson and toJson cast the generic model to TachikomaReport.TachikomaError and hand it to the
 * matching private helper. Each JSON key comes from a decoder call rather than a literal. Reading
 * overwrites the error's fields in place. Writing leaves out fields that hold 0 or a null or empty
 * string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.TachikomaReport;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaErrorJsonConverter implements JsonConverter {
    /**
     * A null object returns at once, so every field of the error keeps its current value instead
     * of being reset.
     */
    private static void fillTachikomaError(TachikomaReport.TachikomaError tachikomaError, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key but the text "null" for an explicit
        // JSON null, so the check below turns that text back into an empty string.
        tachikomaError.abi = json.optString(StringDecoder.decodeString(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(tachikomaError.abi)) {
            tachikomaError.abi = "";
        }
        // optInt gives 0 when the key is absent or its value cannot be read as a number, so a
        // missing code reads as 0.
        tachikomaError.errorCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 86));
        tachikomaError.errorReason = json.optString(Base64Decryptor.decodeString(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(tachikomaError.errorReason)) {
            tachikomaError.errorReason = "";
        }
        tachikomaError.errorType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 198));
    }

    /**
     * A null target gets a fresh object; otherwise entries are added to the caller's object, and
     * that same object is returned.
     */
    private static JSONObject tachikomaErrorToJson(TachikomaReport.TachikomaError tachikomaError, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String abi = tachikomaError.abi;
        if (abi != null && !abi.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 185), tachikomaError.abi);
        }
        // An errorCode of 0 adds no entry, the same value optInt yields for a missing key.
        if (tachikomaError.errorCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 8), tachikomaError.errorCode);
        }
        String errorReason = tachikomaError.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 136), tachikomaError.errorReason);
        }
        if (tachikomaError.errorType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 29), tachikomaError.errorType);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if any other model type is passed in.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillTachikomaError((TachikomaReport.TachikomaError) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return tachikomaErrorToJson((TachikomaReport.TachikomaError) jsonModel, json);
    }
}
