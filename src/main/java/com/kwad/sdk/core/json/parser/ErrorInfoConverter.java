/*
 * Maps a web error record to and from a JSONObject with four fields: two ints, a long and a
 * boolean. parseJson and toJson cast the generic model and delegate to private static reader and
 * writer methods that hold no state. Reading fills fields with the org.json defaults when keys are
 * missing, and writing leaves out any field still at that default, so to a reader a zero or false
 * value looks the same as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebErrorHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ErrorInfoConverter implements JsonConverter {

    private static void readFromJson(WebErrorHandler.ErrorInfo errorInfo, JSONObject json) {
        // A null object leaves every field of the model as it was instead of resetting it.
        if (json == null) {
            return;
        }
        errorInfo.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 228));
        errorInfo.extraCode = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 11));
        errorInfo.extraValue = json.optLong(StringDecoder.decode(new byte[]{}, 194));
        errorInfo.extraFlag = json.optBoolean(Base64Decryptor.decrypt(new byte[]{}, 229));
    }

    private static JSONObject writeToJson(WebErrorHandler.ErrorInfo errorInfo, JSONObject json) {
        if (json == null) {
            // A new object is created only when none is passed; otherwise keys are added to the
            // caller's object, and that same object is returned.
            json = new JSONObject();
        }
        int errorCode = errorInfo.errorCode;
        // Zero is skipped because optInt yields 0 for a missing key anyway.
        if (errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 15), errorCode);
        }
        int extraCode = errorInfo.extraCode;
        if (extraCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 103), extraCode);
        }
        long extraValue = errorInfo.extraValue;
        if (extraValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 29), extraValue);
        }
        boolean extraFlag = errorInfo.extraFlag;
        if (extraFlag) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 168), extraFlag);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not an ErrorInfo.
        readFromJson((WebErrorHandler.ErrorInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((WebErrorHandler.ErrorInfo) jsonModel, json);
    }
}
