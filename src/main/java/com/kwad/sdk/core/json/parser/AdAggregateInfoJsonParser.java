/*
 * Converts an AdInfo.AdAggregateInfo to and from a JSONObject. The public JsonConverter methods
 * cast the model and hand off to private static helpers. When writing, fields that still hold
 * their read defaults are skipped, so absent keys read back as the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdAggregateInfoJsonParser implements JsonConverter {

    /**
     * A null json leaves the model as it was. Otherwise optInt gives 0 and optString gives an
     * empty string for any absent key.
     */
    private static void parseFromJson(AdInfo.AdAggregateInfo adAggregateInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = json.optInt(StringDecoder.decodeString(new byte[]{}, 159));
        adAggregateInfo.upperTab = json.optString(Base64Decryptor.decodeString(new byte[]{}, 39));
        // Text equal to "null" becomes empty, which is the same value an absent key gives.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    private static JSONObject toJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        JSONObject target = json == null ? new JSONObject() : json;
        // Zero and empty values are left out. For example, aggregateAdType 0 writes no key and
        // parses back as 0.
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 184), adAggregateInfo.aggregateAdType);
        }
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals("")) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 88), adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals("")) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 119), adAggregateInfo.hotTagUrl);
        }
        return target;
    }

    /**
     * Any model other than AdInfo.AdAggregateInfo fails the cast with ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdInfo.AdAggregateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.AdAggregateInfo) jsonModel, json);
    }
}
