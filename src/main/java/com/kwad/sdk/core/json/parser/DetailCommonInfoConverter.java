/*
 * Maps the three int settings of AdStyleInfo.PlayDetailInfo.DetailCommonInfo to and from JSON.
 * Reading uses optInt, so missing keys become 0. Writing skips any value equal to 0, which keeps
 * default objects compact and still round-trips to the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class DetailCommonInfoConverter implements JsonConverter {
    private static void fillFromJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject object) {
        // Skipping a null object keeps whatever values the model already had.
        if (object != null) {
            // The three reads are independent; a missing or non-numeric key sets just that field
            // to 0.
            detailCommonInfo.middleEndcardShowTime = object.optInt(StringDecoder.decodeString(new byte[]{}, 241));
            detailCommonInfo.rewardFullClickSwitch = object.optInt(StringDecoder.decodeString(new byte[]{}, 156));
            detailCommonInfo.rewardInteractionType = object.optInt(StringDecoder.decodeString(new byte[]{}, 140));
        }
    }

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, if rewardFullClickSwitch is 0, its key is omitted, and parsing the output
        // sets it back to 0 through optInt's default.
        if (detailCommonInfo.middleEndcardShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 116), detailCommonInfo.middleEndcardShowTime);
        }
        if (detailCommonInfo.rewardFullClickSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 86), detailCommonInfo.rewardFullClickSwitch);
        }
        if (detailCommonInfo.rewardInteractionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 38), detailCommonInfo.rewardInteractionType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // The cast assumes the caller passes a DetailCommonInfo; any other JsonModel throws
        // ClassCastException here.
        fillFromJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, object);
    }
}
