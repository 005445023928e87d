/*
 * Copies the fields of a PhotoInfo.BaseInfo model between the model and a JSONObject, with every
 * key computed at run time by StringDecoder or Base64Decryptor. fromJson reads each field with an
 * opt getter, so absent keys fall back to 0, false or the empty string. toJson writes most fields
 * only when they differ from those defaults, but always writes the two watermark fields. The
 * public parseJson and toJson cast the JsonModel to BaseInfo and delegate, so passing another
 * model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PhotoBaseInfoJsonCodec implements JsonConverter {
  private static void fromJson(BaseInfo baseInfo, JSONObject jSONObject) {
    // A null object leaves every field of baseInfo as it was; nothing is reset.
    if (jSONObject == null) {
      return;
    }
    baseInfo.photoId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 6));
    baseInfo.sdkExtraData = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 159));
    // optString turns a JSON null into the text "null", which equals JSONObject.NULL.toString(),
    // so this maps it back to "". A real string "null" is cleared the same way. The same check
    // follows every string field below.
    if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
      baseInfo.sdkExtraData = "";
    }
    baseInfo.title = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 212));
    if (JSONObject.NULL.toString().equals(baseInfo.title)) {
      baseInfo.title = "";
    }
    baseInfo.photoDescribeSize = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 28));
    baseInfo.photoTitleSize = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 127));
    baseInfo.shareUrl = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 159));
    if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
      baseInfo.shareUrl = "";
    }
    // Unlike the other integers, this one has an explicit fallback. The fallback is parsed from a
    // decoded string on every call, even when the key exists, and new Integer throws
    // NumberFormatException if that string is not an integer.
    baseInfo.waterMarkPosition = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 162), new Integer(Base64Decryptor.decodeString(new byte[]{}, 174)).intValue());
    // The duration follows the same pattern, with its fallback parsed through new Long on every
    // call.
    baseInfo.waterMarkShowDuration = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 82), new Long(Base64Decryptor.decodeString(new byte[]{}, 175)).longValue());
    baseInfo.recoExt = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 116));
    if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
      baseInfo.recoExt = "";
    }
    baseInfo.likeCount = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 135));
    baseInfo.commentCount = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 192));
    baseInfo.viewCount = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 203));
    baseInfo.createTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 142));
    baseInfo.videoDesc = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 72));
    if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
      baseInfo.videoDesc = "";
    }
    baseInfo.playTimes = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 47));
    baseInfo.videoUrlCacheTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 123));
    baseInfo.contentSourceType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 152));
    // optBoolean gives false when the key is missing or the value is neither a boolean nor a
    // boolean-like string.
    baseInfo.toolbarDisable = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 151));
  }

  private static JSONObject toJson(BaseInfo baseInfo, JSONObject jSONObject) {
    // When the caller supplies an object, fields are added into it and that same instance is
    // returned. Keys skipped below are never removed, so any entries already in the object stay.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (baseInfo.photoId != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 240), baseInfo.photoId);
    }
    String str = baseInfo.sdkExtraData;
    // Null and empty strings are both omitted; fromJson yields "" for an absent key either way.
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 217), baseInfo.sdkExtraData);
    }
    String str2 = baseInfo.title;
    if (str2 != null && !str2.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 65), baseInfo.title);
    }
    if (baseInfo.photoDescribeSize != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 123), baseInfo.photoDescribeSize);
    }
    if (baseInfo.photoTitleSize != 0) {
      JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 63), baseInfo.photoTitleSize);
    }
    String str3 = baseInfo.shareUrl;
    if (str3 != null && !str3.equals("")) {
      JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 113), baseInfo.shareUrl);
    }
    // Both watermark values are always written, even when zero, unlike the zero-skipping fields
    // around them. If the key were absent, fromJson would use its parsed fallback instead of 0.
    JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 24), baseInfo.waterMarkPosition);
    JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 253), baseInfo.waterMarkShowDuration);
    String str4 = baseInfo.recoExt;
    if (str4 != null && !str4.equals("")) {
      JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 74), baseInfo.recoExt);
    }
    // The counts, times and type below are skipped when zero. optLong and optInt read a missing
    // key back as 0.
    if (baseInfo.likeCount != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 90), baseInfo.likeCount);
    }
    if (baseInfo.commentCount != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 8), baseInfo.commentCount);
    }
    if (baseInfo.viewCount != 0L) {
      JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 200), baseInfo.viewCount);
    }
    if (baseInfo.createTime != 0L) {
      JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 91), baseInfo.createTime);
    }
    String str5 = baseInfo.videoDesc;
    if (str5 != null && !str5.equals("")) {
      JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 103), baseInfo.videoDesc);
    }
    if (baseInfo.playTimes != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 133), baseInfo.playTimes);
    }
    if (baseInfo.videoUrlCacheTime != 0L) {
      JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 50), baseInfo.videoUrlCacheTime);
    }
    if (baseInfo.contentSourceType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 74), baseInfo.contentSourceType);
    }
    // toolbarDisable is written only when true; false is what optBoolean restores for an absent
    // key.
    if (baseInfo.toolbarDisable) {
      JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 67), baseInfo.toolbarDisable);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
    // parseJson fills the given model in place and returns nothing.
    fromJson((BaseInfo)jsonmodel, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
    return toJson((BaseInfo)jsonmodel, jsonobject);
  }

}
