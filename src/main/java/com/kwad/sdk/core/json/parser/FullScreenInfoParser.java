/*
 * Converts AdMatrixInfo.FullScreenInfo, whose only handled field is a nested AdInteractionInfo
 * model, to and from JSON. Reading builds a new nested model and lets it parse its own sub-object.
 * Writing hands the nested model to JsonUtils.putModel. The public methods only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class FullScreenInfoParser implements JsonConverter {

    private static void readFields(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new nested model replaces any earlier one before parsing, so no old interaction data
        // survives a read. The field is set even when the sub-object key is absent.
        AdMatrixInfo.AdInteractionInfo jsonModel = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo = jsonModel;
        jsonModel.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 207)));
    }

    private static JSONObject writeFields(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There is no empty or null check here, unlike the scalar converters. What a null
        // interactionInfo produces is left to JsonUtils.putModel.
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 227), fullScreenInfo.interactionInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo.FullScreenInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.FullScreenInfo) jsonModel, json);
    }
}
