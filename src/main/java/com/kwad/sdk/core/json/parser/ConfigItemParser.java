/*
 * Moves the two int values of JsonConfigItem.ConfigItemValues to and from a JSONObject. The public
 * JsonConverter methods cast the JsonModel to that type and delegate to static helpers. Reading
 * supplies a fallback for each key, and writing emits both values every time instead of skipping
 * zeros.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.config.item.JsonConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ConfigItemParser implements JsonConverter {
    private static void fillFromJson(JsonConfigItem.ConfigItemValues configItemValues, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each fallback is built with new Integer from a decoded string on every call, even when
        // the key is present. That constructor throws NumberFormatException if the text is not a
        // decimal integer.
        configItemValues.primaryValue = json.optInt(Base64Decryptor.decodeString(new byte[0], 81), new Integer(StringDecoder.decodeString(new byte[0], 160)).intValue());
        configItemValues.secondaryValue = json.optInt(StringDecoder.decodeString(new byte[0], 47), new Integer(Base64Decryptor.decodeString(new byte[0], 46)).intValue());
    }

    /**
     * Both keys are always written, zero included, into the given object or into a new one when
     * json is null.
     */
    private static JSONObject toJson(JsonConfigItem.ConfigItemValues configItemValues, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 79), configItemValues.primaryValue);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 26), configItemValues.secondaryValue);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((JsonConfigItem.ConfigItemValues) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((JsonConfigItem.ConfigItemValues) jsonModel, json);
    }
}
