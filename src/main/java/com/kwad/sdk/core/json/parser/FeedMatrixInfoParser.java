/*
 * Serializes an AdMatrixInfo.FeedInfo, whose only handled content is a nested AdInteractionInfo,
 * to and from a JSONObject. Reading builds a new nested model and lets it parse its own
 * sub-object. Writing hands that nested model to JsonUtils.putModel under a decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class FeedMatrixInfoParser implements JsonConverter {
    private static void readFeedMatrixInfo(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh AdInteractionInfo replaces any earlier one whenever the object is non-null, even
        // if the nested key is absent; in that case optJSONObject passes null to its parseJson.
        feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        feedInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 57)));
    }

    private static JSONObject buildFeedMatrixInfoJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar parsers, no zero or empty filter is applied; the nested model is
        // always passed to putModel.
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 120), feedInfo.interactionInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFeedMatrixInfo((AdMatrixInfo.FeedInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildFeedMatrixInfoJson((AdMatrixInfo.FeedInfo) jsonmodel, jsonobject);
    }
}
