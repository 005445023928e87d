/*
 * Converts commercial ad report info to and from JSON: three strings, two booleans and one
 * integer. Parsing uses the org.json opt getters, which fall back to "", false or 0 when a key is
 * missing. Writing leaves out exactly those default values, so a round trip keeps each field's
 * value while producing compact output. The public methods cast the generic model to
 * CommercialAdInfo and forward to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.CommercialAdInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialAdInfoJsonParser implements JsonConverter {
     private static void parseFields(CommercialAdInfo commercialAdInfo, JSONObject json) {
         // A null source returns early and leaves all fields as they were.
         if (json == null) return;
         String sceneNameJson = Base64Decryptor.decodeString(new byte[]{}, 26);
         commercialAdInfo.sceneName = json.optString(sceneNameJson);
         // optString returns the text "null" for a JSON null value; this maps it back to empty so
         // it is treated the same as a missing key.
         if (JSONObject.NULL.toString().equals(commercialAdInfo.sceneName)) {
             commercialAdInfo.sceneName = "";
         }
         String isCacheJson = StringDecoder.decodeString(new byte[]{}, 150);
         // optBoolean gives false for a missing key, the same value toJson skips.
         commercialAdInfo.isCache = json.optBoolean(isCacheJson);
         String adNumJson = Base64Decryptor.decodeString(new byte[]{}, 68);
         commercialAdInfo.adNum = json.optInt(adNumJson);
         String isAutoPlayJson = Base64Decryptor.decodeString(new byte[]{}, 110);
         commercialAdInfo.isAutoPlay = json.optBoolean(isAutoPlayJson);
         String extraInfoJson = Base64Decryptor.decodeString(new byte[]{}, 132);
         commercialAdInfo.extraInfo = json.optString(extraInfoJson);
         // Same null-text mapping as for sceneName, repeated for each string field.
         if (JSONObject.NULL.toString().equals(commercialAdInfo.extraInfo)) {
             commercialAdInfo.extraInfo = "";
         }
         String adSourceJson = Base64Decryptor.decodeString(new byte[]{}, 31);
         commercialAdInfo.adSource = json.optString(adSourceJson);
         if (JSONObject.NULL.toString().equals(commercialAdInfo.adSource)) {
             commercialAdInfo.adSource = "";
         }
     }

     private static JSONObject buildJson(CommercialAdInfo commercialAdInfo, JSONObject json) {
         if (json == null) {
          json = new JSONObject();
         }
         // Both null and empty strings are skipped, so a field set to "" after parsing "null"
         // produces no key.
         if (commercialAdInfo.sceneName!= null && !commercialAdInfo.sceneName.equals("")) {
             String sceneNameJson = Base64Decryptor.decodeString(new byte[]{}, 222);
             JsonUtils.putValue(json, sceneNameJson, commercialAdInfo.sceneName);
         }
         // Only true is written; false is left out and read back as false.
         if (commercialAdInfo.isCache) {
             String isCacheJson = StringDecoder.decodeString(new byte[]{}, 6);
             JsonUtils.putValue(json, isCacheJson, commercialAdInfo.isCache);
         }
         // An adNum of 0 is omitted, e.g. adNum 3 writes the key while adNum 0 writes nothing.
         if (commercialAdInfo.adNum!= 0) {
             String adNumJson = Base64Decryptor.decodeString(new byte[]{}, 67);
             JsonUtils.putValue(json, adNumJson, commercialAdInfo.adNum);
         }
         if (commercialAdInfo.isAutoPlay) {
             String isAutoPlayJson = Base64Decryptor.decodeString(new byte[]{}, 9);
             JsonUtils.putValue(json, isAutoPlayJson, commercialAdInfo.isAutoPlay);
         }
         if (commercialAdInfo.extraInfo!= null && !commercialAdInfo.extraInfo.equals("")) {
             String extraInfoJson = StringDecoder.decodeString(new byte[]{}, 68);
             JsonUtils.putValue(json, extraInfoJson, commercialAdInfo.extraInfo);
         }
         if (commercialAdInfo.adSource!= null && !commercialAdInfo.adSource.equals("")) {
             String adSourceJson = Base64Decryptor.decodeString(new byte[]{}, 83);
             JsonUtils.putValue(json, adSourceJson, commercialAdInfo.adSource);
         }
         return json;
     }

     @Override
     public final void parseJson(JsonModel jsonModel, JSONObject json) {
          parseFields((CommercialAdInfo) jsonModel, json);
     }

     @Override
     public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
          return buildJson((CommercialAdInfo) jsonModel, json); 
     }
}
