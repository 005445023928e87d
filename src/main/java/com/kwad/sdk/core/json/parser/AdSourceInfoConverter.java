/*
 * Reads and writes the two string fields of a MonitorRule against a JSONObject, with keys taken
 * from decoder calls. parseJson and toJson cast the JsonModel and forward to the private helpers.
 * Parsing ignores a null object, and writing creates one when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.monitor.MonitorConfig.MonitorRule;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdSourceInfoConverter implements JsonConverter {
    private static void parseAdSourceInfo(MonitorRule monitorRule, JSONObject json) {
        if (json == null) {
            return;
        }
        monitorRule.ruleKey = json.optString(StringDecoder.decodeString(new byte[]{}, 38));
        // JSON null comes back from optString as "null" and is stored as an empty string; an
        // absent key already yields "".
        if (JSONObject.NULL.toString().equals(monitorRule.ruleKey)) {
            monitorRule.ruleKey = "";
        }
        monitorRule.ruleValue = json.optString(Base64Decryptor.decodeString(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(monitorRule.ruleValue)) {
            monitorRule.ruleValue = "";
        }
    }

    private static JSONObject buildAdSourceJson(MonitorRule monitorRule, JSONObject json) {
        // A caller-supplied object is filled in place and returned, so keys it already holds stay
        // unless overwritten.
        if (json == null) {
            json = new JSONObject();
        }
        String ruleKey = monitorRule.ruleKey;
        // A rule whose ruleKey is "" produces no key at all, so an empty rule adds nothing to the
        // object.
        if (ruleKey != null && !ruleKey.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 104), monitorRule.ruleKey);
        }
        String ruleValue = monitorRule.ruleValue;
        if (ruleValue != null && !ruleValue.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 190), monitorRule.ruleValue);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAdSourceInfo((MonitorRule) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildAdSourceJson((MonitorRule) model, json);
    }
}
