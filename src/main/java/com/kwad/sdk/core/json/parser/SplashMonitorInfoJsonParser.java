/*
 * Converts a SplashMonitorInfo to and from a JSON object through the shared JsonConverter
 * interface. parseJson and toJson only cast the model and pass it to two private helpers. The
 * reading helper uses org.json's opt getters, so missing keys fall back to defaults. The writing
 * helper leaves out scalar fields still at their default but writes the four lists every time.
 * Each JSON key comes from a StringDecoder or Base64Decryptor call that runs again on every read
 * and write, and the class keeps no state between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can convert any number of models, and it is only reached through
 * the two JsonConverter overrides at the bottom.
 */
public final class SplashMonitorInfoJsonParser implements JsonConverter {
    /**
     * Overwrites the fields of object in place. A null json returns at once and leaves every
     * field, the lists included, exactly as it was. When a key is missing or its value cannot be
     * converted, the numeric getters give 0 and optBoolean gives false, so an absent key and a
     * real zero end up the same.
     */
    private static void fillFromJson(SplashMonitorInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt also converts numeric strings, so the text "7" is read as 7, while non-numeric
        // text falls back to 0 rather than throwing.
        object.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 1));
        object.type = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 156));
        object.preloadId = json.optString(StringDecoder.decodeString(new byte[]{}, 15));
        // optString returns "" for a missing key but the text "null" for an explicit JSON null,
        // because that is the string form of JSONObject.NULL. This check turns the second case
        // into "" as well, and it also clears a real string value of "null".
        if (JSONObject.NULL.toString().equals(object.preloadId)) {
            object.preloadId = "";
        }
        object.checkStatus = json.optInt(StringDecoder.decodeString(new byte[]{}, 194));
        // optLong accepts any JSON number or numeric string. A fraction is truncated, so 12.9 is
        // read as 12.
        object.loadDataTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 18));
        object.beforeLoadDataTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 137));
        object.checkDataTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 166));
        object.loadAndCheckDataTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 251));
        object.costTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 205));
        // The list is replaced before the array is looked up. A missing key, or a key holding a
        // non-array value, therefore leaves an empty list rather than null, and any earlier
        // contents are dropped.
        object.ids = new ArrayList<>();
        JSONArray ids = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 33));
        if (ids != null) {
            int i = 0;
            while (i < ids.length()) {
                // Each element is cast to String. A number, object or JSON null inside the array
                // throws ClassCastException and stops the parse partway, with the fields above
                // already set.
                object.ids.add((String) ids.opt(i));
                i++;
            }
        }
        object.count = json.optInt(StringDecoder.decodeString(new byte[]{}, 143));
        object.cacheValidTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 39));
        object.size = json.optLong(StringDecoder.decodeString(new byte[]{}, 58));
        object.url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 197));
        // Same rule as preloadId: both a missing url and an explicit JSON null end up as "".
        if (JSONObject.NULL.toString().equals(object.url)) {
            object.url = "";
        }
        object.creativeId = json.optLong(StringDecoder.decodeString(new byte[]{}, 148));
        object.materialType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 100));
        object.totalCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 172));
        // Same pattern as ids. After any non-null json, creativeIds is a fresh list, empty when
        // the key is absent.
        object.creativeIds = new ArrayList<>();
        JSONArray creativeIds = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 19));
        if (creativeIds != null) {
            int i2 = 0;
            while (i2 < creativeIds.length()) {
                object.creativeIds.add((String) creativeIds.opt(i2));
                i2++;
            }
        }
        // The preloadIds list follows the same replace-then-fill rule, with the same String cast
        // for each element.
        object.preloadIds = new ArrayList<>();
        JSONArray preloadIds = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 65));
        if (preloadIds != null) {
            int i3 = 0;
            while (i3 < preloadIds.length()) {
                object.preloadIds.add((String) preloadIds.opt(i3));
                i3++;
            }
        }
        object.posId = json.optLong(StringDecoder.decodeString(new byte[]{}, 113));
        object.viewSource = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 68));
        // elementTypes is the only list of numbers, and it is still rebuilt empty before the array
        // is read.
        object.elementTypes = new ArrayList<>();
        JSONArray elementTypes = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 100));
        if (elementTypes != null) {
            int i4 = 0;
            while (i4 < elementTypes.length()) {
                // Elements must already be held as Integer. org.json stores whole numbers that fit
                // in an int that way, but a larger value, a fraction or a quoted number comes back
                // as Long, Double or String, and the cast throws.
                object.elementTypes.add((Integer) elementTypes.opt(i4));
                i4++;
            }
        }
        object.interactiveStyle = json.optString(Base64Decryptor.decodeString(new byte[]{}, 70));
        // An interactiveStyle given as JSON null is stored as "", the same as when the key is
        // absent.
        if (JSONObject.NULL.toString().equals(object.interactiveStyle)) {
            object.interactiveStyle = "";
        }
        object.interactivityDefaultStyle = json.optString(Base64Decryptor.decodeString(new byte[]{}, 180));
        // interactivityDefaultStyle follows the same null-to-empty rule as the other string
        // fields.
        if (JSONObject.NULL.toString().equals(object.interactivityDefaultStyle)) {
            object.interactivityDefaultStyle = "";
        }
        object.showEndTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 156));
        // optBoolean takes a JSON boolean or the strings "true"/"false" in any letter case.
        // Anything else, including 1, reads as false.
        object.isRotateComposeTimeout = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 232));
        object.tkDefaultTimeout = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 85));
        object.soSource = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 227));
        object.soLoadTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 250));
        object.offlineSource = json.optInt(StringDecoder.decodeString(new byte[]{}, 100));
        object.offlineLoadTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 73));
        object.tkFileLoadTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 116));
        object.tkInitTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 87));
        object.tkRenderTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 252));
        object.nativeLoadTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 17));
        // isWebTimeout reads with the same optBoolean rules, so a missing key means false.
        object.isWebTimeout = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 186));
        object.webLoadTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 149));
        object.templateId = json.optString(StringDecoder.decodeString(new byte[]{}, 154));
        // templateId is cleared to "" for a JSON null, like the other optString fields.
        if (JSONObject.NULL.toString().equals(object.templateId)) {
            object.templateId = "";
        }
        object.templateVersionCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 252));
        object.tkTotalTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 93));
        object.actionType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 57));
        object.callbackType = json.optInt(StringDecoder.decodeString(new byte[]{}, 62));
        object.tkRenderType = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 106));
        // The last read. Every scalar field above has now been assigned, so none keeps a value
        // from before this call.
        object.loadProcessType = json.optLong(StringDecoder.decodeString(new byte[]{}, 150));
    }

    /**
     * Writes into json when it is given, otherwise into a new JSONObject, and returns whichever
     * one was used, so a caller's object is changed in place. Scalars at 0 or false and strings
     * that are null or "" are skipped without touching their key, so a value already held under
     * that key in a supplied json survives.
     */
    private static JSONObject buildJson(SplashMonitorInfo object, JSONObject json) {
        JSONObject object2 = json == null ? new JSONObject() : json;
        // For example, status 0 writes nothing. fillFromJson later reads the absent key back as 0,
        // so the value survives a round trip without taking space.
        if (object.status != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 156), object.status);
        }
        if (object.type != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 255), object.type);
        }
        // Both null and "" are left out. A field holding the text "null" is still written, and
        // fillFromJson would turn it into "" on the way back.
        if (!(object.preloadId == null || object.preloadId.equals(""))) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 169), object.preloadId);
        }
        if (object.checkStatus != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 67), object.checkStatus);
        }
        // Time values are long. Only exactly 0 is skipped, so negative values are still written.
        if (object.loadDataTime != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 125), object.loadDataTime);
        }
        if (object.beforeLoadDataTime != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 1), object.beforeLoadDataTime);
        }
        if (object.checkDataTime != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 91), object.checkDataTime);
        }
        if (object.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 210), object.loadAndCheckDataTime);
        }
        if (object.costTime != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 150), object.costTime);
        }
        // The list is written every time, even when empty, unlike the scalar fields around it. The
        // shown code does not check whether ids is null before passing it.
        JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 129), object.ids);
        if (object.count != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 72), object.count);
        }
        if (object.cacheValidTime != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 95), object.cacheValidTime);
        }
        if (object.size != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 158), object.size);
        }
        // url is written only when it is non-empty, the same as preloadId.
        if (!(object.url == null || object.url.equals(""))) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 207), object.url);
        }
        if (object.creativeId != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 13), object.creativeId);
        }
        if (object.materialType != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 167), object.materialType);
        }
        if (object.totalCount != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 177), object.totalCount);
        }
        // creativeIds and preloadIds on the next line are written unconditionally, like ids.
        JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 188), object.creativeIds);
        JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 32), object.preloadIds);
        if (object.posId != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 185), object.posId);
        }
        if (object.viewSource != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 18), object.viewSource);
        }
        // elementTypes is also written on every call, regardless of its size.
        JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 16), object.elementTypes);
        if (!(object.interactiveStyle == null || object.interactiveStyle.equals(""))) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 110), object.interactiveStyle);
        }
        if (!(object.interactivityDefaultStyle == null || object.interactivityDefaultStyle.equals(""))) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 230), object.interactivityDefaultStyle);
        }
        if (object.showEndTime != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 197), object.showEndTime);
        }
        // A flag is written only when it is true. A false flag leaves the key absent, and
        // optBoolean reads that back as false.
        if (object.isRotateComposeTimeout) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 238), object.isRotateComposeTimeout);
        }
        if (object.tkDefaultTimeout != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 139), object.tkDefaultTimeout);
        }
        if (object.soSource != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 236), object.soSource);
        }
        if (object.soLoadTime != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 2), object.soLoadTime);
        }
        if (object.offlineSource != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 146), object.offlineSource);
        }
        if (object.offlineLoadTime != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 135), object.offlineLoadTime);
        }
        if (object.tkFileLoadTime != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 201), object.tkFileLoadTime);
        }
        if (object.tkInitTime != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 158), object.tkInitTime);
        }
        if (object.tkRenderTime != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 158), object.tkRenderTime);
        }
        if (object.nativeLoadTime != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 147), object.nativeLoadTime);
        }
        // isWebTimeout follows the same rule: it is written only when it is true.
        if (object.isWebTimeout) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 95), object.isWebTimeout);
        }
        if (object.webLoadTime != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 251), object.webLoadTime);
        }
        // templateId is skipped when it is null or empty, matching the other string fields.
        if (!(object.templateId == null || object.templateId.equals(""))) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 59), object.templateId);
        }
        if (object.templateVersionCode != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 138), object.templateVersionCode);
        }
        if (object.tkTotalTime != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 54), object.tkTotalTime);
        }
        if (object.actionType != 0) {
            JsonUtils.putValue(object2, StringDecoder.decodeString(new byte[]{}, 133), object.actionType);
        }
        if (object.callbackType != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 233), object.callbackType);
        }
        // tkRenderType and loadProcessType are longs here even though they are named as types, so
        // the zero check compares them as long values.
        if (object.tkRenderType != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 70), object.tkRenderType);
        }
        if (object.loadProcessType != 0) {
            JsonUtils.putValue(object2, Base64Decryptor.decodeString(new byte[]{}, 77), object.loadProcessType);
        }
        // The same instance that was filled is returned. When a json was supplied, the caller's
        // reference and the return value are the same object.
        return object2;
    }

    /**
     * Casts the model before it looks at json. Passing any JsonModel that is not a
     * SplashMonitorInfo throws ClassCastException, and no field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Nothing is returned. The caller sees the result only through the model's changed fields.
        fillFromJson((SplashMonitorInfo) jsonModel, json);
    }

    /**
     * Carries the same cast requirement as parseJson. A null json makes buildJson start from a new
     * object.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Returns the object filled by buildJson, which is the caller's json whenever one was
        // passed in.
        return buildJson((SplashMonitorInfo) jsonModel, json);
    }
}
