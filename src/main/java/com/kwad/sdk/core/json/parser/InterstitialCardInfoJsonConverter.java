/*
 * Moves an AdMatrixInfo.InterstitialCardInfo to and from a JSONObject. It covers two nested
 * models, an interaction info and a cycle aggregate info, plus a close-after-click flag. Nested
 * objects are read by each child model's own parseJson and written through JsonUtils.putModel, so
 * the child shapes are defined outside this converter. The JsonModel overrides cast to
 * InterstitialCardInfo and delegate to the private static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialCardInfoJsonConverter implements JsonConverter {
  private static void parseJson(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject object) {
    if (object == null) {
      return;
    }
    // Each parse builds fresh child models, replacing any earlier ones. When a key is absent,
    // optJSONObject returns null and the child's parseJson receives that null.
    interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    interstitialCardInfo.interactionInfo.parseJson(object.optJSONObject(StringDecoder.decodeString(new byte[]{}, 122)));
    interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
    interstitialCardInfo.cycleAggregateInfo.parseJson(object.optJSONObject(StringDecoder.decodeString(new byte[]{}, 79)));
    // The fallback for a missing flag comes from new Boolean on a decoded string. That yields true
    // only when the string equals "true", ignoring case, and false for anything else.
    interstitialCardInfo.closeAfterClick = object.optBoolean(StringDecoder.decodeString(new byte[]{}, 184), new Boolean(Base64Decryptor.decodeString(new byte[]{}, 12)).booleanValue());
  }

  private static JSONObject toJson(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }
    // No default-value checks here. All three fields are handed to JsonUtils every time, including
    // a false flag and whatever the child references hold.
    JsonUtils.putModel(object, Base64Decryptor.decodeString(new byte[]{}, 52), interstitialCardInfo.interactionInfo);
    JsonUtils.putModel(object, StringDecoder.decodeString(new byte[]{}, 226), interstitialCardInfo.cycleAggregateInfo);
    JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 3), interstitialCardInfo.closeAfterClick);
    return object;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject object) {
    parseJson((AdMatrixInfo.InterstitialCardInfo) jsonModel, object);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
    return toJson((AdMatrixInfo.InterstitialCardInfo) jsonModel, object);
  }
}
