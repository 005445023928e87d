/*
 * Maps the status integer of a StatusHandler.JsStatus model to and from a JSONObject, under keys
 * computed at run time by StringDecoder. parseJson and toJson only cast the model and hand off to
 * the private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class JsStatusJsonCodec implements JsonConverter {
  private static void fromJson(com.kwad.components.core.webview.jshandler.StatusHandler.JsStatus jsStatus, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optInt yields 0 when the key is absent or its value is not numeric, so a missing status
    // reads back as 0.
    jsStatus.status = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 52));
  }

  private static JSONObject toJson(com.kwad.components.core.webview.jshandler.StatusHandler.JsStatus jsStatus, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A status of 0 is left out. Parsing restores 0 for an absent key, so nothing is lost.
    if (jsStatus.status != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 244), jsStatus.status);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
    fromJson((com.kwad.components.core.webview.jshandler.StatusHandler.JsStatus)jsonmodel, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
    return toJson((com.kwad.components.core.webview.jshandler.StatusHandler.JsStatus)jsonmodel, jsonobject);
  }

}
