/*
 * Converts an AppInfo model to and from a JSONObject through the JsonConverter interface.
 * parseJson casts the model and fills its seven string fields and two numeric fields from the
 * object. toJson casts it and writes only the fields that hold a value. Each field key is produced
 * at runtime by a decoder call rather than written as a literal. The writer drops empty strings
 * and zeros, and the reader turns absent keys into empty strings and zeros, so a default value and
 * a missing key look the same in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonConverter {
    /**
     * Every field is overwritten, not only those present in the object. A missing string key
     * yields "" from optString, and a missing or non-numeric number key yields 0, so values set on
     * the model beforehand are lost. A null object returns before any field changes.
     */
    private static void readAppInfo(AppInfo appInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        appInfo.appName = json.optString(StringDecoder.decodeString(new byte[]{}, 126));
        // optString yields "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.pkgName = json.optString(StringDecoder.decodeString(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
            appInfo.pkgName = "";
        }
        appInfo.version = json.optString(Base64Decryptor.decodeString(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(appInfo.version)) {
            appInfo.version = "";
        }
        // optInt and optLong coerce numeric strings, so "12" gives 12, and they truncate doubles,
        // so 3.9 gives 3. There is no null check here because both already return 0 for a JSON
        // null.
        appInfo.versionCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 154));
        appInfo.fileSize = json.optLong(StringDecoder.decodeString(new byte[]{}, 99));
        appInfo.md5 = json.optString(StringDecoder.decodeString(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(appInfo.md5)) {
            appInfo.md5 = "";
        }
        appInfo.url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(appInfo.url)) {
            appInfo.url = "";
        }
        appInfo.icon = json.optString(StringDecoder.decodeString(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(appInfo.icon)) {
            appInfo.icon = "";
        }
        appInfo.desc = json.optString(Base64Decryptor.decodeString(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(appInfo.desc)) {
            appInfo.desc = "";
        }
    }

    /**
     * When the caller passes an object, this adds to it, so several models can be merged into one
     * JSONObject; a null argument gets a fresh object. The object returned is the same one that
     * was written to.
     */
    private static JSONObject writeAppInfo(AppInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appName = appInfo.appName;
        // Null and empty strings are skipped rather than written, so this method adds no entry for
        // them.
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 173), appInfo.appName);
        }
        String pkgName = appInfo.pkgName;
        if (pkgName != null && !pkgName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 54), appInfo.pkgName);
        }
        String version = appInfo.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 246), appInfo.version);
        }
        // Zero is treated as unset for the numeric fields. A real versionCode or fileSize of 0 is
        // therefore not written, and it reads back as 0 only because the reader defaults absent
        // keys to 0.
        if (appInfo.versionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 224), appInfo.versionCode);
        }
        if (appInfo.fileSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 210), appInfo.fileSize);
        }
        String md5 = appInfo.md5;
        if (md5 != null && !md5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 229), appInfo.md5);
        }
        String url = appInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 143), appInfo.url);
        }
        String icon = appInfo.icon;
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 64), appInfo.icon);
        }
        String desc = appInfo.desc;
        if (desc != null && !desc.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 36), appInfo.desc);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if this converter is given any model other than AppInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readAppInfo((AppInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeAppInfo((AppInfo) jsonModel, json);
    }
}
