/*
 * Converts a crash record between its model fields and a flat JSON object; the record has two int
 * fields and six string fields. The public parseJson and toJson overrides cast the generic model
 * to CrashModel and hand off to the private static helpers, so any other model type throws
 * ClassCastException. Reading fills every field, turning a missing value into 0 or an empty
 * string. Writing leaves out each field that holds 0, null or an empty string, which matches those
 * read defaults for an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.CrashModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link CrashModel} as JSON.
 */
public final class CrashModelJsonParser implements JsonConverter {
    /**
     * A null object returns at once and leaves every field of the model as it was; the fields are
     * not reset.
     */
    private static void fromJson(CrashModel crashModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value can't be read as a number, so 0 also
        // stands for an absent crash type.
        crashModel.crashType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 106));
        crashModel.crashMessage = json.optString(Base64Decryptor.decodeString(new byte[]{}, 237));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(crashModel.crashMessage)) {
            crashModel.crashMessage = "";
        }
        // As with the crash type, a missing or non-numeric value becomes 0 here.
        crashModel.sdkType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 228));
        crashModel.crashStack = json.optString(StringDecoder.decodeString(new byte[]{}, 255));
        // This check also empties a stack that really is the four-letter text null, since that
        // text can't be told apart from a JSON null.
        if (JSONObject.NULL.toString().equals(crashModel.crashStack)) {
            crashModel.crashStack = "";
        }
        crashModel.crashThread = json.optString(Base64Decryptor.decodeString(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(crashModel.crashThread)) {
            crashModel.crashThread = "";
        }
        crashModel.version = json.optString(StringDecoder.decodeString(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(crashModel.version)) {
            crashModel.version = "";
        }
        crashModel.crashProcess = json.optString(StringDecoder.decodeString(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(crashModel.crashProcess)) {
            crashModel.crashProcess = "";
        }
        crashModel.crashExtra = json.optString(Base64Decryptor.decodeString(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(crashModel.crashExtra)) {
            crashModel.crashExtra = "";
        }
    }

    /**
     * Fills the caller's object when one is given and returns that same object; with null it
     * builds and returns a new one.
     */
    private static JSONObject toJson(CrashModel crashModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped: crashType 3 writes its pair, while crashType 0 writes nothing, which is
        // the same 0 that optInt returns for an absent key.
        if (crashModel.crashType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 33), crashModel.crashType);
        }
        String crashMessage = crashModel.crashMessage;
        // Null and empty strings are both dropped, so a message that was null is later parsed from
        // the missing key as an empty string rather than null.
        if (crashMessage != null && !crashMessage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 97), crashModel.crashMessage);
        }
        if (crashModel.sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 202), crashModel.sdkType);
        }
        String crashStack = crashModel.crashStack;
        if (crashStack != null && !crashStack.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 64), crashModel.crashStack);
        }
        String crashThread = crashModel.crashThread;
        if (crashThread != null && !crashThread.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 184), crashModel.crashThread);
        }
        String version = crashModel.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 191), crashModel.version);
        }
        String crashProcess = crashModel.crashProcess;
        if (crashProcess != null && !crashProcess.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 35), crashModel.crashProcess);
        }
        String crashExtra = crashModel.crashExtra;
        if (crashExtra != null && !crashExtra.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 174), crashModel.crashExtra);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((CrashModel) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CrashModel) model, json);
    }
}
