/*
 * Converts an AdMaterialInfo between JSON and its two lists, one of image strings and one of
 * material items parsed by each item's own parseJson. The public methods cast and delegate to the
 * private helpers, and keys come from runtime decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.material.model.AdMaterialInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListInfoJson implements JsonConverter {
    /**
     * A null object returns at once and leaves both existing lists in place.
     */
    private static void parseListInfo(AdMaterialInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both lists are replaced before reading, so a missing array leaves them empty; each image
        // element is cast to String, which throws ClassCastException for a non-string element such
        // as a number or JSON null.
        model.imageList = new ArrayList();
        JSONArray imageArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{},194));
        int i;
        if (imageArray != null) {
            for(i = 0; i < imageArray.length(); ++i) {
                model.imageList.add((String) imageArray.opt(i));
            }
        }

        model.itemList = new ArrayList<>();
        JSONArray listArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 250));
        if (listArray != null) {
            for(int i2 = 0; i2 < listArray.length(); ++i2) {
                AdMaterialInfo.AdMaterialItem item = new AdMaterialInfo.AdMaterialItem();
                // optJSONObject gives null for an element that is not an object, and that value is
                // still passed on and the item still added.
                item.parseJson(listArray.optJSONObject(i2));
                model.itemList.add(item);
            }

        }
    }

    /**
     * Both lists are written unconditionally into the given or a new object, which is returned.
     */
    private static JSONObject buildListJson(AdMaterialInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{},13), model.imageList);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 172), model.itemList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not an AdMaterialInfo.
        parseListInfo((AdMaterialInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildListJson((AdMaterialInfo) model, json);
    }
}
