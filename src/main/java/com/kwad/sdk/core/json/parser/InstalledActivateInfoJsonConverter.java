/*
 * Converts an AdMatrixInfo.InstalledActivateInfo to and from a JSONObject, carrying one boolean
 * card switch and one long show time. The public JsonConverter methods accept the generic
 * JsonModel, cast it, and hand off to private static overloads that do the field work. Passing any
 * other model type therefore fails with a ClassCastException before any field is touched.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class InstalledActivateInfoJsonConverter implements JsonConverter {
  private static void parseJson(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject object) {
    // A null source leaves the model's existing values in place rather than resetting them.
    if (object == null) {
      return;
    }
    // optBoolean gives false and optLong gives 0 when a key is missing or cannot be coerced, so
    // absent data lands on the defaults.
    installedActivateInfo.cardSwitch = object.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 70));
    installedActivateInfo.showTime = object.optLong(StringDecoder.decodeString(new byte[]{}, 186));
  }

  private static JSONObject toJson(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }
    // Only non-default values are written. A false switch or a zero time is left out, and parsing
    // that output back reproduces the same defaults.
    if (installedActivateInfo.cardSwitch) {
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 106), installedActivateInfo.cardSwitch);
    }
    if (installedActivateInfo.showTime != 0L) {
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 149), installedActivateInfo.showTime);
    }
    return object;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject object) {
    parseJson((AdMatrixInfo.InstalledActivateInfo) jsonModel, object);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
    return toJson((AdMatrixInfo.InstalledActivateInfo) jsonModel, object);
  }
}
