/*
 * Converts an AdInfo model to and from an org.json JSONObject, field by field, with keys taken
 * from StringDecoder.decode and Base64Decryptor.decrypt calls. On reading, fillFromJson makes a
 * fresh instance of each nested model, attaches it to the AdInfo, and lets that model parse its
 * own sub-object. Scalar fields are read with org.json's opt accessors. On writing, toJson puts
 * nested models through JsonUtils.putModel and leaves out numbers that are zero and strings that
 * are null or empty. The two public overrides cast the generic JsonModel to AdInfo and delegate to
 * these static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless converter: it holds no fields, so one instance can serve any number of AdInfo objects.
 */
public final class AdInfoJsonConverter implements JsonConverter {
    /**
     * A null jsonObject leaves obj untouched. Otherwise every field below is overwritten, even
     * when its key is absent: missing numbers become 0, missing strings become "", and nested
     * models are replaced with newly built ones.
     */
    private static void fillFromJson(AdInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each nested model is created and assigned before parsing. The AdInfo field therefore
        // refers to a new object even when optJSONObject returns null because the key is missing
        // or holds a non-object.
        AdInfo.AdBaseInfo adBaseInfo = new AdInfo.AdBaseInfo();
        obj.adBaseInfo = adBaseInfo;
        adBaseInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 175)));
        AdInfo.AdvertiserInfo advertiserInfo = new AdInfo.AdvertiserInfo();
        obj.advertiserInfo = advertiserInfo;
        advertiserInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 44)));
        AdInfo.AdConversionInfo adConversionInfo = new AdInfo.AdConversionInfo();
        obj.adConversionInfo = adConversionInfo;
        adConversionInfo.parseJson(jsonObject.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 130)));
        AdInfo.AdMaterialInfo adMaterialInfo = new AdInfo.AdMaterialInfo();
        obj.adMaterialInfo = adMaterialInfo;
        adMaterialInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 239)));
        // The list is replaced with a new empty one on every call, so a missing or non-array value
        // yields an empty list rather than null or the previous entries.
        obj.adTrackInfoList = new ArrayList();
        JSONArray trackInfoArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 153));
        if (trackInfoArray != null) {
            for (int i = 0; i < trackInfoArray.length(); i++) {
                AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                // optJSONObject(i) gives null for an element that is not an object. An entry is
                // still created and added for it, so the list length always equals the array
                // length.
                adTrackInfo.parseJson(trackInfoArray.optJSONObject(i));
                obj.adTrackInfoList.add(adTrackInfo);
            }
        }
        AdInfo.DownloadSafeInfo downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        obj.downloadSafeInfo = downloadSafeInfo;
        downloadSafeInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 250)));
        AdInfo.UnDownloadConf unDownloadConf = new AdInfo.UnDownloadConf();
        obj.unDownloadConf = unDownloadConf;
        unDownloadConf.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 129)));
        // Kept as the raw JSONObject without conversion, or null when absent or not an object.
        obj.adTkGreyConfig = jsonObject.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 186));
        // optInt and optLong fall back to 0 for a missing key. That matches toJson, which leaves
        // out zero values, so an omitted number reads back as 0.
        obj.status = jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 115));
        obj.progress = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 66));
        obj.soFarBytes = jsonObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 9));
        obj.totalBytes = jsonObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 189));
        obj.downloadFilePath = jsonObject.optString(Base64Decryptor.decrypt(new byte[]{}, 103));
        // optString turns a JSON null into the text "null". This check maps that text, whether it
        // came from JSONObject.NULL or a literal "null" string, to "". For example, a
        // downloadFilePath of null parses as "".
        if (JSONObject.NULL.toString().equals(obj.downloadFilePath)) {
            obj.downloadFilePath = "";
        }
        obj.downloadId = jsonObject.optString(Base64Decryptor.decrypt(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(obj.downloadId)) {
            obj.downloadId = "";
        }
        // Stored as a long with the same zero default as the byte counters above.
        obj.mStartDownloadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 126));
        AdInfo.AdPreloadInfo adPreloadInfo = new AdInfo.AdPreloadInfo();
        obj.adPreloadInfo = adPreloadInfo;
        adPreloadInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 237)));
        AdInfo.AdSplashInfo adSplashInfo = new AdInfo.AdSplashInfo();
        obj.adSplashInfo = adSplashInfo;
        adSplashInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 211)));
        AdStyleInfo adStyleInfo = new AdStyleInfo();
        obj.adStyleInfo = adStyleInfo;
        adStyleInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 85)));
        AdStyleInfo adStyleInfo2 = new AdStyleInfo();
        obj.adStyleInfo2 = adStyleInfo2;
        adStyleInfo2.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 246)));
        AdInfo.AdAggregateInfo adAggregateInfo = new AdInfo.AdAggregateInfo();
        obj.adAggregateInfo = adAggregateInfo;
        adAggregateInfo.parseJson(jsonObject.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 205)));
        AdInfo.AdRewardInfo adRewardInfo = new AdInfo.AdRewardInfo();
        obj.adRewardInfo = adRewardInfo;
        adRewardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 212)));
        // Same null-to-empty normalisation as downloadFilePath and downloadId.
        obj.serverExt = jsonObject.optString(Base64Decryptor.decrypt(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(obj.serverExt)) {
            obj.serverExt = "";
        }
        AdInfo.AdStyleConfInfo adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        obj.adStyleConfInfo = adStyleConfInfo;
        adStyleConfInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 220)));
        AdInfo.FullScreenVideoInfo fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        obj.fullScreenVideoInfo = fullScreenVideoInfo;
        fullScreenVideoInfo.parseJson(jsonObject.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 96)));
        AdInfo.AdFeedInfo adFeedInfo = new AdInfo.AdFeedInfo();
        obj.adFeedInfo = adFeedInfo;
        adFeedInfo.parseJson(jsonObject.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 25)));
        AdInfo.AdInsertScreenInfo adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        obj.adInsertScreenInfo = adInsertScreenInfo;
        adInsertScreenInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 205)));
        AdProductInfo adProductInfo = new AdProductInfo();
        obj.adProductInfo = adProductInfo;
        adProductInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 8)));
        // Read as an int, so a missing key leaves it 0. toJson then skips it.
        obj.ocpcActionType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 166));
        AdMatrixInfo adMatrixInfo = new AdMatrixInfo();
        obj.adMatrixInfo = adMatrixInfo;
        adMatrixInfo.parseJson(jsonObject.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 98)));
        // The last field read. Its "null" handling mirrors the other string fields.
        obj.trace = jsonObject.optString(Base64Decryptor.decrypt(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(obj.trace)) {
            obj.trace = "";
        }
    }

    /**
     * Writes into the caller's jsonObject when one is given, adding to or replacing its keys, or
     * into a new object when it is null. The same object is returned so calls can be chained.
     */
    private static JSONObject toJson(AdInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Nested models go through JsonUtils.putModel with no null or emptiness check here. Any
        // handling of null models is left to JsonUtils.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 14), obj.adBaseInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 116), obj.advertiserInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 45), obj.adConversionInfo);
        JsonUtils.putModel(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 211), obj.adMaterialInfo);
        // The track list and the grey config are passed to putValue as they are, without the zero
        // or empty filtering used for scalars.
        JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 65), obj.adTrackInfoList);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 192), obj.downloadSafeInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 203), obj.unDownloadConf);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 63), obj.adTkGreyConfig);
        // Zero is treated as the unset value and omitted. For example, status 0 adds no key, while
        // status 3 writes 3.
        int status = obj.status;
        if (status != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 109), status);
        }
        int progress = obj.progress;
        if (progress != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 15), progress);
        }
        // Byte counters use the same rule: a 0 long is skipped, so a download that has not started
        // writes neither soFarBytes nor totalBytes.
        long soFarBytes = obj.soFarBytes;
        if (soFarBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 9), soFarBytes);
        }
        long totalBytes = obj.totalBytes;
        if (totalBytes != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 213), totalBytes);
        }
        // Strings are written only when non-null and non-empty. The "" produced from a JSON null
        // by fillFromJson is therefore never written back.
        String downloadFilePath = obj.downloadFilePath;
        if (downloadFilePath != null && !downloadFilePath.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 64), obj.downloadFilePath);
        }
        String downloadId = obj.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 120), obj.downloadId);
        }
        // A start time of 0 means unset and is left out.
        long startDownloadTime = obj.mStartDownloadTime;
        if (startDownloadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 132), startDownloadTime);
        }
        JsonUtils.putModel(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 126), obj.adPreloadInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 231), obj.adSplashInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 167), obj.adStyleInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 84), obj.adStyleInfo2);
        JsonUtils.putModel(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 13), obj.adAggregateInfo);
        JsonUtils.putModel(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 16), obj.adRewardInfo);
        // serverExt follows the same non-null, non-empty rule as the download strings.
        String serverExt = obj.serverExt;
        if (serverExt != null && !serverExt.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 156), obj.serverExt);
        }
        JsonUtils.putModel(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 183), obj.adStyleConfInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 253), obj.fullScreenVideoInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 169), obj.adFeedInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 196), obj.adInsertScreenInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 72), obj.adProductInfo);
        // Omitted when 0, matching the optInt default used when reading.
        int ocpcActionType = obj.ocpcActionType;
        if (ocpcActionType != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 171), ocpcActionType);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 151), obj.adMatrixInfo);
        // trace is the last key written. After it the populated object is returned.
        String trace = obj.trace;
        if (trace != null && !trace.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decrypt(new byte[]{}, 138), obj.trace);
        }
        return jsonObject;
    }

    /**
     * Entry point for parsing. The cast throws ClassCastException if model is not an AdInfo, and a
     * null jsonObject is ignored by fillFromJson.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fillFromJson((AdInfo) model, jsonObject);
    }

    /**
     * Entry point for serialising. It has the same AdInfo cast requirement and returns either the
     * caller's object or a newly created one when jsonObject is null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdInfo) model, jsonObject);
    }
}
