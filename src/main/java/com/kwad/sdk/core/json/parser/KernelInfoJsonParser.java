/*
 * Converts kernel info, an integer version and a long update time, to and from JSON. Both fields
 * use 0 as the unset value. Parsing yields 0 for a missing key through optInt and optLong, and
 * writing omits any field equal to 0. The generic entry points cast the model to KernelInfo before
 * delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.kernel.KernelInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class KernelInfoJsonParser implements JsonConverter {
     private static void parseFields(KernelInfo kernelInfo, JSONObject json) {
         if (json == null) return;
         String kernelVersionJson = Base64Decryptor.decodeString(new byte[]{}, 134);
         kernelInfo.kernelVersion = json.optInt(kernelVersionJson);
         String updateTimeJson = Base64Decryptor.decodeString(new byte[]{}, 190);
         // optLong keeps the full 64-bit range, so large time values are not truncated as they
         // would be with optInt.
         kernelInfo.updateTime = json.optLong(updateTimeJson);
     }

     private static JSONObject buildJson(KernelInfo kernelInfo, JSONObject json) {
         if (json == null) {
          json = new JSONObject();
         }
         if (kernelInfo.kernelVersion!= 0) {
             String kernelVersionJson = StringDecoder.decodeString(new byte[]{}, 193);
             JsonUtils.putValue(json, kernelVersionJson, kernelInfo.kernelVersion);
         }
         // An updateTime of 0 is left out, so a model whose fields are both 0 serializes to an
         // empty object, or leaves a passed-in object unchanged.
         if (kernelInfo.updateTime!= 0) {
             String updateTimeJson = StringDecoder.decodeString(new byte[]{}, 166);
             JsonUtils.putValue(json, updateTimeJson, kernelInfo.updateTime);
         }
         return json;
     }

     @Override
     public final void parseJson(JsonModel jsonModel, JSONObject json) {
          parseFields((KernelInfo) jsonModel, json);
     }

     @Override
     public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
          return buildJson((KernelInfo) jsonModel, json); 
     }
}
