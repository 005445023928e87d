/*
 * Converts the event extra model, AdEventBuilder, to and from JSON with two string fields,
 * eventKey and eventData. Parsing reads each with optString and turns a missing key or a JSON null
 * into "". Writing skips null or empty strings, so unset fields never appear in the output. Both
 * public methods cast the generic model to AdEventBuilder.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.template.AdEventBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialEventExtraJsonParser implements JsonConverter {
     private static void parseFields(AdEventBuilder eventExtra, JSONObject json) {
         if (json == null) return;
         String eventKeyJson = StringDecoder.decodeString(new byte[]{}, 150);
         eventExtra.eventKey = json.optString(eventKeyJson);
         // A JSON null comes back from optString as the text "null", which is reset to "" here.
         if (JSONObject.NULL.toString().equals(eventExtra.eventKey)) {
             eventExtra.eventKey = "";
         }
         String eventDataJson = Base64Decryptor.decodeString(new byte[]{}, 234);
         eventExtra.eventData = json.optString(eventDataJson);
         if (JSONObject.NULL.toString().equals(eventExtra.eventData)) {
             eventExtra.eventData = "";
         }
     }

     private static JSONObject buildJson(AdEventBuilder eventExtra, JSONObject json) {
         // Reuses the caller's object when one is given, so keys already in it are kept and these
         // two may be overwritten.
         if (json == null) {
          json = new JSONObject();
         }
         // Null and empty are both skipped, e.g. an eventKey of "" adds nothing and reads back as
         // "".
         if (eventExtra.eventKey!= null && !eventExtra.eventKey.equals("")) {
             String eventKeyJson = Base64Decryptor.decodeString(new byte[]{}, 51);
             JsonUtils.putValue(json, eventKeyJson, eventExtra.eventKey);
         }
         if (eventExtra.eventData!= null && !eventExtra.eventData.equals("")) {
             String eventDataJson = StringDecoder.decodeString(new byte[]{}, 133);
             JsonUtils.putValue(json, eventDataJson, eventExtra.eventData);
         }
         return json;
     }

     @Override
     public final void parseJson(JsonModel jsonModel, JSONObject json) {
          parseFields((AdEventBuilder) jsonModel, json);
     }

     @Override
     public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
          return buildJson((AdEventBuilder) jsonModel, json); 
     }
}
