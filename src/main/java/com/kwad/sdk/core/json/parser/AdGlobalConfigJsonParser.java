/*
 * Converts the global ad config model to and from JSON: one integer field plus two nested models
 * that handle their own parsing and writing. Parsing with a non-null source always builds fresh
 * nested instances and hands each its sub-object, so the nested models are never null afterwards.
 * Writing hands the nested parts to JsonUtils.putModel. The generic entry points cast to
 * AdGlobalConfigInfo before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdGlobalConfigJsonParser implements JsonConverter {
     private static void parseFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
         // With a null source the method returns before creating nested objects, so existing
         // nested references are kept as they are.
         if (json == null) return;
         String neoPageTypeJson = StringDecoder.decodeString(new byte[]{}, 118);
         adGlobalConfigInfo.neoPageType = json.optInt(neoPageTypeJson);
         // A new instance replaces any previous one on every parse, so earlier nested state is
         // discarded even when the key is absent; optJSONObject then passes null to the nested
         // parseJson.
         adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
         String neoScanAggregationSceneInfoJson = Base64Decryptor.decodeString(new byte[]{}, 218);
         adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(json.optJSONObject(neoScanAggregationSceneInfoJson));
         adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
         String adVideoPreCacheConfigJson = Base64Decryptor.decodeString(new byte[]{}, 251);
         adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(json.optJSONObject(adVideoPreCacheConfigJson));
     }

     private static JSONObject buildJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
         if (json == null) {
          json = new JSONObject();
         }
         // A neoPageType of 0 reads back as 0 through optInt, so omitting it loses nothing.
         if (adGlobalConfigInfo.neoPageType!= 0) {
             String neoPageTypeJson = Base64Decryptor.decodeString(new byte[]{}, 65);
             JsonUtils.putValue(json, neoPageTypeJson, adGlobalConfigInfo.neoPageType);
         }
         // Nested models are written unconditionally, unlike the integer field, leaving any empty
         // or null handling to putModel.
         String neoScanAggregationSceneInfoJson = StringDecoder.decodeString(new byte[]{}, 10);
         JsonUtils.putModel(json, neoScanAggregationSceneInfoJson, adGlobalConfigInfo.neoScanAggregationSceneInfo);
         String adVideoPreCacheConfigJson = Base64Decryptor.decodeString(new byte[]{}, 74);
         JsonUtils.putModel(json, adVideoPreCacheConfigJson, adGlobalConfigInfo.adVideoPreCacheConfig);
         return json;
     }

     @Override
     public final void parseJson(JsonModel jsonModel, JSONObject json) {
          parseFields((AdGlobalConfigInfo) jsonModel, json);
     }

     @Override
     public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
          return buildJson((AdGlobalConfigInfo) jsonModel, json); 
     }
}
