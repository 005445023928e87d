/*
 * Converts trace models to and from JSON through the JsonConverter interface, where parseJson and
 * toJson cast the model to TraceInfo and pass it to static helpers. A trace holds several strings,
 * a list of stack strings and a list of child traces, so parsing builds a tree with one new
 * TraceInfo per child element. Keys come from decoder calls at the point of use, and no state is
 * held between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.model.TraceConfig.TraceInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TraceInfoJsonParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseTraceInfo((TraceInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toTraceJson((TraceInfo)model, json);
   }

   /**
    * Fills the given object, or a new one when the argument is null, and returns it. Null or empty
    * strings are skipped, and parsing turns them back into empty strings.
    */
   private static JSONObject toTraceJson(TraceInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      String key;
      if(info.traceId != null && !info.traceId.equals("")) {
         key = Base64Decryptor.decodeString(new byte[0], 175);
         JsonUtils.putValue(result, key, info.traceId);
      }

      if(info.traceTag != null && !info.traceTag.equals("")) {
         key = StringDecoder.decodeString(new byte[0], 238);
         JsonUtils.putValue(result, key, info.traceTag);
      }

      if(info.traceName != null && !info.traceName.equals("")) {
         key = Base64Decryptor.decodeString(new byte[0], 179);
         JsonUtils.putValue(result, key, info.traceName);
      }

      // stackList goes to putValue with no null or empty test, so how a missing list is written
      // depends on that helper. The same holds for children below.
      key = StringDecoder.decodeString(new byte[0], 80);
      JsonUtils.putValue(result, key, info.stackList);
      if(info.fieldName != null && !info.fieldName.equals("")) {
         key = Base64Decryptor.decodeString(new byte[0], 199);
         JsonUtils.putValue(result, key, info.fieldName);
      }

      if(info.className != null && !info.className.equals("")) {
         key = StringDecoder.decodeString(new byte[0], 84);
         JsonUtils.putValue(result, key, info.className);
      }

      key = StringDecoder.decodeString(new byte[0], 202);
      JsonUtils.putValue(result, key, info.children);
      return result;
   }

   /**
    * A null object changes nothing. Otherwise the strings are overwritten and both lists are
    * replaced with new ones, so neither list is null afterwards, even when its key is absent.
    */
   private static void parseTraceInfo(TraceInfo info, JSONObject json) {
      if(json != null) {
         String key = Base64Decryptor.decodeString(new byte[0], 225);
         info.traceId = json.optString(key);
         // A value whose text matches JSONObject.NULL, as optString returns for a JSON null,
         // becomes the empty string.
         if(JSONObject.NULL.toString().equals(info.traceId)) {
            info.traceId = "";
         }

         key = Base64Decryptor.decodeString(new byte[0], 225);
         info.traceTag = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.traceTag)) {
            info.traceTag = "";
         }

         key = StringDecoder.decodeString(new byte[0], 170);
         info.traceName = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.traceName)) {
            info.traceName = "";
         }

         info.stackList = new ArrayList<>();
         key = StringDecoder.decodeString(new byte[0], 63);
         JSONArray array = json.optJSONArray(key);
         int i;
         if(array != null) {
            for(i = 0; i < array.length(); ++i) {
               // Each element is cast to String, so an element of any other type, JSON null
               // included, throws ClassCastException and leaves the later fields unset.
               info.stackList.add((String)array.opt(i));
            }
         }

         key = StringDecoder.decodeString(new byte[0], 153);
         info.fieldName = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.fieldName)) {
            info.fieldName = "";
         }

         key = Base64Decryptor.decodeString(new byte[0], 108);
         info.className = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.className)) {
            info.className = "";
         }

         info.children = new ArrayList<>();
         key = StringDecoder.decodeString(new byte[0], 3);
         array = json.optJSONArray(key);
         if(array != null) {
            for(i = 0; i < array.length(); ++i) {
               // Each element gets a fresh TraceInfo filled by its own parseJson, so nested
               // children are read as deep as that method goes. A non-object element reaches it as
               // null from optJSONObject.
               TraceInfo child = new TraceInfo();
               child.parseJson(array.optJSONObject(i));
               info.children.add(child);
            }
         }
      }

   }
}
