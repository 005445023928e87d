/*
 * Converts a monitor stack item, made of seven string fields about the app, SDK, operating system,
 * device and network, to and from JSON. The public overrides cast the model to MonitorStackItem,
 * so another model type throws ClassCastException. Reading gives every field a non-null string,
 * empty when the key is missing or holds null. Writing skips each null or empty field, which
 * matches the empty string the reader gives for an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.model.MonitorStackItem;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link MonitorStackItem} as JSON.
 */
public final class MonitorConfigJsonParser implements JsonConverter {
    /**
     * Returns without touching the item when the object is null, so a reused item keeps its old
     * values.
     */
    private static void fromJson(MonitorStackItem monitorStackItem, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key, and the check below also empties a
        // value that is the literal text null; each later field goes through the same two steps.
        monitorStackItem.appId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 66));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(monitorStackItem.appId)) {
            monitorStackItem.appId = "";
        }
        monitorStackItem.sdkVersion = json.optString(Base64Decryptor.decodeString(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(monitorStackItem.sdkVersion)) {
            monitorStackItem.sdkVersion = "";
        }
        monitorStackItem.osVersion = json.optString(Base64Decryptor.decodeString(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(monitorStackItem.osVersion)) {
            monitorStackItem.osVersion = "";
        }
        monitorStackItem.deviceModel = json.optString(StringDecoder.decodeString(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(monitorStackItem.deviceModel)) {
            monitorStackItem.deviceModel = "";
        }
        monitorStackItem.brand = json.optString(StringDecoder.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(monitorStackItem.brand)) {
            monitorStackItem.brand = "";
        }
        monitorStackItem.networkType = json.optString(StringDecoder.decodeString(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(monitorStackItem.networkType)) {
            monitorStackItem.networkType = "";
        }
        monitorStackItem.extraInfo = json.optString(Base64Decryptor.decodeString(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(monitorStackItem.extraInfo)) {
            monitorStackItem.extraInfo = "";
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that object;
     * fields go in the same order they are read, each only when it is non-null and non-empty.
     */
    private static JSONObject toJson(MonitorStackItem monitorStackItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appId = monitorStackItem.appId;
        // For example, an appId of null or of the empty string adds no key, so an item whose seven
        // fields are all empty produces an object with no keys.
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 231), monitorStackItem.appId);
        }
        String sdkVersion = monitorStackItem.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 59), monitorStackItem.sdkVersion);
        }
        String osVersion = monitorStackItem.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 238), monitorStackItem.osVersion);
        }
        String deviceModel = monitorStackItem.deviceModel;
        if (deviceModel != null && !deviceModel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 134), monitorStackItem.deviceModel);
        }
        String brand = monitorStackItem.brand;
        if (brand != null && !brand.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 159), monitorStackItem.brand);
        }
        String networkType = monitorStackItem.networkType;
        if (networkType != null && !networkType.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 152), monitorStackItem.networkType);
        }
        String extraInfo = monitorStackItem.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 1), monitorStackItem.extraInfo);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((MonitorStackItem) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((MonitorStackItem) model, json);
    }
}
