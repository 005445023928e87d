/*
 * Converts a FeedPageMaterial between its fields and a JSONObject. parseJson reads a type, a URL
 * and a creative id, and toJson writes back only the non-default ones. Missing numeric keys read
 * as 0 and a missing URL reads as empty. This matches the write side, which skips 0 and empty
 * values, so defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo.FeedPageMaterial;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class FeedPageMaterialConverter implements JsonConverter {
    private static void parseFeedPageMaterial(FeedPageMaterial feedPageMaterial, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt falls back to 0 when the key is absent or its value cannot be read as a number.
        feedPageMaterial.materialType = json.optInt(StringDecoder.decodeString(new byte[]{}, 165));
        feedPageMaterial.materialUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(feedPageMaterial.materialUrl)) {
            feedPageMaterial.materialUrl = "";
        }
        // optLong keeps the full 64-bit range; an absent key yields 0.
        feedPageMaterial.creativeId = json.optLong(StringDecoder.decodeString(new byte[]{}, 203));
    }

    private static JSONObject buildFeedPageMaterial(FeedPageMaterial feedPageMaterial, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int materialType = feedPageMaterial.materialType;
        // Zero counts as unset. A material type of 0 produces no key, and a later parse of that
        // output restores 0 through optInt's default.
        if (materialType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 52), materialType);
        }
        String materialUrl = feedPageMaterial.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 155), feedPageMaterial.materialUrl);
        }
        long creativeId = feedPageMaterial.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 89), creativeId);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFeedPageMaterial((FeedPageMaterial) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildFeedPageMaterial((FeedPageMaterial) jsonModel, json);
    }
}
