/*
 * Converts the single packageName string of a PackageInfo2 to and from a JSONObject. The public
 * methods cast the JsonModel and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.packages.PackageInfo2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PackageInfoJsonParser
  implements JsonConverter
{
  private static void fillFromJson(PackageInfo2 paramPackageInfo2, JSONObject paramJSONObject)
  {
    // Nothing changes for a null source; otherwise an absent key sets packageName to the empty
    // string that optString returns.
    if (paramJSONObject == null) {
      return;
    }
    paramPackageInfo2.packageName = paramJSONObject.optString(Base64Decryptor.decodeString(new byte[] {}, 39));
    // optString returns a JSON null as the text "null", which is mapped to "", the same value
    // buildJson leaves out.
    if (JSONObject.NULL.toString().equals(paramPackageInfo2.packageName)) {
      paramPackageInfo2.packageName = "";
    }
  }
  
  private static JSONObject buildJson(PackageInfo2 paramPackageInfo2, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String str = paramPackageInfo2.packageName;
    // Null or empty names are omitted, so a passed-in object is returned with no entry added when
    // the name is empty.
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[] {}, 166), paramPackageInfo2.packageName);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillFromJson((PackageInfo2)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((PackageInfo2)paramJsonModel, paramJSONObject);
  }
}
