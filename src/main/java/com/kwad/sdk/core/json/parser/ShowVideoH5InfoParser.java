/*
 * Maps an AdInfo.AdShowVideoH5Info to and from JSON for the JsonConverter interface. parseJson and
 * toJson cast the model and delegate to private static helpers. Reading fills a page type and
 * three flags from keys that StringDecoder and Base64Decryptor produce at run time. Writing emits
 * only values that differ from the defaults that optInt and optBoolean give for a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ShowVideoH5InfoParser implements JsonConverter {

   private static void parseShowVideoH5Info(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
      // A null object leaves the model unchanged, and a missing key yields 0 or false.
      if(jSONObject != null) {
         adShowVideoH5Info.showPageType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 114));
         adShowVideoH5Info.videoAutoLoopAtH5 = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 36));
         adShowVideoH5Info.videoMutedAtH5 = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 135));
         adShowVideoH5Info.videoClickAtH5 = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 190));
      }
   }

   private static JSONObject toShowVideoH5Json(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
      if(jSONObject == null) {
         jSONObject = new JSONObject();
      }

      // Skipping 0 and false keeps the output small. A model holding only defaults adds nothing to
      // the given object, or returns an empty new one.
      if(adShowVideoH5Info.showPageType != 0) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 6), adShowVideoH5Info.showPageType);
      }

      if(adShowVideoH5Info.videoAutoLoopAtH5) {
         JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 242), adShowVideoH5Info.videoAutoLoopAtH5);
      }

      if(adShowVideoH5Info.videoMutedAtH5) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 210), adShowVideoH5Info.videoMutedAtH5);
      }

      if(adShowVideoH5Info.videoClickAtH5) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 84), adShowVideoH5Info.videoClickAtH5);
      }

      return jSONObject;
   }

   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
      parseShowVideoH5Info((AdInfo.AdShowVideoH5Info)jsonModel, jSONObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
      return toShowVideoH5Json((AdInfo.AdShowVideoH5Info)jsonModel, jSONObject);
   }
}
