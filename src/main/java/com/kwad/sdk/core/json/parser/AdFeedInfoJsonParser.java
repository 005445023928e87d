/*
 * Converts an ad feed info model to and from JSON, handling two integer fields. parseJson and
 * toJson cast the generic model to AdInfo.AdFeedInfo and forward to the private static helpers, so
 * passing any other model type fails with ClassCastException. Parsing reads with optInt and
 * writing skips zero values, so a field of 0 is absent from the output and reads back as 0 again.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdFeedInfoJsonParser implements JsonConverter {
     private static void parseFields(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
         // A null source leaves the model untouched rather than resetting its fields.
         if (json == null) return;
         String videoSoundTypeJson = StringDecoder.decodeString(new byte[]{}, 34);
         // optInt yields 0 when the key is missing or not numeric, which is the same value toJson
         // omits.
         adFeedInfo.videoSoundType = json.optInt(videoSoundTypeJson);
         String videoAutoPlayTypeJson = StringDecoder.decodeString(new byte[]{}, 215);
         adFeedInfo.videoAutoPlayType = json.optInt(videoAutoPlayTypeJson);
     }

     private static JSONObject buildJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
         // A caller may pass an existing object to merge into; null gets a fresh one, and the same
         // object is returned.
         if (json == null) {
          json = new JSONObject();
         }
         // Zero is treated as unset and not written, e.g. a videoSoundType of 0 produces no key.
         if (adFeedInfo.videoSoundType!= 0) {
             String videoSoundTypeJson = StringDecoder.decodeString(new byte[]{}, 11);
             JsonUtils.putValue(json, videoSoundTypeJson, adFeedInfo.videoSoundType);
         }
         if (adFeedInfo.videoAutoPlayType!= 0) {
             String videoAutoPlayTypeJson = Base64Decryptor.decodeString(new byte[]{}, 54);
             JsonUtils.putValue(json, videoAutoPlayTypeJson, adFeedInfo.videoAutoPlayType);
         }
         return json;
     }

     @Override
     public final void parseJson(JsonModel jsonModel, JSONObject json) {
          parseFields((AdInfo.AdFeedInfo) jsonModel, json);
     }

     @Override
     public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
          return buildJson((AdInfo.AdFeedInfo) jsonModel, json); 
     }
}
