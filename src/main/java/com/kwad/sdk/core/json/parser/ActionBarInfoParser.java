/*
 * Copies two fields of an AdMatrixInfo.ActionBarInfoNew to and from a JSONObject: a long timeout
 * and an int card type. Each key comes from a decodeString call. The public JsonConverter methods
 * cast the generic model and pass it to the private static fromJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ActionBarInfoParser implements JsonConverter {
    private static void fromJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt return 0 when a key is absent or not numeric, so a sparse object
        // leaves both fields at zero.
        actionBarInfoNew.maxTimeOut = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 125));
        actionBarInfoNew.cardType = json.optInt(StringDecoder.decodeString(new byte[]{}, 49));
    }

    private static JSONObject toJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero fields are left out, so a model with maxTimeOut 0 and cardType 3 writes only the
        // card type entry.
        if (actionBarInfoNew.maxTimeOut != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 91), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 75), actionBarInfoNew.cardType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any model that is not an ActionBarInfoNew.
        fromJson((AdMatrixInfo.ActionBarInfoNew) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.ActionBarInfoNew) jsonModel, json);
    }
}
