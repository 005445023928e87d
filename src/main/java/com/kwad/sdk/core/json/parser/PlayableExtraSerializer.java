/*
 * Reads and writes the single string field of a JsPlayableExtraInfo through an org.json object;
 * parseJson and toJson cast the generic model and delegate to stateless static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PlayableExtraHandler.JsPlayableExtraInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PlayableExtraSerializer implements JsonConverter {

    private static void readFields(JsPlayableExtraInfo model, JSONObject json){
        // A null source leaves the field as it was.
        if (json == null) {return;}
        
        model.playableExtraData =json.optString(Base64Decryptor.decodeString(new byte[]{},176));
        // JSON null comes back from optString as the text "null", so it is stored as "", matching
        // what a missing key gives.
        if (JSONObject.NULL.toString().equals(model.playableExtraData)) {
            model.playableExtraData = "";
        }
        
    }

    private static JSONObject writeFields(JsPlayableExtraInfo model, JSONObject json){
        if (json == null) {
            json = new JSONObject();
        }
        String strplayableExtraData = model.playableExtraData;
        // Null or empty text adds no key, so the target may come back without this field.
        if (strplayableExtraData != null && !strplayableExtraData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},102), model.playableExtraData);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel json, JSONObject object) {
        readFields((JsPlayableExtraInfo) json, object);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((JsPlayableExtraInfo) object, json);
    }
}
