/*
 * Converts AdMatrixInfo.Styles, a list of MatrixTemplate objects, to and from JSON. readFields
 * rebuilds the list from a JSON array and lets each template parse its own element, while
 * writeFields passes the list to JsonUtils under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesParser implements JsonConverter {
    private static void readFields(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced on every read, so a missing array leaves an empty list instead of
        // earlier templates.
        styles.templateList = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 16));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdMatrixInfo.MatrixTemplate template = new AdMatrixInfo.MatrixTemplate();
                // Each element becomes exactly one template, even when optJSONObject returns null
                // for a non-object slot.
                template.parseJson(array.optJSONObject(i));
                styles.templateList.add(template);
            }
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is passed without an empty check, so an empty list is still handed to
        // JsonUtils.
        JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 1), styles.templateList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo.Styles) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.Styles) jsonModel, json);
    }
}
