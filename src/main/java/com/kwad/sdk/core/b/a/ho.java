/*
 * Converts a PlayEndInfo to and from JSON: two int fields, type and showLandingPage3, plus two
 * nested models that parse and serialize themselves. The ints are read with optInt, so a missing
 * key gives 0, and written only when non-zero, so 0 and absent read back alike.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ho implements JsonConverter {
    private static void a(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playEndInfo.type = json.optInt(StringDecoder.decodeString(new byte[]{}, 238));
        playEndInfo.showLandingPage3 = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 178));
        // adWebCardInfo and endTopToolBarInfo are always replaced by new instances, each given the
        // nested object or null when its key is missing.
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 127)));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 227)));
    }

    /**
     * Fills the caller's json, or a new object when it is null, and returns it; the nested models
     * go to JsonUtils.putModel without a null check here.
     */
    private static JSONObject b(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = playEndInfo.type;
        if (type != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 66), type);
        }
        int showLandingPage3 = playEndInfo.showLandingPage3;
        // For example, showLandingPage3 = 0 writes nothing, while 3 writes the key with the value
        // 3.
        if (showLandingPage3 != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 71), showLandingPage3);
        }
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 183), playEndInfo.adWebCardInfo);
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 113), playEndInfo.endTopToolBarInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((AdStyleInfo.PlayEndInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((AdStyleInfo.PlayEndInfo) jsonModel, json);
    }
}
