/*
 * Maps the one string field of DataInfo to and from a JSONObject. parseJson and toJson cast the
 * model and pass it to the static helpers below. A missing key reads back as an empty string, and
 * a null or empty string is left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.data.DataInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class DataParser implements JsonConverter {

    private static void readFields(DataInfo dataInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        dataInfo.data = json.optString(StringDecoder.decodeString(new byte[]{}, 36));
        // optString returns the text "null" for a JSON null value, so that text is turned into an
        // empty string. A real string "null" is emptied as well.
        if (JSONObject.NULL.toString().equals(dataInfo.data)) {
            dataInfo.data = "";
        }
    }

    private static JSONObject writeFields(DataInfo dataInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = dataInfo.data;
        // Both null and empty data are skipped, so a model without data adds no entry to the
        // returned object.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 176), dataInfo.data);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((DataInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((DataInfo) jsonModel, json);
    }
}
