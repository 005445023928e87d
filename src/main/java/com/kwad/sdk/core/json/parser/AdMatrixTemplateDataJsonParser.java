/*
 * Converts an AdMatrixInfo.TemplateData to and from a JSONObject. It covers two long timings, a
 * show time and a delay time, and a data string. parseJson and toJson cast the JsonModel and
 * delegate to private static helpers. Reading overwrites each field and uses 0 or empty text when
 * a key is missing. Writing drops zero timings and null or empty data, which read back as those
 * same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdMatrixTemplateDataJsonParser
implements JsonConverter {
    private static void fromJson(AdMatrixInfo.TemplateData templateData, JSONObject json) {
        // With a null object the model keeps whatever it already held.
        if (json == null) {
            return;
        }
        String showTimeKey = StringDecoder.decodeString(new byte[0], 126);
        // optLong yields 0 when the key is missing or its value cannot be turned into a number.
        long showTime = json.optLong(showTimeKey);
        templateData.templateShowTime = showTime;
        String delayTimeKey = StringDecoder.decodeString(new byte[0], 4);
        long delayTime = json.optLong(delayTimeKey);
        templateData.templateDelayTime = delayTime;
        String dataKey = Base64Decryptor.decodeString(new byte[0], 160);
        String dataValue = json.optString(dataKey);
        templateData.data = dataValue;
        String data = templateData.data;
        // A JSON null reaches here as the text "null". It is replaced with "" so callers only ever
        // see empty text for an absent value.
        String nullText = JSONObject.NULL.toString();
        boolean isNull = nullText.equals(data);
        if (isNull) {
            templateData.data = "";
        }
    }

    private static JSONObject toJson(AdMatrixInfo.TemplateData templateData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long showTime = templateData.templateShowTime;
        // A show time of 0L is not written; for example, showTime 0 and delayTime 500 give an
        // object with one timing entry.
        if (showTime != 0L) {
            String key = StringDecoder.decodeString(new byte[0], 253);
            long value = templateData.templateShowTime;
            JsonUtils.putValue(json, key, value);
        }
        long delayTime = templateData.templateDelayTime;
        if (delayTime != 0L) {
            String key = Base64Decryptor.decodeString(new byte[0], 209);
            long value = templateData.templateDelayTime;
            JsonUtils.putValue(json, key, value);
        }
        String data = templateData.data;
        // Null and empty data are both skipped, which matches fromJson turning a missing key into
        // empty text.
        if (data != null) {
            String empty = "";
            boolean isEmpty = data.equals(empty);
            if (!isEmpty) {
                String key = Base64Decryptor.decodeString(new byte[0], 103);
                String value = templateData.data;
                JsonUtils.putValue(json, key, value);
            }
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type.
        AdMatrixInfo.TemplateData templateData = (AdMatrixInfo.TemplateData) jsonModel;
        AdMatrixTemplateDataJsonParser.fromJson(templateData, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        AdMatrixInfo.TemplateData templateData = (AdMatrixInfo.TemplateData) jsonModel;
        return AdMatrixTemplateDataJsonParser.toJson(templateData, json);
    }
}
