/*
 * Round-trips the single integer status of a JsStatusHandler.StatusInfo through JSON for the
 * JsonConverter interface. parseJson and toJson cast the model and call the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class JsBridgeStatusJsonParser implements JsonConverter {
    private static void readFromJson(JsStatusHandler.StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt supplies 0 when the key is missing or not numeric.
        statusInfo.status = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 101));
    }

    private static JSONObject writeToJson(JsStatusHandler.StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is omitted. The reader's 0 default restores it, so the round trip is
        // lossless for this field.
        if (statusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 94), statusInfo.status);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a StatusInfo.
        readFromJson((JsStatusHandler.StatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((JsStatusHandler.StatusInfo) jsonModel, jSONObject);
    }
}
