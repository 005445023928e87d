/*
 * Reads and writes the single packageName string of PackageInfoHandler.PackageInfo through a
 * JSONObject; parseJson and toJson only cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageInfoHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AppInfoParser implements JsonConverter {
    private static void readFields(PackageInfoHandler.PackageInfo packageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        packageInfo.packageName = json.optString(Base64Decryptor.decrypt(new byte[]{}, 56));
        // A value read as the text null is stored as empty, matching the empty string optString
        // gives for a missing key.
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = "";
        }
    }

    private static JSONObject writeFields(PackageInfoHandler.PackageInfo packageInfo, JSONObject json) {
        if (json == null) {
            // When toJson is handed null, a fresh object is filled and returned; otherwise the
            // caller's object is updated in place and that same object is returned.
            json = new JSONObject();
        }
        String packageName = packageInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 142), packageInfo.packageName);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((PackageInfoHandler.PackageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((PackageInfoHandler.PackageInfo) jsonModel, json);
    }
}
