/*
 * Copies an AdPosInfo's six long, int and boolean fields to and from an org.json object. parseJson
 * and toJson cast the generic model and hand it to stateless static helpers, so one instance can
 * serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdPosInfo;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdPosInfoSerializer implements JsonConverter {

    private static void readFields(AdPosInfo model, JSONObject json){
        // A null source leaves the model's existing values in place.
        if (json == null) {return;}
        
        model.posId =json.optLong(Base64Decryptor.decodeString(new byte[]{},12));
        
        model.positionType =json.optInt(Base64Decryptor.decodeString(new byte[]{},105));
        
        model.enabled =json.optBoolean(StringDecoder.decodeString(new byte[]{},139));
        
        // When the key is absent or not numeric, the fallback is the decoded text parsed by new
        // Long, which throws NumberFormatException if that text is not a number; refreshInterval
        // below works the same way with Integer.
        model.timestamp =json.optLong(Base64Decryptor.decodeString(new byte[]{},14), new Long(StringDecoder.decodeString(new byte[]{},58)));
        
        model.showCount =json.optInt(StringDecoder.decodeString(new byte[]{},26));
        
        model.refreshInterval =json.optInt(StringDecoder.decodeString(new byte[]{},112), new Integer(Base64Decryptor.decodeString(new byte[]{},47)));
        
    }

    private static JSONObject writeFields(AdPosInfo model, JSONObject json){
        if (json == null) {
            json = new JSONObject();
        }
        long longposId = model.posId;
        // Zero, false and unset values are omitted, because optLong, optInt and optBoolean give
        // back 0 or false for a missing key anyway.
        if (longposId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},235), model.posId);
        }
        int intpositionType = model.positionType;
        if (intpositionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},14), model.positionType);
        }
        boolean boolenabled = model.enabled;
        if (boolenabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},98), model.enabled);
        }
        // Passed to putValue even when zero, because a missing key would read back as the parsed
        // fallback instead of 0; refreshInterval is handled the same way.
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},164), model.timestamp);
        int intshowCount = model.showCount;
        if (intshowCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},165), model.showCount);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},33), model.refreshInterval);
        return json;
    }

    @Override
    public final void parseJson(JsonModel json, JSONObject object) {
        readFields((AdPosInfo) json, object);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((AdPosInfo) object, json);
    }
}
