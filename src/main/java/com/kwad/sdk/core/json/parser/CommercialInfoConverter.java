/*
 * Maps a CommercialEvent's ids, template, error and campaign fields between the object and a
 * JSONObject. parseJson and toJson cast the model to CommercialEvent, so any other model type
 * throws ClassCastException, then delegate to static helpers. Reading overwrites every field when
 * json is non-null, and absent keys give 0 or "". Writing emits only non-zero numbers and
 * non-empty strings, so an event left at its defaults adds nothing to the object.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.commercial.event.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class CommercialInfoConverter implements JsonConverter {
    /**
     * A null json leaves the event untouched. The numeric reads pass no fallback, so a missing or
     * non-numeric value yields 0.
     */
    private static void fillCommercialInfo(CommercialEvent event, JSONObject json) {
        if (json == null) {
            return;
        }
        event.creativeId = json.optLong(Base64Decryptor.decodeString(new byte[] {}, 224));
        event.llsid = json.optLong(Base64Decryptor.decodeString(new byte[] {}, 24));
        event.posId = json.optLong(StringDecoder.decodeString(new byte[] {}, 73));
        event.templateId = json.optString(StringDecoder.decodeString(new byte[] {}, 228));
        // A JSON null comes back from optString as the text "null". Storing "" makes it match a
        // missing key, and the writer then skips it.
        if (JSONObject.NULL.toString().equals(event.templateId)) {
            event.templateId = "";
        }
        event.templateVersion = json.optString(StringDecoder.decodeString(new byte[] {}, 41));
        if (JSONObject.NULL.toString().equals(event.templateVersion)) {
            event.templateVersion = "";
        }
        event.tkPublishType = json.optInt(Base64Decryptor.decodeString(new byte[] {}, 70));
        event.errorCode = json.optInt(Base64Decryptor.decodeString(new byte[] {}, 72));
        event.errorMsg = json.optString(Base64Decryptor.decodeString(new byte[] {}, 164));
        if (JSONObject.NULL.toString().equals(event.errorMsg)) {
            event.errorMsg = "";
        }
        event.campaignType = json.optInt(Base64Decryptor.decodeString(new byte[] {}, 154));
        event.ocpcActionType = json.optInt(Base64Decryptor.decodeString(new byte[] {}, 70));
        event.industryFirstLevelId = json.optInt(StringDecoder.decodeString(new byte[] {}, 157));
        event.adOperationType = json.optInt(Base64Decryptor.decodeString(new byte[] {}, 85));
        event.webUriSourceType = json.optInt(StringDecoder.decodeString(new byte[] {}, 208));
    }

    /**
     * With a null json a fresh object is built; otherwise fields are added to the caller's object,
     * which is also returned. Each field has its own guard, so fields are written independently:
     * creativeId 0 with posId 12 yields only the posId entry.
     */
    private static JSONObject commercialInfoToJson(CommercialEvent object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (object.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 20), object.creativeId);
        }
        if (object.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 103), object.llsid);
        }
        if (object.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 196), object.posId);
        }
        // Both null and "" are skipped, but a string of spaces is still written.
        if (object.templateId != null && !object.templateId.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 7), object.templateId);
        }
        if (object.templateVersion != null && !object.templateVersion.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 220), object.templateVersion);
        }
        if (object.tkPublishType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 192), object.tkPublishType);
        }
        // A zero error code is omitted, so in the output it cannot be told apart from an absent
        // one.
        if (object.errorCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 48), object.errorCode);
        }
        if (object.errorMsg != null && !object.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 58), object.errorMsg);
        }
        if (object.campaignType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 236), object.campaignType);
        }
        if (object.ocpcActionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 147), object.ocpcActionType);
        }
        if (object.industryFirstLevelId != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 184), object.industryFirstLevelId);
        }
        if (object.adOperationType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 67), object.adOperationType);
        }
        if (object.webUriSourceType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 83), object.webUriSourceType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillCommercialInfo((CommercialEvent) jsonModel, jsonObject);
    }

    /**
     * Returns the object the helper filled, which is the same instance as jsonObject when that is
     * non-null.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return commercialInfoToJson((CommercialEvent) jsonModel, jsonObject);
    }
}
