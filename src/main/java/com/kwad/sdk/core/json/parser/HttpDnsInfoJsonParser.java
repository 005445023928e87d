/*
 * Maps the three IpInfo lists of an HttpDnsInfo (recommendList, backUpList, otherList) to and from
 * JSON arrays. Parsing builds each list from scratch and hands every array element to
 * IpInfo.parseJson, while writing passes each list to JsonUtils.putValue without filtering. The
 * converter entry points cast the JsonModel to HttpDnsInfo and call the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonParser
  implements JsonConverter
{
  private static void fillFromJson(HttpDnsInfo paramHttpDnsInfo, JSONObject paramJSONObject)
  {
    // With a null source all three lists keep their previous contents; with a non-null source each
    // list is replaced even if its array is missing.
    if (paramJSONObject == null) {
      return;
    }
    Object localObject = new ArrayList();
    // The list is installed on the model before the array is read, so an absent or non-array entry
    // leaves an empty list rather than null.
    paramHttpDnsInfo.recommendList = ((List)localObject);
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecoder.decodeString(new byte[] {}, 13));
    if (localJSONArray != null) {
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        // A fresh IpInfo is made for each element; optJSONObject returns null for an element that
        // is not an object, and that entry is still passed to parseJson and appended.
        localObject = new HttpDnsInfo.IpInfo();
        ((HttpDnsInfo.IpInfo)localObject).parseJson(localJSONArray.optJSONObject(i));
        ((List)paramHttpDnsInfo.recommendList).add(localObject);
      }
    }
    paramHttpDnsInfo.backUpList = new ArrayList();
    localJSONArray = paramJSONObject.optJSONArray(Base64Decryptor.decodeString(new byte[] {}, 147));
    if (localJSONArray != null) {
      for (int j = 0; j < localJSONArray.length(); j++)
      {
        localObject = new HttpDnsInfo.IpInfo();
        ((HttpDnsInfo.IpInfo)localObject).parseJson(localJSONArray.optJSONObject(j));
        ((List)paramHttpDnsInfo.backUpList).add(localObject);
      }
    }
    paramHttpDnsInfo.otherList = new ArrayList();
    localJSONArray = paramJSONObject.optJSONArray(Base64Decryptor.decodeString(new byte[] {}, 157));
    if (localJSONArray != null) {
      for (int k = 0; k < localJSONArray.length(); k++)
      {
        localObject = new HttpDnsInfo.IpInfo();
        ((HttpDnsInfo.IpInfo)localObject).parseJson(localJSONArray.optJSONObject(k));
        ((List)paramHttpDnsInfo.otherList).add(localObject);
      }
    }
  }
  
  private static JSONObject buildJson(HttpDnsInfo paramHttpDnsInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // No emptiness check is made here: all three lists are written even when empty or null,
    // leaving their encoding to JsonUtils.putValue.
    JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[] {}, 20), paramHttpDnsInfo.recommendList);
    JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 129), paramHttpDnsInfo.backUpList);
    JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 43), paramHttpDnsInfo.otherList);
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillFromJson((HttpDnsInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((HttpDnsInfo)paramJsonModel, paramJSONObject);
  }
}
