/*
 * Converts a FeedSlideConf's two integer bounds, a maximum and a minimum range, to and from a
 * JSONObject. parseJson and toJson cast the model and call private static helpers. Reading uses
 * optInt, and writing omits any bound equal to 0, so 0 and a missing key are interchangeable.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class FeedSlideConfParser implements JsonConverter {
    private static void readFeedSlideConf(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        // On a null object both bounds keep their current values.
        if (jSONObject == null) {
            return;
        }
        // A missing key makes optInt return 0, and nothing here checks that minRange is not
        // greater than maxRange.
        feedSlideConf.maxRange = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 247));
        feedSlideConf.minRange = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 6));
    }

    /**
     * A zero bound is not written; e.g. maxRange 50 with minRange 0 gives a one-key object that
     * reads back as 50 and 0.
     */
    private static JSONObject buildFeedSlideConfJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 252), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 62), feedSlideConf.minRange);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFeedSlideConf((FeedSlideConf) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildFeedSlideConfJson((FeedSlideConf) jsonmodel, jsonobject);
    }
}
