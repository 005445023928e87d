/*
 * Converts a request record holding two texts and two numbers to and from JSON through stateless
 * static helpers, which parseJson and toJson call after a cast. Reading turns a missing text key
 * or a JSON null into "" and a missing number into 0. Writing leaves out texts that are null or
 * empty and numbers that are zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.RequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class RequestInfoConverter implements JsonConverter {

    private static void readFromJson(RequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            // A null input returns before touching the model, so its fields keep their earlier
            // values, which may include null strings.
            return;
        }
        requestInfo.primaryText = json.optString(StringDecoder.decode(new byte[]{}, 73));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(requestInfo.primaryText)) {
            requestInfo.primaryText = "";
        }
        requestInfo.secondaryText = json.optString(StringDecoder.decode(new byte[]{}, 77));
        // The secondary text gets the same normalization as the primary one.
        if (JSONObject.NULL.toString().equals(requestInfo.secondaryText)) {
            requestInfo.secondaryText = "";
        }
        requestInfo.primaryNumber = json.optInt(StringDecoder.decode(new byte[]{}, 76));
        requestInfo.secondaryNumber = json.optInt(StringDecoder.decode(new byte[]{}, 46));
    }

    private static JSONObject writeToJson(RequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String primaryText = requestInfo.primaryText;
        // Both null and "" are skipped, but a string of spaces is not empty and is written.
        if (primaryText != null && !primaryText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), requestInfo.primaryText);
        }
        String secondaryText = requestInfo.secondaryText;
        if (secondaryText != null && !secondaryText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), requestInfo.secondaryText);
        }
        int primaryNumber = requestInfo.primaryNumber;
        // A value of 0 would read back the same as a missing key, so it is omitted.
        if (primaryNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 215), primaryNumber);
        }
        int secondaryNumber = requestInfo.secondaryNumber;
        if (secondaryNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 101), secondaryNumber);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((RequestInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((RequestInfo) jsonModel, json);
    }
}
