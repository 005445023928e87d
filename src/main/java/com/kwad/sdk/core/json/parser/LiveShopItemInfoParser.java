/*
 * Maps the four string fields of TKAdLiveShopItemInfo, itemId, imageUrl, title and price, to and
 * from a JSONObject. readFields fills each field in turn and writeFields emits only the non-empty
 * ones; parseJson and toJson cast the model and delegate, so a model of another type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class LiveShopItemInfoParser implements JsonConverter {
    private static void readFields(TKAdLiveShopItemInfo itemInfo, JSONObject json) {
        // A null JSON returns before any field changes, so earlier values survive.
        if (json == null) {
            return;
        }
        // Every field follows the same pattern: optString yields empty text for a missing key, and
        // the check after it turns the text null into empty.
        itemInfo.itemId = json.optString(Base64Decryptor.decrypt(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(itemInfo.itemId)) {
            itemInfo.itemId = "";
        }
        itemInfo.imageUrl = json.optString(StringDecoder.decode(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(itemInfo.imageUrl)) {
            itemInfo.imageUrl = "";
        }
        itemInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(itemInfo.title)) {
            itemInfo.title = "";
        }
        // price is kept as text rather than parsed as a number, so a numeric JSON price arrives in
        // its string form.
        itemInfo.price = json.optString(StringDecoder.decode(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(itemInfo.price)) {
            itemInfo.price = "";
        }
    }

    private static JSONObject writeFields(TKAdLiveShopItemInfo itemInfo, JSONObject json) {
        // With no target object a new one is made; otherwise entries are added to the caller's
        // object, which is also what gets returned.
        if (json == null) {
            json = new JSONObject();
        }
        String itemId = itemInfo.itemId;
        if (itemId != null && !itemId.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 250), itemInfo.itemId);
        }
        String imageUrl = itemInfo.imageUrl;
        if (imageUrl != null && !imageUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 255), itemInfo.imageUrl);
        }
        String title = itemInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 1), itemInfo.title);
        }
        String price = itemInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 68), itemInfo.price);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((TKAdLiveShopItemInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((TKAdLiveShopItemInfo) jsonModel, json);
    }
}
