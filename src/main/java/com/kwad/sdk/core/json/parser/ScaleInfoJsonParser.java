/*
 * Reads and writes a ScaleInfo's double scale and int status between the model and a JSONObject.
 * The writer skips zero values and creates a JSONObject when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.ScaleInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ScaleInfoJsonParser implements JsonConverter {
    private static void readScaleInfo(ScaleInfo scaleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble returns NaN, not 0, when the key is missing or not numeric, so after reading
        // such an object scale holds NaN.
        scaleInfo.scale = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 218));
        scaleInfo.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 211));
    }

    private static JSONObject writeScaleInfo(ScaleInfo scaleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a NaN scale passes this check and is handed to putValue.
        // Only an exact 0.0 or -0.0 is skipped.
        if (scaleInfo.scale != 0.0d) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 102), scaleInfo.scale);
        }
        if (scaleInfo.status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 33), scaleInfo.status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readScaleInfo((ScaleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeScaleInfo((ScaleInfo) jsonModel, json);
    }
}
