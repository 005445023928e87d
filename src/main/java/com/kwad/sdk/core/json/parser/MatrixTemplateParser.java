/*
 * Maps an AdMatrixInfo.MatrixTemplate to and from JSON: three strings (URL, version and MD5) and a
 * long version code. The JsonConverter entry points cast the model and delegate to static helpers.
 * A null source on parse leaves the template untouched, and a null target on write gets a fresh
 * object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.strings.codec.base64.Base64Decryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        // Returning early keeps whatever values the template already held; nothing is reset.
        if (json == null) {
            return;
        }
        matrixTemplate.templateUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 240));
        // Each string field goes through the same "null" check, so a JSON null, a missing key and
        // the literal text "null" all end as an empty string.
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = json.optString(Base64Decryptor.decodeString(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // optLong yields 0 when the key is missing or its value is not numeric.
        matrixTemplate.templateVersionCode = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 42));
        matrixTemplate.templateMd5 = json.optString(Base64Decryptor.decodeString(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    private static JSONObject toJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateUrl = matrixTemplate.templateUrl;
        if (templateUrl != null && !templateUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 78), matrixTemplate.templateUrl);
        }
        String templateVersion = matrixTemplate.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 212), matrixTemplate.templateVersion);
        }
        long templateVersionCode = matrixTemplate.templateVersionCode;
        // A version code of 0 is left out, which matches what optLong returns for an absent key;
        // negative codes are still written.
        if (templateVersionCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 242), templateVersionCode);
        }
        String templateMd5 = matrixTemplate.templateMd5;
        if (templateMd5 != null && !templateMd5.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 93), matrixTemplate.templateMd5);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdMatrixInfo.MatrixTemplate) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.MatrixTemplate) jsonModel, json);
    }
}
