/*
 * Converts a CrashMonitor to and from JSON through its one nested MonitorStackInfo object. The
 * public JsonConverter methods cast the generic model and hand off to private static helpers,
 * which do the field work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.data.CrashMonitor;
import com.kwad.sdk.crash.online.monitor.model.MonitorStackInfo;

import app.strings.codec.base64.Base64Decryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CrashMonitorParser implements JsonConverter {
    private static void fillFromJson(CrashMonitor crashMonitor, JSONObject json) {
        if (json == null) {
            return;
        }
        // On every non-null parse a fresh MonitorStackInfo replaces any earlier one, even when the
        // nested key is absent. It then receives whatever optJSONObject yields, which is null for
        // a missing key or a non-object value.
        crashMonitor.monitorStackInfo = new MonitorStackInfo();
        crashMonitor.monitorStackInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 190)));
    }

    private static JSONObject toJson(CrashMonitor crashMonitor, JSONObject json) {
        // A null target gets a new object; a given one is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 237), crashMonitor.monitorStackInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((CrashMonitor) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((CrashMonitor) jsonModel, json);
    }
}
