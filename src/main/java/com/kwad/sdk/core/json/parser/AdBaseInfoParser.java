/*
 * Converts an AdMaterialInfo.AdMaterialItem to and from a JSONObject holding two strings, label
 * and value. parseJson and toJson only cast the generic JsonModel to that item type and delegate
 * to readFields and writeFields, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.material.model.AdMaterialInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdBaseInfoParser implements JsonConverter {
    private static void readFields(AdMaterialInfo.AdMaterialItem item, JSONObject json) {
        // With no JSON the item keeps its current label and value.
        if (json == null) {
            return;
        }
        item.label = json.optString(Base64Decryptor.decrypt(new byte[]{}, 39));
        // optString gives an empty string for a missing key; a value that reads as the text null
        // is cleared to empty as well, so label is never that text after a read.
        if (JSONObject.NULL.toString().equals(item.label)) {
            item.label = "";
        }
        item.value = json.optString(StringDecoder.decode(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(item.value)) {
            item.value = "";
        }
    }

    private static JSONObject writeFields(AdMaterialInfo.AdMaterialItem item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String label = item.label;
        // Null or empty fields are left out, so an empty label writes no entry and reads back as
        // an empty string.
        if (label != null && !label.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 138), item.label);
        }
        String value = item.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 199), item.value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMaterialInfo.AdMaterialItem) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMaterialInfo.AdMaterialItem) jsonModel, json);
    }
}
