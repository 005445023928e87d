/*
 * Converts AdMatrixInfo.AggregationCardInfo, two int settings and a long interval, to and from a
 * JSONObject whose keys come from decoder calls. The public methods cast the JsonModel and
 * delegate to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AggregationCardInfoConverter implements JsonConverter {
    private static void parseAggregationCardInfo(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing int keys read as 0.
        aggregationCardInfo.changeTime = json.optInt(StringDecoder.decodeString(new byte[]{}, 123));
        aggregationCardInfo.maxTimesPerDay = json.optInt(StringDecoder.decodeString(new byte[]{}, 171));
        // When the interval key is absent or not numeric, the default is a decoded string parsed
        // as a long. That parse runs on every call, and a non-numeric string would make it throw
        // NumberFormatException.
        aggregationCardInfo.intervalTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 89), new Long(StringDecoder.decodeString(new byte[]{}, 208)).longValue());
    }

    private static JSONObject buildAggregationCardJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values of the two int fields are omitted on output.
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 79), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 248), aggregationCardInfo.maxTimesPerDay);
        }
        // intervalTime is written unconditionally, so even 0 appears in the output, unlike the
        // other two fields.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 202), aggregationCardInfo.intervalTime);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAggregationCardInfo((AdMatrixInfo.AggregationCardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildAggregationCardJson((AdMatrixInfo.AggregationCardInfo) model, json);
    }
}
