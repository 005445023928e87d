/*
 * Maps a JsAppInfo, a flat record of string and int fields, to and from an org.json object.
 * parseJson fills the model from whichever keys are present, and toJson writes every field that is
 * not at its default into the supplied object, creating one when none is given. On reading,
 * strings end up empty rather than the text "null", and missing numbers end up zero, so the write
 * side can treat empty and zero as unset and omit them. The converter holds no state, and both
 * methods work only on their arguments.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AppInfoSerializer implements JsonConverter {

    private static void readFields(JsAppInfo model, JSONObject json){
        // A null source returns at once, so the model keeps its prior values rather than being
        // reset.
        if (json == null) {return;}
        
        // optString gives "" for a missing key, but for a key holding JSON null it gives the text
        // "null", which equals JSONObject.NULL.toString(). The check turns that into "" so
        // writeFields later omits the field. A real string value "null" is mapped to "" as well.
        model.packageName =json.optString(StringDecoder.decodeString(new byte[]{},91));
        if (JSONObject.NULL.toString().equals(model.packageName)) {
            model.packageName = "";
        }
        
        // optInt yields 0 when the key is missing or its value cannot be read as a number, for
        // example a value of "abc"; every int field below follows the same rule.
        model.versionCode =json.optInt(Base64Decryptor.decodeString(new byte[]{},242));
        
        model.sdkVersion =json.optString(Base64Decryptor.decodeString(new byte[]{},81));
        if (JSONObject.NULL.toString().equals(model.sdkVersion)) {
            model.sdkVersion = "";
        }
        
        model.sdkVersionCode =json.optInt(Base64Decryptor.decodeString(new byte[]{},9));
        
        model.sdkType =json.optInt(Base64Decryptor.decodeString(new byte[]{},193));
        
        model.appVersion =json.optString(Base64Decryptor.decodeString(new byte[]{},97));
        if (JSONObject.NULL.toString().equals(model.appVersion)) {
            model.appVersion = "";
        }
        
        model.appName =json.optString(StringDecoder.decodeString(new byte[]{},23));
        if (JSONObject.NULL.toString().equals(model.appName)) {
            model.appName = "";
        }
        
        model.appId =json.optString(Base64Decryptor.decodeString(new byte[]{},117));
        if (JSONObject.NULL.toString().equals(model.appId)) {
            model.appId = "";
        }
        
        model.deviceId =json.optString(Base64Decryptor.decodeString(new byte[]{},235));
        if (JSONObject.NULL.toString().equals(model.deviceId)) {
            model.deviceId = "";
        }
        
        model.brand =json.optString(StringDecoder.decodeString(new byte[]{},215));
        if (JSONObject.NULL.toString().equals(model.brand)) {
            model.brand = "";
        }
        
        model.model =json.optString(StringDecoder.decodeString(new byte[]{},131));
        if (JSONObject.NULL.toString().equals(model.model)) {
            model.model = "";
        }
        
        model.manufacturer =json.optString(Base64Decryptor.decodeString(new byte[]{},146));
        if (JSONObject.NULL.toString().equals(model.manufacturer)) {
            model.manufacturer = "";
        }
        
        // Like the other int fields, a missing screenWidth reads as 0, which writeFields then
        // skips.
        model.screenWidth =json.optInt(StringDecoder.decodeString(new byte[]{},22));
        
        model.language =json.optString(StringDecoder.decodeString(new byte[]{},58));
        if (JSONObject.NULL.toString().equals(model.language)) {
            model.language = "";
        }
        
        model.screenHeight =json.optInt(StringDecoder.decodeString(new byte[]{},184));
        
        model.networkType =json.optString(Base64Decryptor.decodeString(new byte[]{},109));
        if (JSONObject.NULL.toString().equals(model.networkType)) {
            model.networkType = "";
        }
        
        model.country =json.optString(Base64Decryptor.decodeString(new byte[]{},179));
        if (JSONObject.NULL.toString().equals(model.country)) {
            model.country = "";
        }
        
        // A status bar height of 0 from a missing key is indistinguishable from a real 0.
        model.statusBarHeight =json.optInt(Base64Decryptor.decodeString(new byte[]{},170));
        
        model.screenDensity =json.optInt(StringDecoder.decodeString(new byte[]{},70));
        
        model.width =json.optInt(StringDecoder.decodeString(new byte[]{},122));
        
        // After this last read, every string field holds either the source text or "", and every
        // int field holds either the source number or 0.
        model.height =json.optInt(Base64Decryptor.decodeString(new byte[]{},113));
        
    }

    private static JSONObject writeFields(JsAppInfo model, JSONObject json){
        // With no target a new object is created and returned; otherwise keys are added to the
        // caller's object, which is also the return value.
        if (json == null) {
            json = new JSONObject();
        }
        String strpackageName = model.packageName;
        // Null and empty strings are skipped, so an unset field produces no key at all; reading a
        // missing key through optString gives "" again.
        if (strpackageName != null && !strpackageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},81), model.packageName);
        }
        int intversionCode = model.versionCode;
        // Zero is treated as unset and left out, so after a round trip a real value of 0 cannot be
        // told apart from a missing one.
        if (intversionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},153), model.versionCode);
        }
        String strsdkVersion = model.sdkVersion;
        if (strsdkVersion != null && !strsdkVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},72), model.sdkVersion);
        }
        int intsdkVersionCode = model.sdkVersionCode;
        if (intsdkVersionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},209), model.sdkVersionCode);
        }
        int intsdkType = model.sdkType;
        if (intsdkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},240), model.sdkType);
        }
        String strappVersion = model.appVersion;
        if (strappVersion != null && !strappVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},190), model.appVersion);
        }
        String strappName = model.appName;
        if (strappName != null && !strappName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},58), model.appName);
        }
        String strappId = model.appId;
        if (strappId != null && !strappId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},216), model.appId);
        }
        String strdeviceId = model.deviceId;
        if (strdeviceId != null && !strdeviceId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},243), model.deviceId);
        }
        String strbrand = model.brand;
        if (strbrand != null && !strbrand.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},143), model.brand);
        }
        String strmodel = model.model;
        if (strmodel != null && !strmodel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},89), model.model);
        }
        String strmanufacturer = model.manufacturer;
        if (strmanufacturer != null && !strmanufacturer.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},5), model.manufacturer);
        }
        // Screen sizes, densities and heights below all use the same non-zero test; a negative
        // value is not zero and is written.
        int intscreenWidth = model.screenWidth;
        if (intscreenWidth != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},172), model.screenWidth);
        }
        String strlanguage = model.language;
        if (strlanguage != null && !strlanguage.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},101), model.language);
        }
        int intscreenHeight = model.screenHeight;
        if (intscreenHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},159), model.screenHeight);
        }
        String strnetworkType = model.networkType;
        if (strnetworkType != null && !strnetworkType.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},196), model.networkType);
        }
        String strcountry = model.country;
        if (strcountry != null && !strcountry.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},141), model.country);
        }
        int intstatusBarHeight = model.statusBarHeight;
        if (intstatusBarHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},82), model.statusBarHeight);
        }
        int intscreenDensity = model.screenDensity;
        if (intscreenDensity != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},48), model.screenDensity);
        }
        int intwidth = model.width;
        if (intwidth != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},17), model.width);
        }
        int intheight = model.height;
        if (intheight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},64), model.height);
        }
        // Only fields that passed their checks add keys. A model with every field at its default
        // leaves a supplied target unchanged, or yields an empty new object.
        return json;
    }

    @Override
    public final void parseJson(JsonModel json, JSONObject object) {
        // The cast throws ClassCastException if the model is not a JsAppInfo. A null model passes
        // the cast and reaches readFields, which dereferences it only when the source object is
        // non-null.
        readFields((JsAppInfo) json, object);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        // A null model passes the cast but fails with NullPointerException in writeFields on its
        // first field read.
        return writeFields((JsAppInfo) object, json);
    }
}
