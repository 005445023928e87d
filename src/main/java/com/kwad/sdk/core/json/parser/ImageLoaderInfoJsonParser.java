/*
 * Serializes the load statistics of an ImageLoaderInfo to and from JSON: three int counters
 * (totalCount, failedCount, successCount) and a double duration. fillFromJson copies each field
 * with optInt or optDouble, and buildJson writes back only non-zero values. The public converter
 * methods cast the JsonModel to ImageLoaderInfo and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ImageLoaderInfoJsonParser
  implements JsonConverter
{
  private static void fillFromJson(ImageLoaderInfo paramImageLoaderInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // Missing or non-numeric counters read as 0, and the counts are stored exactly as given, with
    // no relation enforced between them.
    paramImageLoaderInfo.totalCount = paramJSONObject.optInt(StringDecoder.decodeString(new byte[] {}, 178));
    paramImageLoaderInfo.failedCount = paramJSONObject.optInt(StringDecoder.decodeString(new byte[] {}, 155));
    paramImageLoaderInfo.successCount = paramJSONObject.optInt(StringDecoder.decodeString(new byte[] {}, 236));
    // optDouble falls back to NaN, not 0, when the key is missing or not numeric, so an absent
    // duration is stored as NaN.
    paramImageLoaderInfo.duration = paramJSONObject.optDouble(Base64Decryptor.decodeString(new byte[] {}, 222));
  }
  
  private static JSONObject buildJson(ImageLoaderInfo paramImageLoaderInfo, JSONObject paramJSONObject)
  {
    // The parameter itself is reassigned here, with the usual effect: the caller's object is
    // filled and returned, or a new one when it is null.
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    if (paramImageLoaderInfo.totalCount != 0) {
      JsonUtils.putValue(paramJSONObject, Base64Decryptor.decodeString(new byte[] {}, 8), paramImageLoaderInfo.totalCount);
    }
    if (paramImageLoaderInfo.failedCount != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeString(new byte[] {}, 216), paramImageLoaderInfo.failedCount);
    }
    if (paramImageLoaderInfo.successCount != 0) {
      JsonUtils.putValue(paramJSONObject, Base64Decryptor.decodeString(new byte[] {}, 47), paramImageLoaderInfo.successCount);
    }
    // The exact comparison with 0.0 skips only a zero duration; NaN is unequal to 0.0, so a
    // duration parsed from an absent key reaches JsonUtils.putValue.
    if (paramImageLoaderInfo.duration != 0.0D) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decodeString(new byte[] {}, 124), paramImageLoaderInfo.duration);
    }
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillFromJson((ImageLoaderInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((ImageLoaderInfo)paramJsonModel, paramJSONObject);
  }
}
