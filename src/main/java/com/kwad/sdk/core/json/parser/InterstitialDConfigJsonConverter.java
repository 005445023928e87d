/*
 * Round-trips a DailyCloseCounter, made of a last-update timestamp and a close count, through a
 * JSONObject. The JsonModel overrides cast and call the typed private static methods. Parsing
 * fills absent keys with 0, and serializing skips zero values, so defaults survive a round trip
 * without appearing in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.closecounter.DailyCloseCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class InterstitialDConfigJsonConverter implements JsonConverter {
  private static void parseJson(DailyCloseCounter dailyCloseCounter, JSONObject object) {
    if (object == null) {
      return;
    }
    // optLong and optInt return 0 for missing or non-numeric entries.
    dailyCloseCounter.lastUpdateTime = object.optLong(StringDecoder.decodeString(new byte[]{}, 216));
    dailyCloseCounter.closeCount = object.optInt(StringDecoder.decodeString(new byte[]{}, 163));
  }

  private static JSONObject toJson(DailyCloseCounter dailyCloseCounter, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }
    // Zero fields are skipped. A counter with timestamp 0 and closeCount 0 adds no keys to the
    // object.
    if (dailyCloseCounter.lastUpdateTime != 0L) {
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 89), dailyCloseCounter.lastUpdateTime);
    }
    if (dailyCloseCounter.closeCount != 0) {
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 246), dailyCloseCounter.closeCount);
    }
    return object;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject object) {
    parseJson((DailyCloseCounter) jsonModel, object);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
    return toJson((DailyCloseCounter) jsonModel, object);
  }
}
