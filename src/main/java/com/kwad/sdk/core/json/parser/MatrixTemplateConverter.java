/*
 * Converts an AdMatrixInfo.BaseMatrixTemplate, which holds a template id and a render type, to and
 * from JSON by casting the model and delegating to static helpers. Parsing overwrites both fields
 * unless json is null. Writing skips a null or empty id and a zero render type, so a template left
 * at its defaults adds nothing.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateConverter implements JsonConverter {
    private static void fillMatrixTemplate(AdMatrixInfo.BaseMatrixTemplate object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.templateId = json.optString(Base64Decryptor.decodeString(new byte[] {}, 47));
        // A JSON null arrives from optString as the text "null" and is stored as "", which the
        // writer then omits.
        if (JSONObject.NULL.toString().equals(object.templateId)) {
            object.templateId = "";
        }
        object.renderType = json.optInt(StringDecoder.decodeString(new byte[] {}, 41));
    }

    private static JSONObject matrixTemplateToJson(AdMatrixInfo.BaseMatrixTemplate object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (object.templateId != null && !object.templateId.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 68), object.templateId);
        }
        // A zero render type is omitted, the same value parsing assigns when its key is absent.
        if (object.renderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 156), object.renderType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillMatrixTemplate((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return matrixTemplateToJson((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jsonObject);
    }
}
