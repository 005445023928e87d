/*
 * Converts ExtraInfo models to and from JSON. parseJson fills two text fields and three long
 * fields from a JSONObject, and toJson writes back only the ones that are non-empty or nonzero.
 * The JsonConverter methods cast the model and delegate to static helpers, so a model of another
 * type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.extra.model.ExtraInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ExtraInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((ExtraInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((ExtraInfo) object, json);
    }

    private static void readFields(ExtraInfo extraInfo, JSONObject jsonObject) {
        // Null input is ignored, leaving the fields untouched.
        if (jsonObject == null) return;

        extraInfo.primaryText = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 108));
        // Maps the "null" text that optString returns for a JSON null to "", matching what a
        // missing key gives.
        if (JSONObject.NULL.toString().equals(extraInfo.primaryText)) {
            extraInfo.primaryText = "";
        }

        // optLong gives 0 when the key is absent or not numeric, so a stored 0 cannot be told
        // apart from a missing key; writeFields relies on the same convention.
        extraInfo.primaryNumber = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 214));

        extraInfo.secondaryNumber = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 194));

        extraInfo.extraNumber = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 32));

        extraInfo.secondaryText = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(extraInfo.secondaryText)) {
            extraInfo.secondaryText = "";
        }
    }

    private static JSONObject writeFields(ExtraInfo extraInfo, JSONObject jsonObject) {
        // A null target yields a new object; otherwise the caller's object is filled and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (extraInfo.primaryText != null && !extraInfo.primaryText.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 83), extraInfo.primaryText);
        }

        // Zero numbers are dropped: primaryNumber 0 leaves its key absent, while 5 writes 5.
        if (extraInfo.primaryNumber != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 118), extraInfo.primaryNumber);
        }

        if (extraInfo.secondaryNumber != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 94), extraInfo.secondaryNumber);
        }

        if (extraInfo.extraNumber != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 191), extraInfo.extraNumber);
        }

        if (extraInfo.secondaryText != null && !extraInfo.secondaryText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 84), extraInfo.secondaryText);
        }

        return jsonObject;
    }
}
