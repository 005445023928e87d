/*
 * Converts a commercial event's name and value strings to and from JSON. Parsing maps a missing
 * key or a JSON null to an empty string. Writing skips fields that are null or empty, so an event
 * with no value produces an object holding only its name. The public JsonConverter methods cast
 * the generic model to CommercialEventInfo and forward to the private helpers, so any other model
 * type raises ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.template.CommercialEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialEventInfoJsonParser implements JsonConverter {
     private static void parseFields(CommercialEventInfo commercialEventInfo, JSONObject json) {
         // Returns early on a null source, leaving the previous field values in place.
         if (json == null) return;
         String eventNameJson = StringDecoder.decodeString(new byte[]{}, 27);
         commercialEventInfo.eventName = json.optString(eventNameJson);
         // optString yields the text "null" for a JSON null; resetting it to "" keeps a JSON null
         // from being stored as a four-letter string.
         if (JSONObject.NULL.toString().equals(commercialEventInfo.eventName)) {
             commercialEventInfo.eventName = "";
         }
         String eventValueJson = Base64Decryptor.decodeString(new byte[]{}, 255);
         commercialEventInfo.eventValue = json.optString(eventValueJson);
         if (JSONObject.NULL.toString().equals(commercialEventInfo.eventValue)) {
             commercialEventInfo.eventValue = "";
         }
     }

     private static JSONObject buildJson(CommercialEventInfo commercialEventInfo, JSONObject json) {
         if (json == null) {
          json = new JSONObject();
         }
         // Checks for null first so equals is never called on a null reference.
         if (commercialEventInfo.eventName!= null && !commercialEventInfo.eventName.equals("")) {
             String eventNameJson = StringDecoder.decodeString(new byte[]{}, 133);
             JsonUtils.putValue(json, eventNameJson, commercialEventInfo.eventName);
         }
         if (commercialEventInfo.eventValue!= null && !commercialEventInfo.eventValue.equals("")) {
             String eventValueJson = StringDecoder.decodeString(new byte[]{}, 165);
             JsonUtils.putValue(json, eventValueJson, commercialEventInfo.eventValue);
         }
         return json;
     }

     @Override
     public final void parseJson(JsonModel jsonModel, JSONObject json) {
          parseFields((CommercialEventInfo) jsonModel, json);
     }

     @Override
     public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
          return buildJson((CommercialEventInfo) jsonModel, json); 
     }
}
