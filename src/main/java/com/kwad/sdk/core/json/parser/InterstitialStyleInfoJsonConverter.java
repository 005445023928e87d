/*
 * Stores and loads a DailyPlayCloseCounter, which holds a last-update timestamp, a play count and
 * a close count, using a JSONObject. Parsing reads each with an opt accessor, so a missing or
 * unreadable key gives 0. Writing skips every field that is 0, so parsing the output restores the
 * same values. The public JsonModel overrides cast to DailyPlayCloseCounter and forward to the
 * private static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.DailyPlayCloseCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialStyleInfoJsonConverter implements JsonConverter {
  private static void parseJson(DailyPlayCloseCounter dailyPlayCloseCounter, JSONObject object) {
    // A null object returns at once, leaving all three counters as they were.
    if (object == null) {
      return;
    }
    // Each field is read independently, so a partial object updates only the keys present and
    // zeroes the rest.
    dailyPlayCloseCounter.lastUpdateTime = object.optLong(StringDecoder.decodeString(new byte[]{}, 116));
    dailyPlayCloseCounter.playCount = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 49));
    dailyPlayCloseCounter.closeCount = object.optInt(StringDecoder.decodeString(new byte[]{}, 113));
  }

  private static JSONObject toJson(DailyPlayCloseCounter dailyPlayCloseCounter, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }
    // Each field is written only when non-zero. For example, playCount 2 with closeCount 0 writes
    // the timestamp, if set, and the play count, but no close count.
    if (dailyPlayCloseCounter.lastUpdateTime != 0L) {
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 60), dailyPlayCloseCounter.lastUpdateTime);
    }
    if (dailyPlayCloseCounter.playCount != 0) {
      JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 154), dailyPlayCloseCounter.playCount);
    }
    if (dailyPlayCloseCounter.closeCount != 0) {
      JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 101), dailyPlayCloseCounter.closeCount);
    }
    return object;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject object) {
    parseJson((DailyPlayCloseCounter) jsonModel, object);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
    return toJson((DailyPlayCloseCounter) jsonModel, object);
  }
}
