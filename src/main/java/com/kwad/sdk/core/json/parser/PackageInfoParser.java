/*
 * Converts AppStatusHandler.AppPackageInfo, an app name and a package name, to and from a
 * JSONObject. parseJson and toJson cast the generic JsonModel and delegate to the static helpers.
 * Reading turns missing keys into empty strings, and writing leaves out names that are null or
 * empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PackageInfoParser implements JsonConverter {
    private static void fillFromJson(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppPackageInfo appPackageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key and "null" for a JSON null. The check against
        // JSONObject.NULL.toString() maps the latter, and any literal "null" name, to "".
        appPackageInfo.appName = json.optString(Base64Decryptor.decodeString(new byte[0], 176));
        if (JSONObject.NULL.toString().equals(appPackageInfo.appName)) {
            appPackageInfo.appName = "";
        }
        appPackageInfo.packageName = json.optString(StringDecoder.decodeString(new byte[0], 140));
        if (JSONObject.NULL.toString().equals(appPackageInfo.packageName)) {
            appPackageInfo.packageName = "";
        }
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppPackageInfo appPackageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A name that is null or "" is skipped, so with appName empty and packageName set only one
        // key is written. A null json is replaced by a new object before either check.
        String appName = appPackageInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 187), appPackageInfo.appName);
        }
        String packageName = appPackageInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 208), appPackageInfo.packageName);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((com.kwad.components.core.webview.jshandler.AppStatusHandler.AppPackageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.AppStatusHandler.AppPackageInfo) jsonModel, json);
    }
}
