/*
 * Reads and writes an AdProductInfo as JSON for the JsonConverter interface. parseJson and toJson
 * cast the model and delegate to private static helpers. Six text fields, a list of CouponInfo and
 * a nested AdProductInfo.SpikeInfo are filled from keys that StringDecoder and Base64Decryptor
 * produce at run time. Nested objects parse themselves through their own parseJson. On output the
 * coupon list and spike info are always written, while empty text fields are skipped.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductInfoParser implements JsonConverter {
   private static void parseProductInfo(AdProductInfo adProductInfo, JSONObject jSONObject) {
      // With a null object nothing is replaced, not even couponList or seckillInfo.
      if(jSONObject != null) {
         adProductInfo.icon = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 158));
         // optString yields the text "null" for a JSON null. Mapping it to empty makes it match a
         // missing key and keeps it out of toProductJson's output.
         if(JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
         }

         adProductInfo.name = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 234));
         if(JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
         }

         adProductInfo.price = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 250));
         if(JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
         }

         adProductInfo.originPrice = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 244));
         if(JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
         }

         // A fresh list is made on each parse, so couponList is never null afterwards and earlier
         // coupons are dropped. A missing or non-array value leaves it empty.
         adProductInfo.couponList = new ArrayList();
         JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 224));
         if(optJSONArray != null) {
            for(int i = 0; i < optJSONArray.length(); ++i) {
               CouponInfo couponInfo = new CouponInfo();
               // optJSONObject returns null for an element that is not an object, yet a CouponInfo
               // is still added after its parseJson call. The list length therefore matches the
               // array length, for example three entries for [{},5,{}].
               couponInfo.parseJson(optJSONArray.optJSONObject(i));
               adProductInfo.couponList.add(couponInfo);
            }
         }

         adProductInfo.volume = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 189));
         if(JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
         }

         adProductInfo.rating = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 248));
         if(JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
         }

         // seckillInfo is always replaced by a new object, even when the key is absent and
         // optJSONObject passes null to its parseJson.
         adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
         adProductInfo.seckillInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 188)));
      }
   }

   private static JSONObject toProductJson(AdProductInfo adProductInfo, JSONObject jSONObject) {
      if(jSONObject == null) {
         jSONObject = new JSONObject();
      }

      if(adProductInfo.icon != null && !adProductInfo.icon.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 114), adProductInfo.icon);
      }

      if(adProductInfo.name != null && !adProductInfo.name.equals("")) {
         JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 69), adProductInfo.name);
      }

      if(adProductInfo.price != null && !adProductInfo.price.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 216), adProductInfo.price);
      }

      if(adProductInfo.originPrice != null && !adProductInfo.originPrice.equals("")) {
         JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 4), adProductInfo.originPrice);
      }

      // couponList is handed to putValue whatever its content, including an empty list.
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 26), adProductInfo.couponList);
      if(adProductInfo.volume != null && !adProductInfo.volume.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 78), adProductInfo.volume);
      }

      if(adProductInfo.rating != null && !adProductInfo.rating.equals("")) {
         JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 219), adProductInfo.rating);
      }

      JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 253), adProductInfo.seckillInfo);
      return jSONObject;
   }

   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
      parseProductInfo((AdProductInfo)jsonModel, jSONObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
      return toProductJson((AdProductInfo)jsonModel, jSONObject);
   }
}
