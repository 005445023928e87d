/*
 * Converts an expose tag, which holds a single text field, to and from JSON; the two public
 * overrides cast to ExposeTagInfo and call the private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdStyleInfo.ExposeTagInfo} as JSON.
 */
public final class ExposeTagInfoJsonParser implements JsonConverter {
    /**
     * A null object leaves the text as it was; a missing key gives an empty string.
     */
    private static void fromJson(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        exposeTagInfo.text = json.optString(Base64Decryptor.decodeString(new byte[]{}, 147));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
            exposeTagInfo.text = "";
        }
    }

    private static JSONObject toJson(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty text is left out of the output, so the object returned may have no keys
        // at all.
        String text = exposeTagInfo.text;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 87), exposeTagInfo.text);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdStyleInfo.ExposeTagInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.ExposeTagInfo) model, json);
    }
}
