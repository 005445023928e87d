/*
 * Converts AppInfoHandler.AppInfo objects to and from org.json objects through the JsonConverter
 * contract. parseJson casts the model and hands it to readFields, and toJson casts it and hands it
 * to writeFields. Reading copies each key into a public field with optString, optInt or
 * optBoolean, so a missing key yields "", 0 or false. Writing puts only fields that differ from
 * those defaults, into the caller's JSONObject or a new one. Key names come from decoder calls at
 * each use, and the read and write paths pass the decoder separate arguments for each field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AppInfoJsonParser2 implements JsonConverter {

    /**
     * The cast throws ClassCastException if object is not an AppInfo; the model is filled in place
     * and nothing is returned.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((AppInfoHandler.AppInfo) object, json);
    }

    /**
     * Returns the object built by writeFields, which is the passed json itself when it is
     * non-null.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((AppInfoHandler.AppInfo) object, json);
    }

    private static void readFields(AppInfoHandler.AppInfo appInfo, JSONObject jsonObject) {
        // A null source leaves every field of appInfo as it was, so earlier values survive rather
        // than being reset to defaults.
        if (jsonObject == null) return;

        appInfo.type = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 188));

        appInfo.appName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 118));
        // optString renders a JSON null value as the text "null"; this check turns that into "" so
        // callers see the same value as for a missing key, though a real string "null" is cleared
        // the same way. Every string field below follows this pattern.
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }

        appInfo.pkgName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
            appInfo.pkgName = "";
        }

        appInfo.version = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(appInfo.version)) {
            appInfo.version = "";
        }

        // optInt also coerces numeric strings, so "12" gives 12, and it yields 0 for missing or
        // non-numeric values.
        appInfo.versionCode = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 168));

        // Read from the same key as the version string, as an int
        appInfo.versionNumber = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 199));

        appInfo.md5 = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(appInfo.md5)) {
            appInfo.md5 = "";
        }

        appInfo.url = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(appInfo.url)) {
            appInfo.url = "";
        }

        appInfo.secondaryUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(appInfo.secondaryUrl)) {
            appInfo.secondaryUrl = "";
        }

        appInfo.icon = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(appInfo.icon)) {
            appInfo.icon = "";
        }

        appInfo.qc = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(appInfo.qc)) {
            appInfo.qc = "";
        }

        appInfo.appId = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }

        appInfo.extraText = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(appInfo.extraText)) {
            appInfo.extraText = "";
        }

        // optBoolean yields false when the key is absent and also accepts the strings "true" or
        // "false" in any letter case.
        appInfo.installed = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 187));

        appInfo.downloaded = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 1));

        appInfo.launched = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 86));
    }

    private static JSONObject writeFields(AppInfoHandler.AppInfo appInfo, JSONObject jsonObject) {
        // Callers may pass null to get a fresh object; otherwise keys are added to the caller's
        // object and that same object is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Zero is treated as unset and the key is omitted, so a reader using optInt on a missing
        // key gets 0 either way.
        if (appInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 163), appInfo.type);
        }

        // Both null and "" are skipped, so empty strings never appear as values in the output;
        // every string field below follows this rule.
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 134), appInfo.appName);
        }

        if (appInfo.pkgName != null && !appInfo.pkgName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 199), appInfo.pkgName);
        }

        if (appInfo.version != null && !appInfo.version.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 241), appInfo.version);
        }

        if (appInfo.versionCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 228), appInfo.versionCode);
        }

        // versionNumber is written under its own key, separately from version, and only when
        // nonzero.
        if (appInfo.versionNumber != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 183), appInfo.versionNumber);
        }

        if (appInfo.md5 != null && !appInfo.md5.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 252), appInfo.md5);
        }

        if (appInfo.url != null && !appInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 62), appInfo.url);
        }

        if (appInfo.secondaryUrl != null && !appInfo.secondaryUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 210), appInfo.secondaryUrl);
        }

        if (appInfo.icon != null && !appInfo.icon.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 186), appInfo.icon);
        }

        if (appInfo.qc != null && !appInfo.qc.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 21), appInfo.qc);
        }

        if (appInfo.appId != null && !appInfo.appId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 212), appInfo.appId);
        }

        if (appInfo.extraText != null && !appInfo.extraText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 13), appInfo.extraText);
        }

        // Only true flags are written; false is conveyed by the key's absence, which optBoolean
        // reads as false. The two flags below work the same way.
        if (appInfo.installed) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 141), appInfo.installed);
        }

        if (appInfo.downloaded) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 198), appInfo.downloaded);
        }

        if (appInfo.launched) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 99), appInfo.launched);
        }

        return jsonObject;
    }
}
