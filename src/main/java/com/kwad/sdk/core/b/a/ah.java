/*
 * Maps AdMatrixInfo to and from a JSONObject: the reader builds new Styles and AdDataV2 objects
 * and a list of MatrixTag entries, each nested object parsing its own JSON part, and the writer
 * puts the two nested models and the tag list back without any default checks.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ah implements JsonConverter {

    // Fills the model from JSON
    private static void a(AdMatrixInfo adMatrixInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both nested objects are created even when their keys are missing; each then parses
        // whatever optJSONObject returns, which is null for a missing or non-object value, so
        // after a non-null source these fields are never null.
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[0], 172)));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 252)));
        // The tag list is rebuilt each time, empty when the key is missing, with one MatrixTag per
        // array slot even for non-object slots.
        adMatrixInfo.tag = new ArrayList();
        JSONArray array = jsonObject.optJSONArray(StringDecoder.decodeString(new byte[0], 66));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
                matrixTag.parseJson(array.optJSONObject(i));
                ((List) adMatrixInfo.tag).add(matrixTag);
            }
        }
    }

    // Writes the model's fields to JSON
    private static JSONObject b(AdMatrixInfo adMatrixInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decodeString(new byte[0], 168), adMatrixInfo.styles);
        JsonUtils.putModel(jsonObject, Base64Decryptor.decodeString(new byte[0], 118), adMatrixInfo.adDataV2);
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[0], 174), adMatrixInfo.tag);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        a((AdMatrixInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return b((AdMatrixInfo) jsonModel, jsonObject);
    }
}
