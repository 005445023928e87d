/*
 * Maps a CouponInfo's seven display strings to and from a JSONObject. Reading copies each string
 * with optString and replaces the literal "null" that JSON null produces with "". A null object
 * leaves the model untouched. Writing reuses the passed object or creates one, and adds only
 * non-empty strings, so an empty field and an absent key are equivalent across a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CouponInfoParser implements JsonConverter {
   /**
    * Every field is assigned whenever the object is non-null, so a key missing from the JSON
    * resets that field to "" instead of keeping its earlier value.
    */
   private static void readFromJson(CouponInfo fillDisplayInfo, JSONObject jSONObject) {
      if (jSONObject != null) {
         fillDisplayInfo.displayName = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 75));
         // Without this check, a JSON null would leave the four-character text "null" in the
         // field, and that text would then be shown and written back as real content.
         if (JSONObject.NULL.toString().equals(fillDisplayInfo.displayName)) {
            fillDisplayInfo.displayName = "";
         }

         fillDisplayInfo.displayTitle = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 195));
         if (JSONObject.NULL.toString().equals(fillDisplayInfo.displayTitle)) {
            fillDisplayInfo.displayTitle = "";
         }

         fillDisplayInfo.displayValue = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 231));
         if (JSONObject.NULL.toString().equals(fillDisplayInfo.displayValue)) {
            fillDisplayInfo.displayValue = "";
         }

         fillDisplayInfo.displayBase = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 219));
         if (JSONObject.NULL.toString().equals(fillDisplayInfo.displayBase)) {
            fillDisplayInfo.displayBase = "";
         }

         fillDisplayInfo.displayType = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 185));
         if (JSONObject.NULL.toString().equals(fillDisplayInfo.displayType)) {
            fillDisplayInfo.displayType = "";
         }

         fillDisplayInfo.displayActionWords = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 247));
         if (JSONObject.NULL.toString().equals(fillDisplayInfo.displayActionWords)) {
            fillDisplayInfo.displayActionWords = "";
         }

         fillDisplayInfo.displayDiscount = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 135));
         if (JSONObject.NULL.toString().equals(fillDisplayInfo.displayDiscount)) {
            fillDisplayInfo.displayDiscount = "";
         }
      }

   }

   /**
    * The returned object is the argument when it is non-null, so repeated calls with one object
    * add to it rather than replacing it.
    */
   private static JSONObject writeToJson(CouponInfo forThumbUrl, JSONObject jsonObject) {
      JSONObject jSONObject = jsonObject;
      if (jsonObject == null) {
         jSONObject = new JSONObject();
      }

      // Both conditions are needed: the null check keeps equals from throwing, and the empty check
      // keeps "" out of the output. For example, displayName "" writes no key and reads back as
      // "".
      if (forThumbUrl.displayName != null && !forThumbUrl.displayName.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 193), forThumbUrl.displayName);
      }

      if (forThumbUrl.displayTitle != null && !forThumbUrl.displayTitle.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 145), forThumbUrl.displayTitle);
      }

      if (forThumbUrl.displayValue != null && !forThumbUrl.displayValue.equals("")) {
         JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 248), forThumbUrl.displayValue);
      }

      if (forThumbUrl.displayBase != null && !forThumbUrl.displayBase.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 109), forThumbUrl.displayBase);
      }

      if (forThumbUrl.displayType != null && !forThumbUrl.displayType.equals("")) {
         JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 127), forThumbUrl.displayType);
      }

      if (forThumbUrl.displayActionWords != null && !forThumbUrl.displayActionWords.equals("")) {
         JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 164), forThumbUrl.displayActionWords);
      }

      if (forThumbUrl.displayDiscount != null && !forThumbUrl.displayDiscount.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 13), forThumbUrl.displayDiscount);
      }

      return jSONObject;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject jsonObject) {
      // Throws ClassCastException unless the model is a CouponInfo.
      readFromJson((CouponInfo)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      // Casts the model to CouponInfo and returns either the caller's object or a new one, filled
      // with the non-empty strings.
      return writeToJson((CouponInfo)jsonModel, jsonObject);
   }
}
