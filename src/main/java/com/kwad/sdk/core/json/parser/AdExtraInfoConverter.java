/*
 * Copies an AdExtraInfo to and from a JSONObject, one field per key, with each key string produced
 * by a StringDecoder or Base64Decryptor call. parseJson and toJson only cast the generic JsonModel
 * and pass it to the two private helpers, so any other model type fails with a ClassCastException.
 * Reading fills three strings, a boolean and two child models. Writing emits only non-empty
 * strings and a true flag, and always hands both child models to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.monitor.model.AdExtraInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdExtraInfoConverter implements JsonConverter {
    private static void parseAdExtraInfo(AdExtraInfo adExtraInfo, JSONObject json) {
        // A null object leaves the model untouched rather than resetting its fields.
        if (json == null) {
            return;
        }
        adExtraInfo.title = json.optString(StringDecoder.decodeString(new byte[]{}, 21));
        // optString yields the text "null" when the key holds JSON null, so that case becomes an
        // empty string; a real string "null" is blanked the same way.
        if (JSONObject.NULL.toString().equals(adExtraInfo.title)) {
            adExtraInfo.title = "";
        }
        adExtraInfo.subtitle = json.optString(Base64Decryptor.decodeString(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(adExtraInfo.subtitle)) {
            adExtraInfo.subtitle = "";
        }
        // A missing or non-boolean value reads as false.
        adExtraInfo.enabled = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 176));
        adExtraInfo.description = json.optString(Base64Decryptor.decodeString(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(adExtraInfo.description)) {
            adExtraInfo.description = "";
        }
        // Both child models are replaced by fresh instances on every parse, even when their keys
        // are absent, so earlier nested data is discarded.
        adExtraInfo.innerModel = new AdExtraInfo.InnerModel();
        adExtraInfo.innerModel.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 4)));
        adExtraInfo.nestedModel = new AdExtraInfo();
        adExtraInfo.nestedModel.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 76)));
    }

    private static JSONObject buildAdExtraJson(AdExtraInfo adExtraInfo, JSONObject json) {
        // With no target object a new one is made; otherwise keys are added to the caller's
        // object, which is also returned.
        if (json == null) {
            json = new JSONObject();
        }
        String title = adExtraInfo.title;
        // Null and empty strings are skipped, so a value blanked during parsing is left out of the
        // output rather than written as "".
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 131), adExtraInfo.title);
        }
        String subtitle = adExtraInfo.subtitle;
        if (subtitle != null && !subtitle.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 163), adExtraInfo.subtitle);
        }
        // false is never written; a reader using optBoolean gets false for the missing key anyway.
        if (adExtraInfo.enabled) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 116), adExtraInfo.enabled);
        }
        String description = adExtraInfo.description;
        if (description != null && !description.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 160), adExtraInfo.description);
        }
        // The child models are passed on without any emptiness check, unlike the scalar fields
        // above.
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 204), adExtraInfo.innerModel);
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 200), adExtraInfo.nestedModel);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAdExtraInfo((AdExtraInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildAdExtraJson((AdExtraInfo) model, json);
    }
}
