/*
 * Converts an InterstitialRealTimeInfo, made of a render type, a monitor index and a material URL,
 * to and from a JSONObject. Parsing normalizes the URL so that it is never the literal text
 * "null". Serializing leaves out zero numbers and null or empty URLs. The JsonModel overrides cast
 * and delegate to the typed private methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoJsonConverter implements JsonConverter {
  private static void parseJson(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject object) {
    if (object == null) {
      return;
    }
    // Both numeric fields come back as 0 when their keys are missing or not numeric.
    interstitialRealTimeInfo.renderType = object.optLong(StringDecoder.decodeString(new byte[]{}, 232));
    interstitialRealTimeInfo.monitorIndex = object.optLong(StringDecoder.decodeString(new byte[]{}, 66));
    // optString returns an empty string for a missing key, but a key holding JSON null comes back
    // as the text "null".
    interstitialRealTimeInfo.materialUrl = object.optString(Base64Decryptor.decodeString(new byte[]{}, 170));
    // JSONObject.NULL.toString() is "null", so a null value is turned into "". A real string
    // "null" is cleared the same way.
    if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
      interstitialRealTimeInfo.materialUrl = "";
    }
  }

  private static JSONObject toJson(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }
    if (interstitialRealTimeInfo.renderType != 0L) {
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 15), interstitialRealTimeInfo.renderType);
    }
    if (interstitialRealTimeInfo.monitorIndex != 0L) {
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 43), interstitialRealTimeInfo.monitorIndex);
    }
    // Both null and empty URLs are omitted. When parsed back, the absent key reads as "", matching
    // the empty case.
    if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 151), interstitialRealTimeInfo.materialUrl);
    }
    return object;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject object) {
    parseJson((InterstitialRealTimeInfo) jsonModel, object);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
    return toJson((InterstitialRealTimeInfo) jsonModel, object);
  }
}
