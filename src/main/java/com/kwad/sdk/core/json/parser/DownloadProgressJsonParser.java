/*
 * Maps a JsDownloadHandler.DownloadProgress to and from a JSONObject for the JsonConverter
 * interface. parseJson and toJson cast the generic model and pass it to a private static reader or
 * writer. The reader copies progress, status and totalBytes out of the object. The writer puts
 * back only the fields that are non-zero, so the output stays sparse. Each key is produced by a
 * decoding call at the point of use rather than held in a constant.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDownloadHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonConverter {
    /**
     * A null object leaves the model's current values untouched rather than resetting them.
     */
    private static void readFromJson(JsDownloadHandler.DownloadProgress downloadProgress, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble returns NaN for an absent key. So a progress of 0.0, which the writer leaves
        // out, reads back as NaN, while status and totalBytes fall back to 0.
        downloadProgress.progress = jSONObject.optDouble(Base64Decryptor.decodeString(new byte[]{}, 123));
        downloadProgress.status = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 69));
        downloadProgress.totalBytes = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 219));
    }

    /**
     * When the caller supplies an object, entries are added to that same instance and it is
     * returned; otherwise a fresh one is created.
     */
    private static JSONObject writeToJson(JsDownloadHandler.DownloadProgress downloadProgress, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (downloadProgress.progress != 0.0d) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 247), downloadProgress.progress);
        }
        if (downloadProgress.status != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 87), downloadProgress.status);
        }
        if (downloadProgress.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 10), downloadProgress.totalBytes);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model of any other type fails on this cast with ClassCastException.
        readFromJson((JsDownloadHandler.DownloadProgress) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((JsDownloadHandler.DownloadProgress) jsonModel, jSONObject);
    }
}
