/*
 * Converts a CrashInfo's three string lists and its sampling rate to and from JSON. Reading
 * replaces each list with a new ArrayList, copies the array items in order, and falls back to a
 * default rate when the rate key gives no number. Writing always puts all four values, with no
 * skipping of empty or zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoParser implements JsonConverter {
   private static void readFromJson(CrashInfo info, JSONObject jsonObject) {
      if (jsonObject != null) {
         // The list is created before the array lookup, so a missing array leaves an empty list,
         // not null and not the previous entries.
         info.stackTraces = new ArrayList<>();
         JSONArray stackTraceArray = jsonObject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 51));
         int index;
         if (stackTraceArray != null) {
            for(index = 0; index < stackTraceArray.length(); ++index) {
               // Each element is cast to String, so a number or any other non-string element
               // throws ClassCastException and ends the parse partway through.
               info.stackTraces.add((String)stackTraceArray.opt(index));
            }
         }

         info.threadNames = new ArrayList<>();
         JSONArray threadNameArray = jsonObject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 16));
         if (threadNameArray != null) {
            for(index = 0; index < threadNameArray.length(); ++index) {
               info.threadNames.add((String)threadNameArray.opt(index));
            }
         }

         info.packageNames = new ArrayList<>();
         JSONArray packageNameArray = jsonObject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 210));
         if (packageNameArray != null) {
            for(index = 0; index < packageNameArray.length(); ++index) {
               info.packageNames.add((String)packageNameArray.opt(index));
            }
         }

         // optDouble returns the fallback when the key is missing or not numeric. The fallback
         // comes from parsing decoded text with new Double, which throws NumberFormatException if
         // that text is not a number.
         info.sampleRate = jsonObject.optDouble(Base64Decryptor.decodeString(new byte[]{}, 51), (new Double(StringDecoder.decodeString(new byte[]{}, 41))).doubleValue());
      }

   }

   private static JSONObject writeToJson(CrashInfo info, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      // The lists are handed over as they are, even when empty or null; JsonUtils.putValue decides
      // how they are stored.
      JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 23), info.stackTraces);
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 147), info.threadNames);
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 34), info.packageNames);
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 242), info.sampleRate);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject jsonObject) {
      readFromJson((CrashInfo)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return writeToJson((CrashInfo)model, jsonObject);
   }
}
