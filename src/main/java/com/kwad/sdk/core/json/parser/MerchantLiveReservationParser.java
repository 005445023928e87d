/*
 * Converts AdMatrixInfo.MerchantLiveReservationInfo to and from JSON. Parsing fills the scalar
 * fields through opt getters, rebuilds bookUserUrlList from a JSON array, and lets the nested
 * play-end card parse itself. Writing emits a scalar only when it differs from its default, but
 * always passes the URL list and the play-end card to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        merchantLiveReservationInfo.title = json.optString(StringDecoder.decodeString(new byte[]{}, 21));
        // optString delivers a JSON null as "null", and that text is blanked here, as it is for
        // the other string fields below.
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        // bookUserCount falls back to 0, and displayWeakCard to false, when their keys are missing
        // or unreadable.
        merchantLiveReservationInfo.bookUserCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 66));
        merchantLiveReservationInfo.liveStartTime = json.optString(StringDecoder.decodeString(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 210));
        // The list is replaced on every parse, so it is never null afterwards and ends empty when
        // the array is absent. Earlier entries are discarded, not merged.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray urlArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 222));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // Each element must be a string, since the cast accepts nothing else. Entries keep
                // array order, and duplicates are kept.
                merchantLiveReservationInfo.bookUserUrlList.add((String) urlArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 4));
        // A new play-end card is created on each parse and handed the nested object, which is null
        // when that key is missing or not an object.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 127)));
    }

    private static JSONObject toJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = merchantLiveReservationInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 124), merchantLiveReservationInfo.title);
        }
        String userHeadUrl = merchantLiveReservationInfo.userHeadUrl;
        if (userHeadUrl != null && !userHeadUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 30), merchantLiveReservationInfo.userHeadUrl);
        }
        int bookUserCount = merchantLiveReservationInfo.bookUserCount;
        if (bookUserCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 100), bookUserCount);
        }
        String liveStartTime = merchantLiveReservationInfo.liveStartTime;
        if (liveStartTime != null && !liveStartTime.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 164), merchantLiveReservationInfo.liveStartTime);
        }
        boolean displayWeakCard = merchantLiveReservationInfo.displayWeakCard;
        // Only a true flag is written; false is left out, as with displayBookCount below.
        if (displayWeakCard) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 222), displayWeakCard);
        }
        // Unlike the scalar fields, the list is passed on with no emptiness check, so
        // JsonUtils.putValue decides whether an empty or null list appears.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 112), merchantLiveReservationInfo.bookUserUrlList);
        boolean displayBookCount = merchantLiveReservationInfo.displayBookCount;
        if (displayBookCount) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 103), displayBookCount);
        }
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 69), merchantLiveReservationInfo.playEndCard);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, json);
    }
}
