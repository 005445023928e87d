/*
 * Reads and writes the single title string of AdMatrixInfo.StyleInfo through a JSONObject;
 * parseJson and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class StyleInfoParser implements JsonConverter {
    private static void readFields(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        styleInfo.title = json.optString(Base64Decryptor.decrypt(new byte[]{}, 131));
        // A missing key gives an empty string from optString, and the text null is cleared to
        // empty as well.
        if (JSONObject.NULL.toString().equals(styleInfo.title)) {
            styleInfo.title = "";
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = styleInfo.title;
        // An empty or null title writes no entry, and it reads back as empty.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 147), styleInfo.title);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo.StyleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.StyleInfo) jsonModel, json);
    }
}
