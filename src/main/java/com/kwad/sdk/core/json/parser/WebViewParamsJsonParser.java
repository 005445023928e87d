/*
 * Maps a WebViewPageParams entity onto an org.json object and back for the JsonConverter
 * interface. parseJson and toJson only cast the entity and delegate to fillParams and buildJson,
 * which handle the same fields in the same order. Every key comes from a run-time decoder call
 * instead of a literal. Reading relies on the defaults of optInt, optString and optBoolean (0,
 * empty string, false) for missing keys. Writing leaves out those same default values, so an unset
 * field is carried as an absent key rather than as an explicit zero, empty string or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.bridge.params.WebViewPageParams;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can convert any number of entities; all data lives in the
 * entity and the JSONObject passed to each call.
 */
public final class WebViewParamsJsonParser implements JsonConverter {
    /**
     * Fills the entity from json. String values equal to "null" become empty.
     *
     * @param params  Target entity.
     * @param jsonObj Data source.
     */
    private static void fillParams(WebViewPageParams params, JSONObject jsonObj) {
        // With a null source the method returns before touching any field, so values already set
        // on the entity survive unchanged.
        if (jsonObj == null) {
            return;
        }
        // optString gives "" for a missing key but the text "null" for a JSON null value; the
        // check below folds that case into "" as well, so pageTitle ends up "" either way.
        params.pageTitle = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(params.pageTitle)) {
            params.pageTitle = "";
        }
        // optInt yields 0 when the key is missing or its value is not numeric; a numeric string
        // such as "2" is coerced to 2.
        params.pageType = jsonObj.optInt(Base64Decryptor.decrypt(new byte[]{}, 224));
        params.pageUrl = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(params.pageUrl)) {
            params.pageUrl = "";
        }
        params.referer = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(params.referer)) {
            params.referer = "";
        }
        // Integer fields need no "null" check, because optInt already maps a JSON null to 0.
        params.screenOrientation = jsonObj.optInt(StringDecoder.decodeString(new byte[]{}, 159));
        params.sdkType = jsonObj.optInt(Base64Decryptor.decrypt(new byte[]{}, 123));
        params.appVersion = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(params.appVersion)) {
            params.appVersion = "";
        }
        params.appName = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(params.appName)) {
            params.appName = "";
        }
        params.appId = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(params.appId)) {
            params.appId = "";
        }
        // Every string field repeats the same two steps, reading with optString and then replacing
        // "null" with ""; a new string field needs both steps to keep that rule.
        params.appPackage = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(params.appPackage)) {
            params.appPackage = "";
        }
        params.appDescription = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(params.appDescription)) {
            params.appDescription = "";
        }
        params.appIcon = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(params.appIcon)) {
            params.appIcon = "";
        }
        params.deviceBrand = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(params.deviceBrand)) {
            params.deviceBrand = "";
        }
        // A value stored as a JSON number is returned by optString as its text, for example 5
        // becomes "5".
        params.deviceManufacturer = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(params.deviceManufacturer)) {
            params.deviceManufacturer = "";
        }
        params.model = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(params.model)) {
            params.model = "";
        }
        params.osVersion = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(params.osVersion)) {
            params.osVersion = "";
        }
        // osType is read as an int, unlike the string-valued osVersion read just above it.
        params.osType = jsonObj.optInt(StringDecoder.decodeString(new byte[]{}, 141));
        params.networkType = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(params.networkType)) {
            params.networkType = "";
        }
        params.screenWidth = jsonObj.optInt(Base64Decryptor.decrypt(new byte[]{}, 0));
        params.language = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(params.language)) {
            params.language = "";
        }
        // As with every string here, the literal string "null" in the JSON is also replaced by "",
        // not only a JSON null.
        params.locale = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(params.locale)) {
            params.locale = "";
        }
        params.userAgent = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(params.userAgent)) {
            params.userAgent = "";
        }
        // optBoolean returns false for a missing key; the strings "true" and "false" are also
        // accepted, ignoring case.
        params.isDarkMode = jsonObj.optBoolean(Base64Decryptor.decrypt(new byte[]{}, 12));
        params.screenHeight = jsonObj.optInt(StringDecoder.decodeString(new byte[]{}, 24));
        params.statusBarHeight = jsonObj.optInt(Base64Decryptor.decrypt(new byte[]{}, 22));
        params.timeZone = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(params.timeZone)) {
            params.timeZone = "";
        }
        params.ipAddress = jsonObj.optString(Base64Decryptor.decrypt(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(params.ipAddress)) {
            params.ipAddress = "";
        }
        // Reading does not trim or validate; any text the source holds is stored as it is.
        params.carrier = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(params.carrier)) {
            params.carrier = "";
        }
        params.pageExtra = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(params.pageExtra)) {
            params.pageExtra = "";
        }
        // Dimensions such as pageWidth and pageHeight take 0 when absent, which buildJson later
        // treats as unset.
        params.pageWidth = jsonObj.optInt(Base64Decryptor.decrypt(new byte[]{}, 49));
        params.pageHeight = jsonObj.optInt(StringDecoder.decodeString(new byte[]{}, 73));
        params.cookie = jsonObj.optString(StringDecoder.decodeString(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(params.cookie)) {
            params.cookie = "";
        }
    }

    /**
     * Packs the entity's non-empty, non-zero values into json.
     *
     * @param params Source entity.
     * @param json   Target json, created when null.
     * @return Json data.
     */
    private static JSONObject buildJson(WebViewPageParams params, JSONObject json) {
        // A caller-supplied object is filled in place and returned; only a null argument makes a
        // fresh one.
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, so a pageTitle that fillParams
        // turned from JSON null into "" is left out rather than written back.
        if (params.pageTitle != null && !params.pageTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 199), params.pageTitle);
        }
        // Zero means unset for every int field: a real pageType of 0 cannot be told apart from a
        // missing one and is never emitted.
        if (params.pageType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 48), params.pageType);
        }
        if (params.pageUrl != null && !params.pageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 47), params.pageUrl);
        }
        if (params.referer != null && !params.referer.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 125), params.referer);
        }
        if (params.screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 54), params.screenOrientation);
        }
        if (params.sdkType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 242), params.sdkType);
        }
        if (params.appVersion != null && !params.appVersion.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 94), params.appVersion);
        }
        if (params.appName != null && !params.appName.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 42), params.appName);
        }
        if (params.appId != null && !params.appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 205), params.appId);
        }
        // The null test must come before equals; reversing the order would throw
        // NullPointerException for a null appPackage.
        if (params.appPackage != null && !params.appPackage.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 102), params.appPackage);
        }
        if (params.appDescription != null && !params.appDescription.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 127), params.appDescription);
        }
        if (params.appIcon != null && !params.appIcon.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 218), params.appIcon);
        }
        if (params.deviceBrand != null && !params.deviceBrand.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 99), params.deviceBrand);
        }
        if (params.deviceManufacturer != null && !params.deviceManufacturer.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 162), params.deviceManufacturer);
        }
        if (params.model != null && !params.model.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 254), params.model);
        }
        if (params.osVersion != null && !params.osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 54), params.osVersion);
        }
        // An osType of 0 adds no key, and optInt reads the absent key as 0, so the value is the
        // same after a read.
        if (params.osType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 161), params.osType);
        }
        if (params.networkType != null && !params.networkType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 94), params.networkType);
        }
        // Negative widths are not zero, so they are written as they are; only exactly 0 is
        // dropped.
        if (params.screenWidth != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 88), params.screenWidth);
        }
        if (params.language != null && !params.language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 103), params.language);
        }
        if (params.locale != null && !params.locale.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 38), params.locale);
        }
        if (params.userAgent != null && !params.userAgent.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 210), params.userAgent);
        }
        // The flag is written only when true; false is left out, and optBoolean reads an absent
        // key as false.
        if (params.isDarkMode) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 17), params.isDarkMode);
        }
        if (params.screenHeight != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 187), params.screenHeight);
        }
        if (params.statusBarHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 78), params.statusBarHeight);
        }
        // An empty timeZone is dropped here, matching how fillParams turns a JSON null timeZone
        // into "".
        if (params.timeZone != null && !params.timeZone.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 103), params.timeZone);
        }
        if (params.ipAddress != null && !params.ipAddress.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 7), params.ipAddress);
        }
        if (params.carrier != null && !params.carrier.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 2), params.carrier);
        }
        // Each field is guarded on its own, so any mix of set and unset fields produces only the
        // keys that are set.
        if (params.pageExtra != null && !params.pageExtra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 176), params.pageExtra);
        }
        if (params.pageWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 99), params.pageWidth);
        }
        if (params.pageHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 208), params.pageHeight);
        }
        // The last field written; adding a field to fillParams without a matching block here means
        // it is read but never written out.
        if (params.cookie != null && !params.cookie.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 218), params.cookie);
        }
        // Returns the object it filled; keys the caller had already put into it are not removed
        // here.
        return json;
    }

    @Override
    public final void parseJson(JsonModel entity, JSONObject json) {
        // Throws ClassCastException for an entity of another type. A null entity passes the cast
        // and fails in fillParams only when the json is non-null.
        fillParams((WebViewPageParams) entity, json);
    }

    @Override
    public final JSONObject toJson(JsonModel entity, JSONObject json) {
        // A null entity always fails here, because buildJson reads params.pageTitle before
        // anything else.
        return buildJson((WebViewPageParams) entity, json);
    }
}
