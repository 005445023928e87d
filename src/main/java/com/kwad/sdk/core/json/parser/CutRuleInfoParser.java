/*
 * Converts an ad's CutRuleInfo, three integer layout measurements, to and from JSON, using a key
 * from a decoder call for each field and writing zero values as absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CutRuleInfoParser implements JsonConverter {
   /**
    * optInt gives 0 for a missing key and also converts numeric strings, so "120" reads as 120.
    */
   private static void readFromJson(AdInfo.CutRuleInfo info, JSONObject jsonObject) {
      if (jsonObject != null) {
         info.picHeight = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 171));
         info.viewTopMargin = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 144));
         info.safeAreaHeight = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 73));
      }

   }

   private static JSONObject writeToJson(AdInfo.CutRuleInfo info, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      // A value of 0 is not written: picHeight 0 leaves no key, while picHeight 120 is stored, and
      // reading either back yields the same number.
      if (info.picHeight != 0) {
         JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 98), info.picHeight);
      }

      if (info.viewTopMargin != 0) {
         JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 215), info.viewTopMargin);
      }

      if (info.safeAreaHeight != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 120), info.safeAreaHeight);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject jsonObject) {
      // Throws ClassCastException unless the model is an AdInfo.CutRuleInfo.
      this.readFromJson((AdInfo.CutRuleInfo)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return this.writeToJson((AdInfo.CutRuleInfo)model, jsonObject);
   }
}
