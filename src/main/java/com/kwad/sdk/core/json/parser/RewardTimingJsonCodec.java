/*
 * Converts a RewardTiming model's reward time (a long) and reward type (an int) to and from a
 * JSONObject, using keys decoded at run time. Parsing reads both with opt getters, so absent or
 * non-numeric values become 0. Serializing omits zeros, so a zero field and a missing key end up
 * the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class RewardTimingJsonCodec implements JsonConverter {
  private static void fromJson(com.kwad.components.ad.reward.model.RewardTiming rewardTiming, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optLong truncates a fractional number; for example, 2.9 reads as 2.
    rewardTiming.rewardTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 150));
    rewardTiming.rewardType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 46));
  }

  private static JSONObject toJson(com.kwad.components.ad.reward.model.RewardTiming rewardTiming, JSONObject jSONObject) {
    // A passed-in object is filled and returned; otherwise a new one is created here.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (rewardTiming.rewardTime != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 117), rewardTiming.rewardTime);
    }
    // The type is skipped when 0, the same value optInt gives back for a missing key.
    if (rewardTiming.rewardType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 80), rewardTiming.rewardType);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
    fromJson((com.kwad.components.ad.reward.model.RewardTiming)jsonmodel, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
    return toJson((com.kwad.components.ad.reward.model.RewardTiming)jsonmodel, jsonobject);
  }

}
