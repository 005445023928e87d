/*
 * Converts a video model whose only mapped field is a nested interaction-info object. Reading
 * hands a sub-object of the input to the nested model's own parseJson, and writing places the
 * nested model under a key through JsonUtils.putModel. Both are reached through the cast in
 * parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class NeoVideoInfoConverter implements JsonConverter {

    private static void readFromJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh instance replaces any existing one before parsing, so earlier interaction values
        // are dropped even when the key is missing.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        // optJSONObject gives null when the key is absent or does not hold an object, and that
        // null is still passed on.
        neoVideoInfo.interactionInfo.parseJson(json.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 126)));
    }

    private static JSONObject writeToJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 148), neoVideoInfo.interactionInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.NeoVideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.NeoVideoInfo) jsonModel, json);
    }
}
