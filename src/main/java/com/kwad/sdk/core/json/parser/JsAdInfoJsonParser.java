/*
 * Converts the ad info handed to web page JavaScript to and from JSON: a long creative id and an
 * integer ad style. Unlike the sibling converters, parsing supplies explicit default values and
 * writing always emits both keys, even when a value is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class JsAdInfoJsonParser implements JsonConverter {
     private static void parseFields(com.kwad.components.core.webview.jshandler.adinfo.JsAdInfo jsAdInfo, JSONObject json) {
         if (json == null) return;
         String creativeIdJson = Base64Decryptor.decodeString(new byte[]{}, 103);
         // The fallback is built by parsing decoded text with new Long, so it is computed on every
         // call, and a non-numeric result would throw NumberFormatException before optLong runs.
         jsAdInfo.creativeId = json.optLong(creativeIdJson, new Long(Base64Decryptor.decodeString(new byte[]{}, 167)));
         String adStyleJson = Base64Decryptor.decodeString(new byte[]{}, 163);
         jsAdInfo.adStyle = json.optInt(adStyleJson, new Integer(Base64Decryptor.decodeString(new byte[]{}, 188)));
     }

     private static JSONObject buildJson(com.kwad.components.core.webview.jshandler.adinfo.JsAdInfo jsAdInfo, JSONObject json) {
         if (json == null) {
          json = new JSONObject();
         }
         // There is no zero check here, so both keys are always present in the output.
         String creativeIdJson = StringDecoder.decodeString(new byte[]{}, 60);
         JsonUtils.putValue(json, creativeIdJson, jsAdInfo.creativeId);
         String adStyleJson = Base64Decryptor.decodeString(new byte[]{}, 115);
         JsonUtils.putValue(json, adStyleJson, jsAdInfo.adStyle);
         return json;
     }

     @Override
     public final void parseJson(JsonModel jsonModel, JSONObject json) {
          parseFields((com.kwad.components.core.webview.jshandler.adinfo.JsAdInfo) jsonModel, json);
     }

     @Override
     public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
          return buildJson((com.kwad.components.core.webview.jshandler.adinfo.JsAdInfo) jsonModel, json); 
     }
}
