/*
 * Converts StatusInfo.NativeAdRequestInfo to and from JSON through its one nested
 * NativeAdStyleControl. The converter casts the model, creates or reuses the target object, and
 * lets the nested model either parse itself or be written by JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonConverter {
    private static void fillFromJson(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            // A null source returns before the style control is touched, so an existing instance
            // is kept.
            return;
        }
        // Otherwise the style control is always replaced, and it gets null from optJSONObject when
        // the key is missing or holds a non-object.
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 165)));
    }

    private static JSONObject toJson(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 123), nativeAdRequestInfo.nativeAdStyleControl);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((StatusInfo.NativeAdRequestInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((StatusInfo.NativeAdRequestInfo) jsonModel, json);
    }
}
