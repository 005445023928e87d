/*
 * Converts a PairValue, made of an update time and a count, to and from a JSONObject. Parsing
 * defaults absent keys to 0, and serializing omits zero fields. The JsonModel overrides cast to
 * PairValue and delegate to the private static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.data.local.model.PairValue;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PairValueJsonConverter implements JsonConverter {
  private static void parseJson(PairValue pairValue, JSONObject object) {
    // Without a source object, the pair keeps its current values.
    if (object == null) {
      return;
    }
    pairValue.updateTime = object.optLong(StringDecoder.decodeString(new byte[]{}, 116));
    pairValue.count = object.optInt(StringDecoder.decodeString(new byte[]{}, 198));
  }

  private static JSONObject toJson(PairValue pairValue, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }
    // With updateTime 0 and count 5, only the count is written.
    if (pairValue.updateTime != 0L) {
      JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 223), pairValue.updateTime);
    }
    if (pairValue.count != 0) {
      JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 81), pairValue.count);
    }
    return object;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject object) {
    parseJson((PairValue) jsonModel, object);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
    return toJson((PairValue) jsonModel, object);
  }
}
