/*
 * Converts a creative-info model to and from JSON, carrying only its long creative id. The public
 * parseJson and toJson entry points cast the generic model to the creative-info type and hand off
 * to private static helpers, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeIdHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes the creative id of {@link CreativeIdHandler.CreativeInfo} as JSON. */
public final class CreativeInfoParser implements JsonConverter {
    /**
     * Returns early on a null object and leaves the model as it was.
     */
    private static void readFromJson(CreativeIdHandler.CreativeInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key falls back to a default that is parsed from a decoded
        // string on every call, and new Long throws NumberFormatException if that string is not a
        // valid long.
        info.creativeId = json.optLong(StringDecoder.decodeString(new byte[0], 97), new Long(Base64Decryptor.decodeString(new byte[0], 182)).longValue());
    }

    private static JSONObject writeToJson(CreativeIdHandler.CreativeInfo info, JSONObject json) {
        // Adds to the caller's object when one is given, so its other keys survive; a null
        // argument gets a fresh object.
        JSONObject result = json == null ? new JSONObject() : json;
        // The id is always written, including zero.
        JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 55), info.creativeId);
        return result;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((CreativeIdHandler.CreativeInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((CreativeIdHandler.CreativeInfo) model, json);
    }
}
