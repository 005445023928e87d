/*
 * Converts a coupon activity configuration model to and from a JSONObject through the
 * JsonConverter interface. parseJson casts the model and fills its counters, titles and three
 * nested child models from the object, and each child parses its own sub-object. toJson writes
 * into the object it is given, or into a new one, and leaves out zero numbers and null or empty
 * strings, so those defaults travel as absent keys. Every JSON key is produced at run time by a
 * decoder call, not written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CouponActiveConfigParser implements JsonConverter {
   /**
    * A null object leaves the model unchanged; otherwise every field is overwritten, and optInt
    * yields 0 when a key is missing or its value is not numeric.
    */
   private static void readFromJson(SdkConfigData.CouponActiveConfig fillCouponInfoConfig, JSONObject jSONObject) {
      if (jSONObject != null) {
         fillCouponInfoConfig.popUpShowTimeSeconds = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 142));
         fillCouponInfoConfig.title = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 162));
         // optString returns the text "null" when the key holds JSON null; mapping it to "" makes
         // JSON null read the same as an absent key.
         if (JSONObject.NULL.toString().equals(fillCouponInfoConfig.title)) {
            fillCouponInfoConfig.title = "";
         }

         fillCouponInfoConfig.secondTitle = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 196));
         if (JSONObject.NULL.toString().equals(fillCouponInfoConfig.secondTitle)) {
            fillCouponInfoConfig.secondTitle = "";
         }

         fillCouponInfoConfig.bottomTitle = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 59));
         if (JSONObject.NULL.toString().equals(fillCouponInfoConfig.bottomTitle)) {
            fillCouponInfoConfig.bottomTitle = "";
         }

         fillCouponInfoConfig.videoThreshold = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 39));
         fillCouponInfoConfig.videoSeconds = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 157));
         // Each nested model is replaced with a new instance on every parse, even when its
         // sub-object is absent, so no child from an earlier parse survives.
         fillCouponInfoConfig.couponOpenConfig = new TemplateConfig();
         fillCouponInfoConfig.couponOpenConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 172)));
         fillCouponInfoConfig.couponInfoConfig = new TemplateConfig();
         fillCouponInfoConfig.couponInfoConfig.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 250)));
         fillCouponInfoConfig.activityInfo = new ActivityInfo();
         fillCouponInfoConfig.activityInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 127)));
      }
   }

   /**
    * A caller may pass an existing object to merge into; that same instance is filled and
    * returned.
    */
   private static JSONObject writeToJson(SdkConfigData.CouponActiveConfig params, JSONObject jsonObject) {
      JSONObject jSONObject = jsonObject;
      if (jsonObject == null) {
         jSONObject = new JSONObject();
      }

      // Zero counts as unset: for example, popUpShowTimeSeconds 0 writes no key, and optInt on the
      // missing key reads it back as 0.
      if (params.popUpShowTimeSeconds != 0) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 165), params.popUpShowTimeSeconds);
      }

      // Null and empty titles are both skipped, and both read back as "", so a null title becomes
      // "" after a round trip.
      if (params.title != null && !params.title.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 1), params.title);
      }

      if (params.secondTitle != null && !params.secondTitle.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 186), params.secondTitle);
      }

      if (params.bottomTitle != null && !params.bottomTitle.equals("")) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 70), params.bottomTitle);
      }

      if (params.videoThreshold != 0) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 218), params.videoThreshold);
      }

      if (params.videoSeconds != 0) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 128), params.videoSeconds);
      }

      // The three nested models go to putModel without a null check; what happens to a null child
      // is decided inside JsonUtils.
      JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 6), params.couponOpenConfig);
      JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 171), params.couponInfoConfig);
      JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 187), params.activityInfo);
      return jSONObject;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject jsonObject) {
      // The cast throws ClassCastException if the model is not a CouponActiveConfig.
      this.readFromJson((SdkConfigData.CouponActiveConfig)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return this.writeToJson((SdkConfigData.CouponActiveConfig)model, jsonObject);
   }
}
