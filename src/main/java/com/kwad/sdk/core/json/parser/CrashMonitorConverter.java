/*
 * Reads and writes a MonitorStackInfo: four string lists, a list of MonitorStackItem entries, two
 * counts, a sample rate and a report type. Parsing rebuilds each list from its JSON array and uses
 * decoded default text for the counts and rate when their keys are absent. Nested items parse
 * themselves through their own parseJson. Writing puts every list, both counts and the rate
 * unconditionally, and skips only a reportType of 0.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.online.monitor.model.MonitorStackInfo;
import com.kwad.sdk.crash.online.monitor.model.MonitorStackItem;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashMonitorConverter implements JsonConverter {
    /**
     * A null json returns before any list is created, so the lists keep their previous values,
     * which may be null.
     */
    private static void fillCrashMonitorInfo(MonitorStackInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each list is rebuilt from scratch. A missing array, or a key holding something other
        // than an array, leaves the list empty rather than null.
        object.targetList = new ArrayList<>();
        JSONArray targetArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[] {}, 106));
        if (targetArray != null) {
            for (int i = 0; i < targetArray.length(); i++) {
                // Elements must be JSON strings. opt returns the stored value, so a number or JSON
                // null here makes the cast throw ClassCastException, which stops the parse with
                // the earlier fields already set.
                object.targetList.add((String) targetArray.opt(i));
            }
        }
        object.filterList = new ArrayList<>();
        JSONArray filterArray = json.optJSONArray(StringDecoder.decodeString(new byte[] {}, 71));
        if (filterArray != null) {
            for (int i = 0; i < filterArray.length(); i++) {
                object.filterList.add((String) filterArray.opt(i));
            }
        }
        object.keyList = new ArrayList<>();
        JSONArray keyArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[] {}, 6));
        if (keyArray != null) {
            for (int i = 0; i < keyArray.length(); i++) {
                object.keyList.add((String) keyArray.opt(i));
            }
        }
        object.extraList = new ArrayList<>();
        JSONArray extraArray = json.optJSONArray(StringDecoder.decodeString(new byte[] {}, 114));
        if (extraArray != null) {
            for (int i = 0; i < extraArray.length(); i++) {
                object.extraList.add((String) extraArray.opt(i));
            }
        }
        object.stackItems = new ArrayList<>();
        JSONArray stackItemArray = json.optJSONArray(StringDecoder.decodeString(new byte[] {}, 57));
        if (stackItemArray != null) {
            for (int i = 0; i < stackItemArray.length(); i++) {
                // Each array slot adds one item; optJSONObject returns null for a slot that is not
                // an object, and that null goes to the item's own parseJson.
                MonitorStackItem monitorStackItem = new MonitorStackItem();
                monitorStackItem.parseJson(stackItemArray.optJSONObject(i));
                object.stackItems.add(monitorStackItem);
            }
        }
        // When their keys are absent, the counts and rate use numbers parsed from decoded text by
        // the boxed constructors on every call. reportType has no fallback and reads as 0.
        object.limitCount = json.optInt(StringDecoder.decodeString(new byte[] {}, 118), new Integer(StringDecoder.decodeString(new byte[] {}, 7)).intValue());
        object.thresholdCount = json.optInt(StringDecoder.decodeString(new byte[] {}, 184), new Integer(Base64Decryptor.decodeString(new byte[] {}, 173)).intValue());
        object.sampleRate = json.optDouble(StringDecoder.decodeString(new byte[] {}, 221), new Double(StringDecoder.decodeString(new byte[] {}, 107)).doubleValue());
        object.reportType = json.optInt(StringDecoder.decodeString(new byte[] {}, 37));
    }

    private static JSONObject crashMonitorInfoToJson(MonitorStackInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The lists are passed directly with no null or empty check, so an empty list is written
        // too.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 55), object.targetList);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 65), object.filterList);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 96), object.keyList);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 224), object.extraList);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 71), object.stackItems);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 152), object.limitCount);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 149), object.thresholdCount);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 51), object.sampleRate);
        // Only reportType is guarded, so a zero value is left out here while zero counts or a zero
        // rate are still written.
        if (object.reportType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 136), object.reportType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillCrashMonitorInfo((MonitorStackInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return crashMonitorInfoToJson((MonitorStackInfo) jsonModel, jsonObject);
    }
}
