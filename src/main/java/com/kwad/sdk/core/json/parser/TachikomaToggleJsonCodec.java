/*
 * Converts the enabled flag of a TachikomaToggle model to and from a JSONObject under run-time
 * decoded keys. Parsing a null object changes nothing, and serializing with a null object starts a
 * new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class TachikomaToggleJsonCodec implements JsonConverter {
  private static void fromJson(com.kwad.components.core.webview.tachikoma.model.TachikomaToggle tachikomaToggle, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optBoolean returns false for a missing key, or for a value that is neither a boolean nor the
    // string "true" or "false".
    tachikomaToggle.enabled = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 90));
  }

  private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.model.TachikomaToggle tachikomaToggle, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Only true is written. false is omitted and reads back as false.
    if (tachikomaToggle.enabled) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 58), tachikomaToggle.enabled);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
    fromJson((com.kwad.components.core.webview.tachikoma.model.TachikomaToggle)jsonmodel, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
    return toJson((com.kwad.components.core.webview.tachikoma.model.TachikomaToggle)jsonmodel, jsonobject);
  }

}
