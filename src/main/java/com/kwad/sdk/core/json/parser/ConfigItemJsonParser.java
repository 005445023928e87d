/*
 * Reads and writes the key and value strings of an ObjectConfigItem.ConfigItemInfo against a
 * JSONObject. fillFromJson turns absent or JSON-null entries into an empty string, and buildJson
 * omits null or empty strings, so an empty field never appears in the output. The public converter
 * methods cast the JsonModel to ConfigItemInfo and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.ObjectConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ConfigItemJsonParser
  implements JsonConverter
{
  private static void fillFromJson(ObjectConfigItem.ConfigItemInfo paramConfigItemInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramConfigItemInfo.key = paramJSONObject.optString(StringDecoder.decodeString(new byte[] {}, 83));
    // optString renders a JSON null as the text "null", so that text is replaced by an empty
    // string, and so is a literal "null" string value.
    if (JSONObject.NULL.toString().equals(paramConfigItemInfo.key)) {
      paramConfigItemInfo.key = "";
    }
    paramConfigItemInfo.value = paramJSONObject.optString(Base64Decryptor.decodeString(new byte[] {}, 102));
    if (JSONObject.NULL.toString().equals(paramConfigItemInfo.value)) {
      paramConfigItemInfo.value = "";
    }
  }
  
  private static JSONObject buildJson(ObjectConfigItem.ConfigItemInfo paramConfigItemInfo, JSONObject paramJSONObject)
  {
    // If the caller passes an object, entries are added to it and the same instance is returned;
    // otherwise a new object is created.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String str = paramConfigItemInfo.key;
    // A null or empty key is left out, e.g. key "" with value "x" yields an object holding only
    // the value entry.
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 101), paramConfigItemInfo.key);
    }
    str = paramConfigItemInfo.value;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 132), paramConfigItemInfo.value);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillFromJson((ObjectConfigItem.ConfigItemInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((ObjectConfigItem.ConfigItemInfo)paramJsonModel, paramJSONObject);
  }
}
