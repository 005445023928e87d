/*
 * Converts a JsHandlerConfig, made of a flag, a message, an integer code and a nested
 * WebViewResult, to and from JSON. Reading overwrites all four fields whenever the object is
 * non-null. Writing omits false, zero and empty values and always passes the nested result to
 * putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsCallbackHandler.JsHandlerConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.WebViewResult;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class JsHandlerConfigParser implements JsonConverter {
   private static void readFromJson(JsHandlerConfig config, JSONObject jsonObject) {
      if (jsonObject != null) {
         // optBoolean returns false for a missing key and also accepts the strings "true" and
         // "false".
         config.enabled = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 106));
         config.message = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 117));
         if (JSONObject.NULL.toString().equals(config.message)) {
            config.message = "";
         }

         config.code = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 160));
         // A new WebViewResult replaces the old one on every parse, and it parses its own
         // sub-object.
         config.result = new WebViewResult();
         config.result.parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 71)));
      }

   }

   private static JSONObject writeToJson(JsHandlerConfig config, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      // Only true is written; false is left out, and optBoolean's default reads it back as false.
      if (config.enabled) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 247), config.enabled);
      }

      if (config.message != null && !config.message.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 19), config.message);
      }

      // A code of 0 is omitted and reads back as 0 through optInt.
      if (config.code != 0) {
         JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 161), config.code);
      }

      // The nested result is passed to putModel even when null; JsonUtils handles that case.
      JsonUtils.putModel(result, Base64Decryptor.decodeString(new byte[]{}, 136), config.result);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject jsonObject) {
      // Throws ClassCastException unless the model is a JsHandlerConfig.
      this.readFromJson((JsHandlerConfig)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return this.writeToJson((JsHandlerConfig)model, jsonObject);
   }
}
