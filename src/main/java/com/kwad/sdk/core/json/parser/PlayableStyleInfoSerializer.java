/*
 * Moves the one int field of AdInfo.PlayableStyleInfo between the model and an org.json object.
 * parseJson fills the field and toJson writes it, each after casting the generic model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PlayableStyleInfoSerializer implements JsonConverter {

    private static void readFields(AdInfo.PlayableStyleInfo model, JSONObject json){
        if (json == null) {return;}
        
        // optInt returns 0 when the key is absent or not numeric, the same value that writeFields
        // treats as unset.
        model.playableOrientation =json.optInt(Base64Decryptor.decodeString(new byte[]{},36));
        
    }

    private static JSONObject writeFields(AdInfo.PlayableStyleInfo model, JSONObject json){
        if (json == null) {
            json = new JSONObject();
        }
        int intplayableOrientation = model.playableOrientation;
        // A zero field is not written, so output built from a default model comes back empty.
        if (intplayableOrientation != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},175), model.playableOrientation);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel json, JSONObject object) {
        readFields((AdInfo.PlayableStyleInfo) json, object);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((AdInfo.PlayableStyleInfo) object, json);
    }
}
