/*
 * Serializes the flat settings of a scan aggregation scene: four booleans and two ints, with no
 * nested objects. The static reader and writer are stateless and are reached through parseJson and
 * toJson, which cast the generic model. On reading, each missing key yields false or 0. On
 * writing, each field at false or 0 is omitted, so a model with only default values produces an
 * empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoConverter implements JsonConverter {

    private static void readFromJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        // Returning early keeps the values already on the model, so a null object differs from an
        // empty one, which resets all six fields to false or 0.
        if (json == null) {
            return;
        }
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = json.optBoolean(Base64Decryptor.decrypt(new byte[]{}, 60));
        neoScanAggregationSceneInfo.neoCountDownTime = json.optInt(StringDecoder.decode(new byte[]{}, 109));
        neoScanAggregationSceneInfo.noActionStopCountDown = json.optBoolean(StringDecoder.decode(new byte[]{}, 40));
        // optInt also converts numeric strings, so a value of "5" reads as 5, while a non-numeric
        // value falls back to 0.
        neoScanAggregationSceneInfo.noActionTime = json.optInt(StringDecoder.decode(new byte[]{}, 221));
        neoScanAggregationSceneInfo.guidSwipezShowMore = json.optBoolean(Base64Decryptor.decrypt(new byte[]{}, 205));
        neoScanAggregationSceneInfo.mute = json.optBoolean(StringDecoder.decode(new byte[]{}, 202));
    }

    private static JSONObject writeToJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        if (json == null) {
            // A new object is created only when the caller passes none; otherwise the caller's
            // object is filled and returned.
            json = new JSONObject();
        }
        boolean neoCountDownNeedSwipeTrigger = neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger;
        if (neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), neoCountDownNeedSwipeTrigger);
        }
        int neoCountDownTime = neoScanAggregationSceneInfo.neoCountDownTime;
        // The test is != 0, so negative values are written too.
        if (neoCountDownTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 137), neoCountDownTime);
        }
        boolean noActionStopCountDown = neoScanAggregationSceneInfo.noActionStopCountDown;
        if (noActionStopCountDown) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 197), noActionStopCountDown);
        }
        int noActionTime = neoScanAggregationSceneInfo.noActionTime;
        if (noActionTime != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 203), noActionTime);
        }
        boolean guidSwipezShowMore = neoScanAggregationSceneInfo.guidSwipezShowMore;
        if (guidSwipezShowMore) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 48), guidSwipezShowMore);
        }
        boolean mute = neoScanAggregationSceneInfo.mute;
        if (mute) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 64), mute);
        }
        // The returned object is either the caller's or the one created above.
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, json);
    }
}
