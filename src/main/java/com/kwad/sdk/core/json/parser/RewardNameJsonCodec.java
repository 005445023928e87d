/*
 * Serializes the single name string of a NameHandler.NameData model to and from a JSONObject. The
 * key is computed by Base64Decryptor when reading and by StringDecoder when writing. A null input
 * object makes parsing a no-op and makes serializing start from a fresh JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RewardNameJsonCodec implements JsonConverter {
  private static void fromJson(com.kwad.components.ad.reward.jsbridge.NameHandler.NameData nameData, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optString returns "" for an absent key. A JSON null arrives as the text "null" and is reset
    // to "" below.
    nameData.name = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 4));
    if (JSONObject.NULL.toString().equals(nameData.name)) {
      nameData.name = "";
    }
  }

  private static JSONObject toJson(com.kwad.components.ad.reward.jsbridge.NameHandler.NameData nameData, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    String str = nameData.name;
    // Null and empty names are left out; an absent key parses back to "".
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 119), nameData.name);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
    fromJson((com.kwad.components.ad.reward.jsbridge.NameHandler.NameData)jsonmodel, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
    return toJson((com.kwad.components.ad.reward.jsbridge.NameHandler.NameData)jsonmodel, jsonobject);
  }

}
