/*
 * Converts an ad's H5 configuration to and from JSON: three integer switches, a tag-tip string and
 * a boolean path switch. The parseJson and toJson methods cast the generic model and delegate to
 * static helpers. Reading sets every field, with defaults for absent keys. Writing leaves out each
 * field that holds its default value of zero, empty or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link AdInfo.H5Config} as JSON. */
public final class H5ConfigParser implements JsonConverter {
    private static void readFromJson(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            return;
        }
        // Absent or non-numeric keys read as 0. This overwrites any earlier value in the model,
        // and the same applies to the two int reads below.
        h5Config.apiMisTouch = json.optInt(StringDecoder.decodeString(new byte[0], 233));
        h5Config.apiAdTag = json.optInt(StringDecoder.decodeString(new byte[0], 116));
        h5Config.apiBreathLamp = json.optInt(StringDecoder.decodeString(new byte[0], 68));
        h5Config.tagTip = json.optString(Base64Decryptor.decodeString(new byte[0], 41));
        // A value whose text is the word null, which a JSON null can turn into through optString,
        // is stored as empty instead. For example, a null tip becomes "" rather than "null".
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        // Absent key reads as false.
        h5Config.aggregateMiddlePageShowPathSwitch = json.optBoolean(Base64Decryptor.decodeString(new byte[0], 172));
    }

    private static JSONObject writeToJson(AdInfo.H5Config h5Config, JSONObject json) {
        // Reuses the caller's object when given, adding keys to it; a null argument gets a new
        // object.
        JSONObject result = json == null ? new JSONObject() : json;
        // Zero counts as unset and is left out, and optInt on an absent key yields 0 again.
        if (h5Config.apiMisTouch != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 71), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 167), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 170), h5Config.apiBreathLamp);
        }
        String tagTip = h5Config.tagTip;
        // Null and empty tips are both omitted.
        if (tagTip != null && !tagTip.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[0], 234), h5Config.tagTip);
        }
        boolean showPathSwitch = h5Config.aggregateMiddlePageShowPathSwitch;
        // Only true is written; false is represented by the key being absent.
        if (showPathSwitch) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[0], 21), showPathSwitch);
        }
        return result;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((AdInfo.H5Config) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdInfo.H5Config) model, json);
    }
}
