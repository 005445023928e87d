/*
 * Reads and writes the single boolean switch of AdInfo.FullScreenVideoInfo through a JSONObject.
 * The public methods cast the model and pass it to the private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class FullScreenVideoInfoParser implements JsonConverter {

    private static void readFields(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is missing or the value is not a boolean. It also
        // accepts the strings "true" and "false".
        fullScreenVideoInfo.fullScreenEndCardSwitch = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 81));
    }

    private static JSONObject writeFields(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true switch is written. A false one is left out, which a reader using optBoolean
        // sees as false anyway.
        if (fullScreenVideoInfo.fullScreenEndCardSwitch) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 56), fullScreenVideoInfo.fullScreenEndCardSwitch);
        }
        return json;
    }

    /**
     * A model of any other type causes a ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.FullScreenVideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.FullScreenVideoInfo) jsonModel, json);
    }
}
