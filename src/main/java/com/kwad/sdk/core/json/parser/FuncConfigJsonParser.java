/*
 * Converts a MonitorConfig to and from org.json objects. It handles two numeric fields, a sample
 * rate, a list of strings, and lists of MonitorRule and MonitorItem, and each nested entry is
 * parsed by its own parseJson. The JsonConverter overrides cast the generic model and delegate to
 * private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import com.qds.h.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FuncConfigJsonParser implements JsonConverter {
    /**
     * A null source leaves the config and its lists untouched. Otherwise each list is replaced by
     * a new ArrayList, which is empty when its array is missing.
     */
    private static void parseFromJson(com.kwad.sdk.monitor.MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        monitorConfig.funcSwitch = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 247));
        monitorConfig.urlList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 14));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number or a JSON null in the array throws
                // ClassCastException.
                monitorConfig.urlList.add((String) optJSONArray.opt(i));
            }
        }
        monitorConfig.ruleList = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 4));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                com.kwad.sdk.monitor.MonitorConfig.MonitorRule monitorRule = new com.kwad.sdk.monitor.MonitorConfig.MonitorRule();
                // A non-object element gives null from optJSONObject, yet a rule is still created
                // and added, so the list keeps one entry per array slot.
                monitorRule.parseJson(optJSONArray2.optJSONObject(i2));
                monitorConfig.ruleList.add(monitorRule);
            }
        }
        monitorConfig.byteCount = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 34));
        // optDouble yields NaN for a missing key, and NaN passes toJson's != 0.0 test, so it
        // reaches JsonUtils.putValue.
        monitorConfig.sampleRate = jSONObject.optDouble(StringDecoder.decodeString(new byte[]{}, 201));
        monitorConfig.itemList = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 116));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                com.kwad.sdk.monitor.item.MonitorItem monitorItem = new com.kwad.sdk.monitor.item.MonitorItem();
                monitorItem.parseJson(optJSONArray3.optJSONObject(i3));
                monitorConfig.itemList.add(monitorItem);
            }
        }
    }

    /**
     * Fills the supplied object, or a new one when null, and returns it. Zero numbers are skipped,
     * but the three lists are passed to JsonUtils.putValue whether or not they are empty.
     */
    private static JSONObject toJson(com.kwad.sdk.monitor.MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = monitorConfig.funcSwitch;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 174), j);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 251), monitorConfig.urlList);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 68), monitorConfig.ruleList);
        long j2 = monitorConfig.byteCount;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 111), j2);
        }
        double d = monitorConfig.sampleRate;
        if (d != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 94), d);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 240), monitorConfig.itemList);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any other JsonModel type fails this cast with ClassCastException.
        parseFromJson((com.kwad.sdk.monitor.MonitorConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.sdk.monitor.MonitorConfig) jsonModel, jSONObject);
    }
}
