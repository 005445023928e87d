/*
 * Maps a report statistics model's two int fields to and from JSON. parseJson reads them with
 * optInt, so missing keys become 0. toJson writes each field only when it is non-zero, into the
 * supplied object or into a new one if json is null, and returns that object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class bz implements JsonConverter {
    private static void a(com.kwad.sdk.core.report.n.a_2 reportStatsInfo, JSONObject json) {
        // A null json leaves both fields unchanged.
        if (json == null) {
            return;
        }
        reportStatsInfo.aAe = json.optInt(StringDecoder.decodeString(new byte[]{}, 168));
        reportStatsInfo.aAf = json.optInt(StringDecoder.decodeString(new byte[]{}, 75));
    }

    private static JSONObject b(com.kwad.sdk.core.report.n.a_2 reportStatsInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A value of 0 is dropped, while 3 is written as 3.
        if (reportStatsInfo.aAe != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 78), reportStatsInfo.aAe);
        }
        if (reportStatsInfo.aAf != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 181), reportStatsInfo.aAf);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((com.kwad.sdk.core.report.n.a_2) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((com.kwad.sdk.core.report.n.a_2) jsonModel, json);
    }
}
