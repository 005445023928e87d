/*
 * Converts an AdStyleInfo.AdBrowseInfo to and from a JSONObject. It covers three fields: an enable
 * flag, a browse duration and a reward description. The public parseJson and toJson cast the
 * generic JsonModel and pass it to private static helpers, which do the work. Reading sets every
 * field from the object and falls back to the org.json defaults, 0 or empty text, when a key is
 * absent. Writing leaves out zero numbers and null or empty text, so a field at its default is
 * absent from the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdBrowseInfoJsonParser
implements JsonConverter {
    /**
     * A null object returns at once and leaves the model's existing values in place; it does not
     * reset them to defaults.
     */
    private static void fromJson(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        String enableKey = Base64Decryptor.decodeString(new byte[0], 89);
        int enableAdBrowse = json.optInt(enableKey);
        adBrowseInfo.enableAdBrowse = enableAdBrowse;
        String durationKey = StringDecoder.decodeString(new byte[0], 24);
        int duration = json.optInt(durationKey);
        adBrowseInfo.adBrowseDuration = duration;
        String descriptionKey = StringDecoder.decodeString(new byte[0], 250);
        String description = json.optString(descriptionKey);
        adBrowseInfo.rewardDescription = description;
        String rewardDescription = adBrowseInfo.rewardDescription;
        // optString returns the text "null" for a JSON null value, and JSONObject.NULL.toString()
        // is that same text. An explicit null and a missing key therefore both end up as "".
        String nullText = JSONObject.NULL.toString();
        boolean isNull = nullText.equals(rewardDescription);
        if (isNull) {
            adBrowseInfo.rewardDescription = "";
        }
    }

    private static JSONObject toJson(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        String description;
        if (json == null) {
            // A null target makes the method build a new object, so callers can pass null and
            // still get a result.
            json = new JSONObject();
        }
        int value = adBrowseInfo.enableAdBrowse;
        // Zero counts as unset. For example, enableAdBrowse 0 and adBrowseDuration 30 produce an
        // object holding only the duration entry.
        if (value != 0) {
            String key = Base64Decryptor.decodeString(new byte[0], 117);
            int enableAdBrowse = adBrowseInfo.enableAdBrowse;
            JsonUtils.putValue(json, key, enableAdBrowse);
        }
        if ((value = adBrowseInfo.adBrowseDuration) != 0) {
            String key = StringDecoder.decodeString(new byte[0], 20);
            int duration = adBrowseInfo.adBrowseDuration;
            JsonUtils.putValue(json, key, duration);
        }
        if ((description = adBrowseInfo.rewardDescription) != null) {
            String empty = "";
            boolean isEmpty = description.equals(empty);
            if (!isEmpty) {
                String key = Base64Decryptor.decodeString(new byte[0], 205);
                String rewardDescription = adBrowseInfo.rewardDescription;
                JsonUtils.putValue(json, key, rewardDescription);
            }
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not an AdBrowseInfo.
        AdStyleInfo.AdBrowseInfo adBrowseInfo = (AdStyleInfo.AdBrowseInfo) jsonModel;
        AdBrowseInfoJsonParser.fromJson(adBrowseInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        AdStyleInfo.AdBrowseInfo adBrowseInfo = (AdStyleInfo.AdBrowseInfo) jsonModel;
        return AdBrowseInfoJsonParser.toJson(adBrowseInfo, json);
    }
}
