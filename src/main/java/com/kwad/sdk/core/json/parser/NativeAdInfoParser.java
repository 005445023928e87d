/*
 * Serializes AdInfo.NativeAdInfo, whose only handled field is the nested NativeAdShakeInfo. That
 * object's JSON work is left to its own parseJson and to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils;

public final class NativeAdInfoParser implements JsonConverter {
    private static void fillFromJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The shake info is rebuilt on every non-null parse, even when the nested key is absent;
        // in that case its parseJson receives null.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 227)));
    }

    private static JSONObject toJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There is no default check here: the nested model is always handed to putModel.
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 177), nativeAdInfo.shakeInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdInfo.NativeAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.NativeAdInfo) jsonModel, json);
    }
}
