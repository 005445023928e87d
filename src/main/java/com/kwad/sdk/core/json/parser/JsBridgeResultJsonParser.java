/*
 * Carries the single content string of a JsDownloadHandler.ResultData in and out of JSON for the
 * JsonConverter interface. The public methods cast the model and delegate to the private static
 * reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDownloadHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class JsBridgeResultJsonParser implements JsonConverter {
    private static void readFromJson(JsDownloadHandler.ResultData resultData, JSONObject jSONObject) {
        // Null input leaves content unchanged.
        if (jSONObject == null) {
            return;
        }
        resultData.content = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 4));
        // optString renders a JSON null as "null", and this turns it into "". The literal text
        // "null" is cleared as well.
        if (JSONObject.NULL.toString().equals(resultData.content)) {
            resultData.content = "";
        }
    }

    private static JSONObject writeToJson(JsDownloadHandler.ResultData resultData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Content is written only when non-null and non-empty. An absent key reads back as ""
        // through optString.
        if (resultData.content != null && !resultData.content.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 5), resultData.content);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing a model of another type fails here with ClassCastException.
        readFromJson((JsDownloadHandler.ResultData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((JsDownloadHandler.ResultData) jsonModel, jSONObject);
    }
}
