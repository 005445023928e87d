/*
 * Reads and writes the three icon URL strings of AdMatrixInfo.CycleAggregateInfo against a
 * JSONObject. parseJson fills the model in place, and toJson emits only the URLs that are
 * non-empty. Both public entry points cast the model and delegate to private static helpers, so
 * passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CycleAggregateInfoConverter implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject object) {
        // With no object nothing changes. With one, each URL is replaced, becoming "" when its key
        // is missing.
        if (object != null) {
            cycleAggregateInfo.cutIconUrl = object.optString(StringDecoder.decodeString(new byte[]{}, 123));
            // A JSON null comes back from optString as "null", which is reset to "" here.
            if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
                cycleAggregateInfo.cutIconUrl = "";
            }
            cycleAggregateInfo.refreshIconUrl = object.optString(StringDecoder.decodeString(new byte[]{}, 130));
            if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
                cycleAggregateInfo.refreshIconUrl = "";
            }
            cycleAggregateInfo.convertIconUrl = object.optString(StringDecoder.decodeString(new byte[]{}, 4));
            if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
                cycleAggregateInfo.convertIconUrl = "";
            }
        }
    }

    /**
     * Writes into the given object or a new one and returns whichever was used. Existing keys
     * outside these three are kept.
     */
    private static JSONObject toJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty URL is not written. Reading such output back still yields "" through
        // optString, so the round trip holds.
        if (!(cycleAggregateInfo.cutIconUrl == null || cycleAggregateInfo.cutIconUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 201), cycleAggregateInfo.cutIconUrl);
        }
        if (!(cycleAggregateInfo.refreshIconUrl == null || cycleAggregateInfo.refreshIconUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 25), cycleAggregateInfo.refreshIconUrl);
        }
        if (!(cycleAggregateInfo.convertIconUrl == null || cycleAggregateInfo.convertIconUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 199), cycleAggregateInfo.convertIconUrl);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillFromJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, object);
    }
}
