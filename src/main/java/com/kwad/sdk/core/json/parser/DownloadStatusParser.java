/*
 * Converts the status and progress ints of AppStatusHandler.DownloadStatus to and from a
 * JSONObject through JsonConverter. The public methods cast the JsonModel and delegate to static
 * helpers, and key names come from decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class DownloadStatusParser implements JsonConverter {
    private static void fillFromJson(DownloadStatus downloadStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric key. A null json returns before either
        // field is touched, so both keep their earlier values.
        downloadStatus.status = json.optInt(Base64Decryptor.decodeString(new byte[0], 75));
        downloadStatus.progress = json.optInt(Base64Decryptor.decodeString(new byte[0], 225));
    }

    /**
     * Zero fields are skipped, so a status of 0 with a progress of 50 writes only the progress
     * key. A null json is replaced with a new object.
     */
    private static JSONObject toJson(DownloadStatus downloadStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = downloadStatus.status;
        if (status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 190), status);
        }
        int progress = downloadStatus.progress;
        if (progress != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 198), progress);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((DownloadStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((DownloadStatus) jsonModel, json);
    }
}
