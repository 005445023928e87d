/*
 * Reads and writes the single integer loadType of LoadTypeInfo through a JSONObject, casting the
 * model and passing it to the private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.load.LoadTypeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class LoadTypeParser implements JsonConverter {

    private static void readFields(LoadTypeInfo loadTypeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing key, so an absent loadType reads as 0.
        loadTypeInfo.loadType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 251));
    }

    private static JSONObject writeFields(LoadTypeInfo loadTypeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int loadType = loadTypeInfo.loadType;
        // A zero loadType is not written. Reading the output back through optInt then also yields
        // 0.
        if (loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 16), loadType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((LoadTypeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((LoadTypeInfo) jsonModel, json);
    }
}
