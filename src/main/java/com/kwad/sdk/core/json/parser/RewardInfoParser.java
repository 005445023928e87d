/*
 * Converts an AdInfo.AdRewardInfo to and from JSON for the JsonConverter interface. parseJson and
 * toJson cast the model and call private static helpers. These read or write two timing values, a
 * landing-page flag, two switches and a nested AdInfo.CallBackStrategyInfo, under keys that
 * StringDecoder and Base64Decryptor produce at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonConverter {
   private static void parseRewardInfo(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
      if(jSONObject != null) {
         // Both timing defaults are decoded strings parsed by new Integer on every call, whether
         // or not the key exists. They throw NumberFormatException if the text is not an integer.
         adRewardInfo.skipShowTime = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 7), new Integer(Base64Decryptor.decodeString(new byte[]{}, 141)).intValue());
         adRewardInfo.rewardTime = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 52), new Integer(StringDecoder.decodeString(new byte[]{}, 79)).intValue());
         adRewardInfo.showLandingPage = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 192));
         adRewardInfo.rewardVideoEndCardSwitch = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 126));
         adRewardInfo.recommendAggregateSwitch = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 18));
         // A new strategy object replaces the old one on each parse. Its own parseJson receives
         // null when the key is missing or not an object.
         adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
         adRewardInfo.callBackStrategyInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 141)));
      }
   }

   private static JSONObject toRewardJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
      if(jSONObject == null) {
         jSONObject = new JSONObject();
      }

      // The two timing values are written even when zero. showLandingPage and both switches are
      // written only when non-zero or true, which matches the optInt and optBoolean defaults read
      // back for a missing key.
      JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 108), adRewardInfo.skipShowTime);
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 122), adRewardInfo.rewardTime);
      if(adRewardInfo.showLandingPage != 0) {
         JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 213), adRewardInfo.showLandingPage);
      }

      if(adRewardInfo.rewardVideoEndCardSwitch) {
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 122), adRewardInfo.rewardVideoEndCardSwitch);
      }

      if(adRewardInfo.recommendAggregateSwitch) {
         JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 62), adRewardInfo.recommendAggregateSwitch);
      }

      JsonUtils.putModel(jSONObject, StringDecoder.decodeString(new byte[]{}, 224), adRewardInfo.callBackStrategyInfo);
      return jSONObject;
   }

   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
      parseRewardInfo((AdInfo.AdRewardInfo)jsonModel, jSONObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
      return toRewardJson((AdInfo.AdRewardInfo)jsonModel, jSONObject);
   }
}
