/*
 * Converts a HybridLoadMsg to and from JSON: six string fields (sceneId, h5Version, interval,
 * failReason, url, packageUrl) and three int fields (loadType, state, failState). Strings read as
 * JSON null become empty strings, and ints default to 0 when absent. buildJson writes only
 * non-empty strings and non-zero ints, so a parsed message with absent fields serializes without
 * them. The public methods cast the JsonModel and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class HybridLoadMsgJsonParser
  implements JsonConverter
{
  private static void fillFromJson(HybridLoadMsg paramHybridLoadMsg, JSONObject paramJSONObject)
  {
    // A null source is ignored, and every field keeps its previous value.
    if (paramJSONObject == null) {
      return;
    }
    paramHybridLoadMsg.sceneId = paramJSONObject.optString(StringDecoder.decodeString(new byte[] {}, 39));
    // The "null" check follows every optString here because optString returns that text for a JSON
    // null value.
    if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.sceneId)) {
      paramHybridLoadMsg.sceneId = "";
    }
    paramHybridLoadMsg.h5Version = paramJSONObject.optString(StringDecoder.decodeString(new byte[] {}, 125));
    if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.h5Version)) {
      paramHybridLoadMsg.h5Version = "";
    }
    // optInt gives 0 for a missing or non-numeric entry, e.g. a value "abc" yields loadType 0.
    paramHybridLoadMsg.loadType = paramJSONObject.optInt(Base64Decryptor.decodeString(new byte[] {}, 127));
    paramHybridLoadMsg.state = paramJSONObject.optInt(StringDecoder.decodeString(new byte[] {}, 155));
    // interval is kept as a string, so a numeric JSON value is stored as its text, e.g. 1500
    // becomes "1500".
    paramHybridLoadMsg.interval = paramJSONObject.optString(StringDecoder.decodeString(new byte[] {}, 53));
    if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.interval)) {
      paramHybridLoadMsg.interval = "";
    }
    paramHybridLoadMsg.failState = paramJSONObject.optInt(StringDecoder.decodeString(new byte[] {}, 142));
    paramHybridLoadMsg.failReason = paramJSONObject.optString(Base64Decryptor.decodeString(new byte[] {}, 135));
    if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.failReason)) {
      paramHybridLoadMsg.failReason = "";
    }
    paramHybridLoadMsg.url = paramJSONObject.optString(StringDecoder.decodeString(new byte[] {}, 0));
    if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.url)) {
      paramHybridLoadMsg.url = "";
    }
    paramHybridLoadMsg.packageUrl = paramJSONObject.optString(Base64Decryptor.decodeString(new byte[] {}, 110));
    if (JSONObject.NULL.toString().equals(paramHybridLoadMsg.packageUrl)) {
      paramHybridLoadMsg.packageUrl = "";
    }
  }
  
  private static JSONObject buildJson(HybridLoadMsg paramHybridLoadMsg, JSONObject paramJSONObject)
  {
    // Entries go into the caller's object when one is passed; a new object is created only for
    // null.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String str = paramHybridLoadMsg.sceneId;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[] {}, 87), paramHybridLoadMsg.sceneId);
    }
    str = paramHybridLoadMsg.h5Version;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[] {}, 80), paramHybridLoadMsg.h5Version);
    }
    // Zero ints count as unset and are omitted, so after a round trip a state of 0 cannot be told
    // apart from an absent state.
    if (paramHybridLoadMsg.loadType != 0) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 246), paramHybridLoadMsg.loadType);
    }
    if (paramHybridLoadMsg.state != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[] {}, 70), paramHybridLoadMsg.state);
    }
    str = paramHybridLoadMsg.interval;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[] {}, 59), paramHybridLoadMsg.interval);
    }
    if (paramHybridLoadMsg.failState != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decodeString(new byte[] {}, 148), paramHybridLoadMsg.failState);
    }
    str = paramHybridLoadMsg.failReason;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 13), paramHybridLoadMsg.failReason);
    }
    str = paramHybridLoadMsg.url;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 110), paramHybridLoadMsg.url);
    }
    str = paramHybridLoadMsg.packageUrl;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[] {}, 115), paramHybridLoadMsg.packageUrl);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillFromJson((HybridLoadMsg)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((HybridLoadMsg)paramJsonModel, paramJSONObject);
  }
}
