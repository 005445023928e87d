/*
 * Copies the shake switch and the two live-display integers of NativeAdExtraDataImpl between the
 * model and JSON. parseJson and toJson cast the model to that class and call the matching static
 * helper, so passing any other JsonModel fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdExtraDataParser implements JsonConverter {
    private static void fillFromJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing keys give false and 0, so each field is assigned even from a partial object.
        nativeAdExtraDataImpl.enableShake = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 188));
        nativeAdExtraDataImpl.showLiveStatus = json.optInt(StringDecoder.decodeString(new byte[]{}, 47));
        nativeAdExtraDataImpl.showLiveStyle = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 7));
    }

    private static JSONObject toJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        // A caller-supplied object is filled in place and returned; a null target yields a new
        // one.
        if (json == null) {
            json = new JSONObject();
        }
        boolean enableShake = nativeAdExtraDataImpl.enableShake;
        if (enableShake) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 236), enableShake);
        }
        int showLiveStatus = nativeAdExtraDataImpl.showLiveStatus;
        // showLiveStatus and showLiveStyle are written only when nonzero, so once serialized a 0
        // cannot be told apart from an absent key.
        if (showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 120), showLiveStatus);
        }
        int showLiveStyle = nativeAdExtraDataImpl.showLiveStyle;
        if (showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 181), showLiveStyle);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((NativeAdExtraDataImpl) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((NativeAdExtraDataImpl) jsonModel, json);
    }
}
