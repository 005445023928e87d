/*
 * Reads and writes the single string field of DataPayloadInfo through a JSONObject. The two public
 * methods cast the model and pass it to readFields or writeFields. Empty values are never written,
 * and JSON null reads back as an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.payload.DataPayloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class DataPayloadParser implements JsonConverter {

    /**
     * Returns early on a null json and keeps whatever data the model already held.
     */
    private static void readFields(DataPayloadInfo dataPayloadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        dataPayloadInfo.data = json.optString(StringDecoder.decodeString(new byte[]{}, 130));
        // Catches the "null" text that optString gives for a JSON null. The field is always a
        // non-null string after a read.
        if (JSONObject.NULL.toString().equals(dataPayloadInfo.data)) {
            dataPayloadInfo.data = "";
        }
    }

    private static JSONObject writeFields(DataPayloadInfo dataPayloadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = dataPayloadInfo.data;
        // A null or "" payload adds nothing, and the caller's json, or a new empty one, is
        // returned unchanged.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 93), dataPayloadInfo.data);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((DataPayloadInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((DataPayloadInfo) jsonModel, json);
    }
}
