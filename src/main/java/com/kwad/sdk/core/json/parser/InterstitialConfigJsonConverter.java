/*
 * Saves and restores a DailyShowCounter, which holds a last-update timestamp and a show count, as
 * a JSONObject. Parsing reads both through opt accessors, so missing keys become 0. Writing omits
 * any field still at 0, which reads back as the same 0. The public overrides cast the JsonModel to
 * DailyShowCounter before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.DailyShowCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialConfigJsonConverter implements JsonConverter {
  private static void parseJson(DailyShowCounter dailyShowCounter, JSONObject object) {
    // Null input leaves the counter unchanged.
    if (object == null) {
      return;
    }
    dailyShowCounter.lastUpdateTime = object.optLong(Base64Decryptor.decodeString(new byte[]{}, 82));
    dailyShowCounter.showCount = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 227));
  }

  private static JSONObject toJson(DailyShowCounter dailyShowCounter, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }
    // For example, a counter with timestamp 0 and count 3 writes only the count. A counter at all
    // defaults adds nothing, giving an empty new object or leaving a supplied one as it was.
    if (dailyShowCounter.lastUpdateTime != 0L) {
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 255), dailyShowCounter.lastUpdateTime);
    }
    if (dailyShowCounter.showCount != 0) {
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 1), dailyShowCounter.showCount);
    }
    return object;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject object) {
    parseJson((DailyShowCounter) jsonModel, object);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
    return toJson((DailyShowCounter) jsonModel, object);
  }
}
