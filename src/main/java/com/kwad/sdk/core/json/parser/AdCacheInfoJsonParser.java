/*
 * Converts an AdCacheInfo to and from a JSONObject through the JsonConverter methods, which cast
 * the model and hand off to private static helpers. Strings and longs are read with org.json
 * defaults. When writing, values equal to those defaults are left out, except cacheDuration, which
 * is written every time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.cache.model.AdCacheInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdCacheInfoJsonParser implements JsonConverter {

    /**
     * A null json leaves the model unchanged. Otherwise each field is overwritten: absent strings
     * become empty and absent longs become 0.
     */
    private static void parseFromJson(AdCacheInfo adCacheInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        adCacheInfo.cacheId = json.optString(StringDecoder.decodeString(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(adCacheInfo.cacheId)) {
            adCacheInfo.cacheId = "";
        }
        adCacheInfo.createTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 161));
        adCacheInfo.expireTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 183));
        // Unlike the other longs, a missing duration takes a default parsed from a decoded string.
        // new Long throws NumberFormatException if that text is not a number.
        adCacheInfo.cacheDuration = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 234),
                new Long(StringDecoder.decodeString(new byte[]{}, 107)).longValue());
        adCacheInfo.responseData = json.optString(StringDecoder.decodeString(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(adCacheInfo.responseData)) {
            adCacheInfo.responseData = "";
        }
    }

    private static JSONObject toJson(AdCacheInfo adCacheInfo, JSONObject json) {
        // Results go into the caller's object when one is given, else into a new one, and that
        // object is returned.
        JSONObject target = json == null ? new JSONObject() : json;
        if (adCacheInfo.cacheId != null && !adCacheInfo.cacheId.equals("")) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 253), adCacheInfo.cacheId);
        }
        if (adCacheInfo.createTime != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 127), adCacheInfo.createTime);
        }
        if (adCacheInfo.expireTime != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 80), adCacheInfo.expireTime);
        }
        // This has no zero check because a skipped duration would read back as the default rather
        // than as 0.
        JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 38), adCacheInfo.cacheDuration);
        if (adCacheInfo.responseData != null && !adCacheInfo.responseData.equals("")) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 131), adCacheInfo.responseData);
        }
        return target;
    }

    /**
     * The cast fails with ClassCastException for any model that is not an AdCacheInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdCacheInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdCacheInfo) jsonModel, json);
    }
}
