/*
 * Translates a material feature model, nested in the ad info model, to and from a JSONObject.
 * parseJson casts the model and reads fourteen fields, and toJson writes each one back under its
 * own key. Strings go through optString, with the JSON-null text turned into empty. Ints and longs
 * use optInt and optLong, which give 0 when a key is absent or unreadable. The write side omits
 * each field at its default (0, null or empty), so parsing a sparse object and then calling toJson
 * yields an object with only the keys that carried real values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class MaterialFeatureConverter implements JsonConverter {
    private static void parseMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        // A null source returns at once, and all fourteen fields keep whatever they held before.
        if (json == null) {
            return;
        }
        materialFeature.featureType = json.optInt(StringDecoder.decodeString(new byte[]{}, 38));
        materialFeature.materialUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 62));
        // JSON null comes back from optString as the text "null". Resetting it to empty makes it
        // fail the same empty check the write side applies, so it is not written back.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // Read as a long so that ids above the int range are kept; a missing id reads as 0.
        materialFeature.photoId = json.optLong(StringDecoder.decodeString(new byte[]{}, 86));
        materialFeature.coverUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        // Duration is an int read with optInt. A value stored as a numeric string is coerced to a
        // number, while anything non-numeric gives 0.
        materialFeature.videoDuration = json.optInt(StringDecoder.decodeString(new byte[]{}, 24));
        materialFeature.firstFrame = json.optString(StringDecoder.decodeString(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // Width and height are read independently, so one can be present while the other is 0.
        materialFeature.videoWidth = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 255));
        materialFeature.videoHeight = json.optInt(StringDecoder.decodeString(new byte[]{}, 184));
        materialFeature.likeCount = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 81));
        materialFeature.commentCount = json.optLong(StringDecoder.decodeString(new byte[]{}, 156));
        // Here source is an int, unlike the string source of the commercial info model.
        materialFeature.source = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 22));
        materialFeature.ruleId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    private static JSONObject buildMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        // A null target means a new object. A non-null one is filled in place and returned, so
        // keys already in it stay unless overwritten.
        if (json == null) {
            json = new JSONObject();
        }
        int featureType = materialFeature.featureType;
        // Each numeric field follows the same rule: 0 means not set and is left out, so a feature
        // type of 0 adds no key.
        if (featureType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 77), featureType);
        }
        String materialUrl = materialFeature.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 209), materialFeature.materialUrl);
        }
        long photoId = materialFeature.photoId;
        if (photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 117), photoId);
        }
        String coverUrl = materialFeature.coverUrl;
        if (coverUrl != null && !coverUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 233), materialFeature.coverUrl);
        }
        int videoDuration = materialFeature.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 252), videoDuration);
        }
        String firstFrame = materialFeature.firstFrame;
        if (firstFrame != null && !firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 40), materialFeature.firstFrame);
        }
        String blurBackgroundUrl = materialFeature.blurBackgroundUrl;
        if (blurBackgroundUrl != null && !blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 59), materialFeature.blurBackgroundUrl);
        }
        String webpCoverUrl = materialFeature.webpCoverUrl;
        if (webpCoverUrl != null && !webpCoverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 45), materialFeature.webpCoverUrl);
        }
        int videoWidth = materialFeature.videoWidth;
        if (videoWidth != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 177), videoWidth);
        }
        int videoHeight = materialFeature.videoHeight;
        if (videoHeight != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 250), videoHeight);
        }
        // Counts are longs compared with 0. A like count of 0 is dropped, while any negative value
        // is still written.
        long likeCount = materialFeature.likeCount;
        if (likeCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 156), likeCount);
        }
        long commentCount = materialFeature.commentCount;
        if (commentCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 47), commentCount);
        }
        int source = materialFeature.source;
        if (source != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 210), source);
        }
        String ruleId = materialFeature.ruleId;
        if (ruleId != null && !ruleId.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 80), materialFeature.ruleId);
        }
        // The returned object holds only the keys whose fields passed their checks.
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, json);
    }
}
