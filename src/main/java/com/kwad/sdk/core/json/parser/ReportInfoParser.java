/*
 * Reads and writes a ReportInfo model as JSON: two long ids, two int scores and a source string.
 * parseJson and toJson cast the model and delegate to readFields and writeFields, which get each
 * key from StringDecoder or Base64Decryptor. Writing drops zero numbers and a null or empty
 * source, so only set fields appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonConverter {
    private static void readFields(com.kwad.sdk.core.report.ReportInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong keeps the full 64-bit range, so large ids are not cut down to int; a missing key
        // gives 0.
        info.llsid = jsonObject.optLong(StringDecoder.decodeString(new byte[]{},
                30));
        info.creativeId = jsonObject.optLong(StringDecoder.decodeString(new byte[]{},
                108));
        info.score = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{},
                121));
        info.extraScore = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{},
                206));
        info.source = jsonObject.optString(StringDecoder.decodeString(new byte[]{},
                15));
        // A JSON null comes back from optString as the text "null", which is stored as "" instead.
        if (JSONObject.NULL.toString().equals(info.source)) {
            info.source = "";
        }
    }

    /**
     * With null, a new JSONObject is built; otherwise keys are added to the given one, which is
     * returned. A record with llsid 5, creativeId 0, score 0, extraScore 0 and source "" gets only
     * the llsid key.
     */
    private static JSONObject writeFields(com.kwad.sdk.core.report.ReportInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},
                    158), info.llsid);
        }
        if (info.creativeId != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    124), info.creativeId);
        }
        if (info.score != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},
                    128), info.score);
        }
        if (info.extraScore != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    201), info.extraScore);
        }
        String source = info.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},
                    232), info.source);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readFields((com.kwad.sdk.core.report.ReportInfo) object, jsonObject);
    }

    /**
     * A model of any other class makes the cast throw ClassCastException.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return writeFields((com.kwad.sdk.core.report.ReportInfo) object, jsonObject);
    }
}
