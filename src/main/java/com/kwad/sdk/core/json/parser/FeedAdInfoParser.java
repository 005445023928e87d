/*
 * Converts an AdStyleInfo.FeedAdInfo to and from a JSONObject. parseJson and toJson cast the
 * generic model and hand it to private static helpers: one reads the template configuration string
 * and the height ratio, and the other writes them back into a given or fresh object. Every JSON
 * key is produced by a decoder call, not a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class FeedAdInfoParser implements JsonConverter {
    private static void readFeedAdInfo(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        // A null object leaves the model as it was; an absent key gives optString's empty string
        // and optDouble's NaN.
        if (jSONObject == null) {
            return;
        }
        feedAdInfo.templateConfig = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 7));
        // optString returns the text "null" for a JSON null, so that case is stored as an empty
        // string instead.
        if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
            feedAdInfo.templateConfig = "";
        }
        feedAdInfo.heightRatio = jSONObject.optDouble(StringDecoder.decodeString(new byte[]{}, 228));
    }

    /**
     * Null or empty text and a zero ratio add no keys, so the caller's object is returned
     * unchanged for such a model.
     */
    private static JSONObject buildFeedAdInfoJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = feedAdInfo.templateConfig;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 102), feedAdInfo.templateConfig);
        }
        if (feedAdInfo.heightRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 133), feedAdInfo.heightRatio);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFeedAdInfo((AdStyleInfo.FeedAdInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildFeedAdInfoJson((AdStyleInfo.FeedAdInfo) jsonmodel, jsonobject);
    }
}
