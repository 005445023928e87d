/*
 * Carries one boolean, the shake flag of a style-control model, to and from JSON. parseJson and
 * toJson cast the generic model and delegate to static helpers; reading gives false for a missing
 * key, and writing emits the key only when the flag is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class NativeAdStyleControlConverter implements JsonConverter {

    private static void readFromJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        // A null input keeps the current flag instead of clearing it.
        if (json == null) {
            return;
        }
        nativeAdStyleControl.enableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 174));
    }

    private static JSONObject writeToJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            // The output object is created only when the caller passed none.
            json = new JSONObject();
        }
        boolean enableShake = nativeAdStyleControl.enableShake;
        if (enableShake) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 187), enableShake);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((StatusInfo.NativeAdStyleControl) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((StatusInfo.NativeAdStyleControl) jsonModel, json);
    }
}
