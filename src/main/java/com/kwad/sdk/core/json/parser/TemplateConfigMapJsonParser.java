/*
 * Converts an SdkConfigData.TemplateConfigMap to and from a JSONObject. The map holds two nested
 * TemplateConfig children, couponOpenConfig and couponInfoConfig. Reading creates each child and
 * lets its own parseJson consume the matching nested object. Writing nests each child under its
 * key through JsonUtils.putModel. The overrides cast the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TemplateConfigMapJsonParser
implements JsonConverter {
    private static void fromJson(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        // With a null object both children keep their earlier references.
        if (json == null) {
            return;
        }
        // Both children are replaced by new TemplateConfig instances on every parse, even when
        // their key is absent. In that case optJSONObject yields null, and that null is what the
        // child's parseJson receives.
        TemplateConfig openConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig = openConfig;
        String openKey = Base64Decryptor.decodeString(new byte[0], 229);
        JSONObject openJson = json.optJSONObject(openKey);
        openConfig.parseJson(openJson);
        TemplateConfig infoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig = infoConfig;
        String infoKey = StringDecoder.decodeString(new byte[0], 185);
        JSONObject infoJson = json.optJSONObject(infoKey);
        infoConfig.parseJson(infoJson);
    }

    private static JSONObject toJson(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String openKey = StringDecoder.decodeString(new byte[0], 161);
        // The children are passed to putModel as they are, with none of the zero or empty checks
        // the scalar parsers apply.
        JsonUtils.putModel(json, openKey, templateConfigMap.couponOpenConfig);
        String infoKey = Base64Decryptor.decodeString(new byte[0], 182);
        TemplateConfig infoConfig = templateConfigMap.couponInfoConfig;
        JsonUtils.putModel(json, infoKey, infoConfig);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type.
        SdkConfigData.TemplateConfigMap templateConfigMap = (SdkConfigData.TemplateConfigMap) jsonModel;
        TemplateConfigMapJsonParser.fromJson(templateConfigMap, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        SdkConfigData.TemplateConfigMap templateConfigMap = (SdkConfigData.TemplateConfigMap) jsonModel;
        return TemplateConfigMapJsonParser.toJson(templateConfigMap, json);
    }
}
