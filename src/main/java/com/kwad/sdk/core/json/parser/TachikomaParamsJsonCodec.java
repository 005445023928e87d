/*
 * Reads and writes the single integer paramValue of a TachikomaParams model. The keys and the
 * default value are decoded by Base64Decryptor at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaParamsJsonCodec implements JsonConverter {
  private static void fromJson(com.kwad.components.core.webview.tachikoma.model.TachikomaParams tachikomaParams, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // The fallback for a missing or non-numeric value is parsed from a decoded string on every
    // call. new Integer throws NumberFormatException if that string is not an integer.
    tachikomaParams.paramValue = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 33), new Integer(Base64Decryptor.decodeString(new byte[]{}, 198)).intValue());
  }

  private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.model.TachikomaParams tachikomaParams, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // paramValue is written unconditionally, including 0, unlike the zero-skipping codecs in this
    // package. An absent key would read back as the parsed fallback, not 0.
    JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 181), tachikomaParams.paramValue);
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
    fromJson((com.kwad.components.core.webview.tachikoma.model.TachikomaParams)jsonmodel, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
    return toJson((com.kwad.components.core.webview.tachikoma.model.TachikomaParams)jsonmodel, jsonobject);
  }

}
