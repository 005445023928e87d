/*
 * Converts an AdTypeInfo model to and from a JSONObject using its two int fields, type and
 * subType. The public parseJson and toJson only cast the generic JsonModel and delegate to the
 * private helpers, so passing any other model type throws a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.adtype.AdTypeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdTypeJsonParser
  implements JsonConverter
{
  private static void fillFromJson(AdTypeInfo paramAdTypeInfo, JSONObject paramJSONObject)
  {
    // A null source leaves the model untouched instead of resetting it to defaults.
    if (paramJSONObject == null) {
      return;
    }
    // optInt yields 0 when the key is absent or not numeric, which is the same value buildJson
    // treats as unset.
    paramAdTypeInfo.type = paramJSONObject.optInt(StringDecoder.decodeString(new byte[] {}, 188));
    paramAdTypeInfo.subType = paramJSONObject.optInt(Base64Decryptor.decodeString(new byte[] {}, 82));
  }
  
  private static JSONObject buildJson(AdTypeInfo paramAdTypeInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Zero is skipped, so a model with type 0 and subType 5 produces an object holding only the
    // subType entry.
    if (paramAdTypeInfo.type != 0) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 188), paramAdTypeInfo.type);
    }
    if (paramAdTypeInfo.subType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[] {}, 237), paramAdTypeInfo.subType);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillFromJson((AdTypeInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((AdTypeInfo)paramJsonModel, paramJSONObject);
  }
}
