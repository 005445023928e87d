/*
 * Maps the four string fields of a PageParams (pageName, pageType, pageUrl, extraInfo) to and from
 * a JSONObject. Reading turns absent keys and JSON nulls into empty strings, and writing skips
 * null or empty strings, so only fields with content appear. extraInfo is handled as plain text,
 * so a nested JSON value in it is kept as its string form and not parsed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.PageParams;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PageParamsJsonParser
  implements JsonConverter
{
  private static void fillFromJson(PageParams paramPageParams, JSONObject paramJSONObject)
  {
    // A null source returns early and leaves all four fields unchanged.
    if (paramJSONObject == null) {
      return;
    }
    // Each field goes through the same two steps: optString, then replacing the text "null" that
    // optString produces for a JSON null with an empty string.
    paramPageParams.pageName = paramJSONObject.optString(StringDecoder.decodeString(new byte[] {}, 172));
    if (JSONObject.NULL.toString().equals(paramPageParams.pageName)) {
      paramPageParams.pageName = "";
    }
    paramPageParams.pageType = paramJSONObject.optString(StringDecoder.decodeString(new byte[] {}, 230));
    if (JSONObject.NULL.toString().equals(paramPageParams.pageType)) {
      paramPageParams.pageType = "";
    }
    paramPageParams.pageUrl = paramJSONObject.optString(Base64Decryptor.decodeString(new byte[] {}, 78));
    if (JSONObject.NULL.toString().equals(paramPageParams.pageUrl)) {
      paramPageParams.pageUrl = "";
    }
    // Non-string values are stored as text, e.g. an object value {"a":1} becomes the string
    // {"a":1}.
    paramPageParams.extraInfo = paramJSONObject.optString(Base64Decryptor.decodeString(new byte[] {}, 218));
    if (JSONObject.NULL.toString().equals(paramPageParams.extraInfo)) {
      paramPageParams.extraInfo = "";
    }
  }
  
  private static JSONObject buildJson(PageParams paramPageParams, JSONObject paramJSONObject)
  {
    // The caller's object is filled and returned when given; otherwise a new one is built.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String str = paramPageParams.pageName;
    // For example, pageName "home" with the other three fields empty yields an object with a
    // single entry.
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 251), paramPageParams.pageName);
    }
    str = paramPageParams.pageType;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 148), paramPageParams.pageType);
    }
    str = paramPageParams.pageUrl;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 21), paramPageParams.pageUrl);
    }
    str = paramPageParams.extraInfo;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 45), paramPageParams.extraInfo);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if a model of another type is passed.
    fillFromJson((PageParams)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((PageParams)paramJsonModel, paramJSONObject);
  }
}
