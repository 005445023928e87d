/*
 * Converts the one int field of AdMatrixInfo.PreLandingPageTKInfo to and from an org.json object.
 * parseJson and toJson delegate to static helpers after a cast.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PreLandingPageTKInfoSerializer implements JsonConverter {

    private static void readFields(AdMatrixInfo.PreLandingPageTKInfo model, JSONObject json){
        if (json == null) {return;}
        
        // A missing or non-numeric key falls back to the decoded text parsed with new Integer,
        // which throws NumberFormatException if that text is not a number.
        model.preLandingPageShowType =json.optInt(Base64Decryptor.decodeString(new byte[]{},69), new Integer(StringDecoder.decodeString(new byte[]{65},238)));
        
    }

    private static JSONObject writeFields(AdMatrixInfo.PreLandingPageTKInfo model, JSONObject json){
        if (json == null) {
            json = new JSONObject();
        }
        // Passed to putValue without a zero check, because a missing key reads back as the parsed
        // fallback rather than 0, so skipping zero would change the value.
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},212), model.preLandingPageShowType);
        return json;
    }

    @Override
    public final void parseJson(JsonModel json, JSONObject object) {
        readFields((AdMatrixInfo.PreLandingPageTKInfo) json, object);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((AdMatrixInfo.PreLandingPageTKInfo) object, json);
    }
}
