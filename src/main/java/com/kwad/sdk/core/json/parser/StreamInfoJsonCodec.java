/*
 * Moves four integer fields of a StreamRequest.StreamInfo model (type, subtype, mode and scene)
 * between the model and a JSONObject. fromJson reads each with optInt, which gives 0 for a missing
 * or non-numeric value, and leaves the model untouched when the object is null. toJson writes a
 * field only when it is non-zero, adding to the caller's object if one is given. The public
 * overrides cast the JsonModel and delegate, so a model of another type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class StreamInfoJsonCodec implements JsonConverter {
  private static void fromJson(com.kwad.components.core.request.model.StreamRequest.StreamInfo streamInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optInt also coerces a numeric string; for example, "3" reads as 3.
    streamInfo.streamType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 156));
    streamInfo.streamSubType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 80));
    streamInfo.streamMode = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 98));
    streamInfo.streamScene = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 195));
  }

  private static JSONObject toJson(com.kwad.components.core.request.model.StreamRequest.StreamInfo streamInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Zero is skipped on write. A reader using optInt gets 0 back for the missing key anyway.
    if (streamInfo.streamType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 168), streamInfo.streamType);
    }
    if (streamInfo.streamSubType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 227), streamInfo.streamSubType);
    }
    if (streamInfo.streamMode != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 70), streamInfo.streamMode);
    }
    if (streamInfo.streamScene != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 182), streamInfo.streamScene);
    }
    // Returns the same instance it filled, either the caller's object or the new one.
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
    fromJson((com.kwad.components.core.request.model.StreamRequest.StreamInfo)jsonmodel, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
    return toJson((com.kwad.components.core.request.model.StreamRequest.StreamInfo)jsonmodel, jsonobject);
  }

}
