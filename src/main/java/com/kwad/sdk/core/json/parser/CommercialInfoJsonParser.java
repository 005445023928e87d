/*
 * Converts a CommercialInfo model, which holds status, url fields, file details, timing and
 * download state, to and from a JSONObject. parseJson casts the model and copies five string
 * fields, three long fields and three int fields out of the object. toJson writes back only the
 * non-empty strings and non-zero numbers, adding them to the given object or to a new one. Keys
 * come from decoder calls at runtime, and the class keeps no state between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.ad.CommercialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonConverter {
    /**
     * All eleven fields are assigned whether or not their keys are present. Strings default to "",
     * and numbers default to 0, so earlier values on the model are replaced. A null object leaves
     * the model as it was.
     */
    private static void readCommercialInfo(CommercialInfo commercialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        commercialInfo.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 19));
        commercialInfo.url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 214));
        // optString yields "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(commercialInfo.url)) {
            commercialInfo.url = "";
        }
        commercialInfo.pageUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(commercialInfo.pageUrl)) {
            commercialInfo.pageUrl = "";
        }
        commercialInfo.downloadId = json.optString(StringDecoder.decodeString(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(commercialInfo.downloadId)) {
            commercialInfo.downloadId = "";
        }
        commercialInfo.apkName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(commercialInfo.apkName)) {
            commercialInfo.apkName = "";
        }
        commercialInfo.apkPath = json.optString(StringDecoder.decodeString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(commercialInfo.apkPath)) {
            commercialInfo.apkPath = "";
        }
        // fileSize, downloadTime and startTime use optLong, so values beyond int range, such as
        // 3000000000, are kept intact. A missing or non-numeric entry gives 0.
        commercialInfo.fileSize = json.optLong(StringDecoder.decodeString(new byte[]{}, 138));
        commercialInfo.downloadTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 0));
        commercialInfo.startTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 188));
        // downloadStatus and sourceType use optInt, which truncates a double such as 2.7 to 2 and
        // returns 0 for absent or non-numeric values.
        commercialInfo.downloadStatus = json.optInt(StringDecoder.decodeString(new byte[]{}, 182));
        commercialInfo.sourceType = json.optInt(StringDecoder.decodeString(new byte[]{}, 8));
    }

    /**
     * Adds to the object the caller passes, so it can share a JSONObject with other converters.
     * Only a null argument makes a new one, and the return value is the object that was written
     * to.
     */
    private static JSONObject writeCommercialInfo(CommercialInfo commercialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (commercialInfo.status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 148), commercialInfo.status);
        }
        String url = commercialInfo.url;
        // Null and empty strings are skipped, so the output carries no entry for them.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 174), commercialInfo.url);
        }
        String pageUrl = commercialInfo.pageUrl;
        if (pageUrl != null && !pageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 252), commercialInfo.pageUrl);
        }
        String downloadId = commercialInfo.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 9), commercialInfo.downloadId);
        }
        String apkName = commercialInfo.apkName;
        if (apkName != null && !apkName.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 79), commercialInfo.apkName);
        }
        String apkPath = commercialInfo.apkPath;
        if (apkPath != null && !apkPath.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 31), commercialInfo.apkPath);
        }
        // The long fields are compared with 0, so any non-zero value, negative ones included, is
        // written. A value of 0 is dropped and reads back as 0 only through the reader's default.
        if (commercialInfo.fileSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 160), commercialInfo.fileSize);
        }
        if (commercialInfo.downloadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 75), commercialInfo.downloadTime);
        }
        if (commercialInfo.startTime != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 242), commercialInfo.startTime);
        }
        if (commercialInfo.downloadStatus != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 92), commercialInfo.downloadStatus);
        }
        if (commercialInfo.sourceType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 69), commercialInfo.sourceType);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if the model is not a CommercialInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readCommercialInfo((CommercialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeCommercialInfo((CommercialInfo) jsonModel, json);
    }
}
