/*
 * Converts a patch-ad style model to and from a JSON object through the JsonConverter interface,
 * where parseJson and toJson cast the model to PatchAdInfo and pass it to two static helpers. Each
 * field's key is produced by a decoder call just before the field is read or written. Writing
 * leaves out null or empty strings and zero numbers but always writes the two close flags. Reading
 * sets every field, giving an empty string, zero or a decoded boolean default when a key is
 * missing. No state is kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class PatchAdStyleJsonParser implements JsonConverter {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException for any model that is not a PatchAdInfo.
      parsePatchAdInfo((PatchAdInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toPatchAdJson((PatchAdInfo)model, json);
   }

   /**
    * With a non-null argument the fields are added to the caller's own object, which is also the
    * return value. With null, a new object is built.
    */
   private static JSONObject toPatchAdJson(PatchAdInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      String key;
      // A null or empty string is left out entirely, and parsing gives an empty string for a
      // missing key, so the model reads back the same.
      if(info.weakStyleIcon != null && !info.weakStyleIcon.equals("")) {
         key = StringDecoder.decodeString(new byte[0], 113);
         JsonUtils.putValue(result, key, info.weakStyleIcon);
      }

      if(info.weakStyleTitle != null && !info.weakStyleTitle.equals("")) {
         key = StringDecoder.decodeString(new byte[0], 29);
         JsonUtils.putValue(result, key, info.weakStyleTitle);
      }

      if(info.weakStyleDownloadingTitle != null && !info.weakStyleDownloadingTitle.equals("")) {
         key = Base64Decryptor.decodeString(new byte[0], 85);
         JsonUtils.putValue(result, key, info.weakStyleDownloadingTitle);
      }

      if(info.weakStyleAdMark != null && !info.weakStyleAdMark.equals("")) {
         key = StringDecoder.decodeString(new byte[0], 85);
         JsonUtils.putValue(result, key, info.weakStyleAdMark);
      }

      long value;
      // A zero time is left out, and optLong turns the missing key back into 0 on parsing.
      if(info.weakStyleAppearTime != 0L) {
         key = StringDecoder.decodeString(new byte[0], 195);
         value = info.weakStyleAppearTime;
         JsonUtils.putValue(result, key, value);
      }

      // The close flag has no skip test and is written even when false, because a missing key
      // would be read back as the decoded default rather than as false.
      key = Base64Decryptor.decodeString(new byte[0], 136);
      JsonUtils.putValue(result, key, info.weakStyleEnableClose);
      // A zero typePortrait is left out, relying on optInt to return 0 for an absent key.
      if(info.typePortrait != 0) {
         key = Base64Decryptor.decodeString(new byte[0], 110);
         JsonUtils.putValue(result, key, info.typePortrait);
      }

      if(info.strongStyleCardUrl != null && !info.strongStyleCardUrl.equals("")) {
         key = Base64Decryptor.decodeString(new byte[0], 208);
         JsonUtils.putValue(result, key, info.strongStyleCardUrl);
      }

      if(info.strongStyleAppearTime != 0L) {
         key = StringDecoder.decodeString(new byte[0], 170);
         value = info.strongStyleAppearTime;
         JsonUtils.putValue(result, key, value);
      }

      if(info.strongStyleTitle != null && !info.strongStyleTitle.equals("")) {
         key = Base64Decryptor.decodeString(new byte[0], 28);
         JsonUtils.putValue(result, key, info.strongStyleTitle);
      }

      if(info.strongStyleSubTitle != null && !info.strongStyleSubTitle.equals("")) {
         key = StringDecoder.decodeString(new byte[0], 83);
         JsonUtils.putValue(result, key, info.strongStyleSubTitle);
      }

      if(info.strongStyleAdMark != null && !info.strongStyleAdMark.equals("")) {
         key = StringDecoder.decodeString(new byte[0], 130);
         JsonUtils.putValue(result, key, info.strongStyleAdMark);
      }

      key = Base64Decryptor.decodeString(new byte[0], 90);
      JsonUtils.putValue(result, key, info.strongStyleEnableClose);
      if(info.weakStyleShowTime != 0L) {
         key = Base64Decryptor.decodeString(new byte[0], 79);
         value = info.weakStyleShowTime;
         JsonUtils.putValue(result, key, value);
      }

      if(info.strongStyleShowTime != 0L) {
         key = StringDecoder.decodeString(new byte[0], 142);
         value = info.strongStyleShowTime;
         JsonUtils.putValue(result, key, value);
      }

      return result;
   }

   /**
    * A null object leaves info untouched. Otherwise every field is overwritten, including those
    * whose keys are absent.
    */
   private static void parsePatchAdInfo(PatchAdInfo info, JSONObject json) {
      if(json != null) {
         String key = Base64Decryptor.decodeString(new byte[0], 59);
         info.weakStyleIcon = json.optString(key);
         // optString gives the text "null" for a JSON null value, so any value with that text
         // becomes the empty string, even a real string spelled that way. A missing key already
         // gives an empty string through optString's default.
         if(JSONObject.NULL.toString().equals(info.weakStyleIcon)) {
            info.weakStyleIcon = "";
         }

         key = Base64Decryptor.decodeString(new byte[0], 202);
         info.weakStyleTitle = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.weakStyleTitle)) {
            info.weakStyleTitle = "";
         }

         key = Base64Decryptor.decodeString(new byte[0], 7);
         info.weakStyleDownloadingTitle = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.weakStyleDownloadingTitle)) {
            info.weakStyleDownloadingTitle = "";
         }

         key = StringDecoder.decodeString(new byte[0], 231);
         info.weakStyleAdMark = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.weakStyleAdMark)) {
            info.weakStyleAdMark = "";
         }

         key = Base64Decryptor.decodeString(new byte[0], 226);
         // optLong returns 0 when the key is missing or not numeric, the same value that
         // serialization leaves out.
         info.weakStyleAppearTime = json.optLong(key);
         key = StringDecoder.decodeString(new byte[0], 226);
         // new Boolean(String) is true only when its argument equals "true" ignoring case. So the
         // decoded text decides the value used when the key is missing or not a boolean.
         boolean defaultValue = (new Boolean(Base64Decryptor.decodeString(new byte[0], 154))).booleanValue();
         info.weakStyleEnableClose = json.optBoolean(key, defaultValue);
         info.typePortrait = json.optInt(StringDecoder.decodeString(new byte[0], 183));
         key = Base64Decryptor.decodeString(new byte[0], 255);
         info.strongStyleCardUrl = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.strongStyleCardUrl)) {
            info.strongStyleCardUrl = "";
         }

         key = Base64Decryptor.decodeString(new byte[0], 207);
         info.strongStyleAppearTime = json.optLong(key);
         key = Base64Decryptor.decodeString(new byte[0], 247);
         info.strongStyleTitle = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.strongStyleTitle)) {
            info.strongStyleTitle = "";
         }

         key = StringDecoder.decodeString(new byte[0], 170);
         info.strongStyleSubTitle = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.strongStyleSubTitle)) {
            info.strongStyleSubTitle = "";
         }

         key = StringDecoder.decodeString(new byte[0], 89);
         info.strongStyleAdMark = json.optString(key);
         if(JSONObject.NULL.toString().equals(info.strongStyleAdMark)) {
            info.strongStyleAdMark = "";
         }

         key = Base64Decryptor.decodeString(new byte[0], 173);
         // The strong-style flag takes its own decoded default, separate from the weak-style flag.
         defaultValue = (new Boolean(Base64Decryptor.decodeString(new byte[0], 55))).booleanValue();
         info.strongStyleEnableClose = json.optBoolean(key, defaultValue);
         key = StringDecoder.decodeString(new byte[0], 183);
         // Like the appear times, both show times stay 0 when their keys are absent.
         info.weakStyleShowTime = json.optLong(key);
         key = Base64Decryptor.decodeString(new byte[0], 67);
         info.strongStyleShowTime = json.optLong(key);
      }
   }
}
