/*
 * Converts an AdInfo.AdPreloadInfo to and from a JSONObject as one JsonConverter. Its two public
 * methods cast the model and hand off to a private static helper. Reading fills four fields from
 * keys that StringDecoder and Base64Decryptor produce at run time. Writing puts those fields back
 * but leaves out an empty id and a zero type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PreloadInfoParser implements JsonConverter {

   private static void parsePreloadInfo(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jSONObject) {
      // A null object leaves every field of the model untouched, so values set earlier survive.
      if(jSONObject != null) {
         adPreloadInfo.preloadId = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 250));
         // optString gives the text "null" for a JSON null. Resetting it to empty makes it match
         // an absent key, which toPreloadJson then leaves out.
         if(JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = "";
         }

         adPreloadInfo.preloadType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 62));
         adPreloadInfo.preloadTips = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 170), new String(Base64Decryptor.decodeString(new byte[]{}, 195)));
         // The fallback period is the decoded string parsed by new Integer on every call, even
         // when the key is present. It throws NumberFormatException if that text is not an
         // integer.
         adPreloadInfo.validityPeriod = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 167), new Integer(Base64Decryptor.decodeString(new byte[]{}, 74)).intValue());
      }
   }

   private static JSONObject toPreloadJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jSONObject) {
      if(jSONObject == null) {
         jSONObject = new JSONObject();
      }

      if(adPreloadInfo.preloadId != null && !adPreloadInfo.preloadId.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 148), adPreloadInfo.preloadId);
      }

      if(adPreloadInfo.preloadType != 0) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 182), adPreloadInfo.preloadType);
      }

      // Tips and validity period are always written, unlike id and type, so a zero period or null
      // tips still reach putValue.
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 35), adPreloadInfo.preloadTips);
      JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 239), adPreloadInfo.validityPeriod);
      return jSONObject;
   }

   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
      parsePreloadInfo((AdInfo.AdPreloadInfo)jsonModel, jSONObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
      return toPreloadJson((AdInfo.AdPreloadInfo)jsonModel, jSONObject);
   }
}
