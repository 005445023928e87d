/*
 * Reads and writes a WebCloseStatus's interaction-success flag and close type through a
 * JSONObject, with the converter methods casting the model and calling static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WebCloseStatusJsonParser implements com.kwad.sdk.core.JsonConverter {
    /**
     * Does nothing for a null object, so the model keeps its previous values.
     */
    private static void readFromJson(WebCloseStatus webCloseStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        webCloseStatus.interactSuccess = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 65));
        // A missing or non-numeric close type becomes 0 through optInt.
        webCloseStatus.closeType = json.optInt(StringDecoder.decodeString(new byte[]{}, 205));
    }

    /**
     * Leaves out false and 0; for example closeType 0 with interactSuccess false yields an empty
     * object, which reads back to the same values.
     */
    private static JSONObject writeToJson(WebCloseStatus webCloseStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean interactSuccess = webCloseStatus.interactSuccess;
        if (interactSuccess) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 198), interactSuccess);
        }
        int closeType = webCloseStatus.closeType;
        if (closeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 102), closeType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        readFromJson((WebCloseStatus) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeToJson((WebCloseStatus) jsonModel, json);
    }
}
