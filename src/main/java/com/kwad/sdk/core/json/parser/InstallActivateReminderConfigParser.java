/*
 * Converts InstallActivateReminderConfig to and from a JSONObject. It holds four int settings:
 * total notice count, per-app notice count, notice appear time and notice continue time. The
 * JsonConverter methods cast the JsonModel and call static helpers. Reading uses a decoded
 * fallback for each key, and writing always emits all four values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class InstallActivateReminderConfigParser implements JsonConverter {
    private static void fillFromJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject json) {
        // A null json returns before any fallback is parsed, so the fields keep their current
        // values.
        if (json == null) {
            return;
        }
        // Each fallback is parsed from decoded text with new Integer on every call, before optInt
        // looks at the key. Text that is not a decimal integer therefore raises
        // NumberFormatException even when the key is present. A present but non-numeric value also
        // takes the fallback.
        installActivateReminderConfig.noticeTotalCount = json.optInt(Base64Decryptor.decodeString(new byte[0], 244), new Integer(StringDecoder.decodeString(new byte[0], 161)).intValue());
        installActivateReminderConfig.perAppNoticeCount = json.optInt(Base64Decryptor.decodeString(new byte[0], 69), new Integer(Base64Decryptor.decodeString(new byte[0], 158)).intValue());
        installActivateReminderConfig.noticeAppearTime = json.optInt(Base64Decryptor.decodeString(new byte[0], 53), new Integer(Base64Decryptor.decodeString(new byte[0], 31)).intValue());
        installActivateReminderConfig.noticeContinueTime = json.optInt(Base64Decryptor.decodeString(new byte[0], 3), new Integer(StringDecoder.decodeString(new byte[0], 197)).intValue());
    }

    /**
     * No zero test is applied here. All four values are written even when 0, into json or into a
     * new object if json is null.
     */
    private static JSONObject toJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 203), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 186), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[0], 13), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 135), installActivateReminderConfig.noticeContinueTime);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, json);
    }
}
