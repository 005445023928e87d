/*
 * Converts the single integer bundleVersion of TachikomaInfo to and from JSON. It reads the value
 * with optInt and writes it only when it is not 0, so a missing key and a version of 0 are treated
 * alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser3 implements JsonConverter {
     private static void parseFields(TachikomaInfo tachikomaInfo, JSONObject json) {
         // A null input returns early, keeping the current bundleVersion instead of resetting it
         // to 0.
         if (json == null) return;
         String bundleVersionJson = Base64Decryptor.decodeString(new byte[]{}, 123);
         tachikomaInfo.bundleVersion = json.optInt(bundleVersionJson);
     }

     private static JSONObject buildJson(TachikomaInfo tachikomaInfo, JSONObject json) {
         // The passed object is filled and returned, or a new one is created when it is null.
         if (json == null) {
          json = new JSONObject();
         }
         if (tachikomaInfo.bundleVersion!= 0) {
             String bundleVersionJson = StringDecoder.decodeString(new byte[]{}, 134);
             JsonUtils.putValue(json, bundleVersionJson, tachikomaInfo.bundleVersion);
         }
         return json;
     }

     @Override
     public final void parseJson(JsonModel jsonModel, JSONObject json) {
          parseFields((TachikomaInfo) jsonModel, json);
     }

     @Override
     public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
          return buildJson((TachikomaInfo) jsonModel, json); 
     }
}
