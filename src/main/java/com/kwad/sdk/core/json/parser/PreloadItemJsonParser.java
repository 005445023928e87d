/*
 * Converts a SplashPreloadManager.PreLoadItem's two long times and its id string to and from
 * org.json objects, through private static overloads behind the JsonConverter overrides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class PreloadItemJsonParser implements JsonConverter {
    private static void parseFromJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Missing or unparseable numeric keys become 0 through optLong's default.
        preLoadItem.cacheTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 123));
        preLoadItem.expiredTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 54));
        preLoadItem.preloadId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 169));
        // optString turns a JSON null into the text "null", so that text, whether it came from a
        // null or a literal string, is reset to an empty id.
        if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
            preLoadItem.preloadId = "";
        }
    }

    /**
     * Zero times and a null or empty id are omitted, matching the defaults parseFromJson produces
     * for absent keys. A supplied object is filled and returned rather than copied.
     */
    private static JSONObject toJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = preLoadItem.cacheTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 44), j);
        }
        long j2 = preLoadItem.expiredTime;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 255), j2);
        }
        String str = preLoadItem.preloadId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 8), preLoadItem.preloadId);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel type.
        parseFromJson((SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
    }
}
