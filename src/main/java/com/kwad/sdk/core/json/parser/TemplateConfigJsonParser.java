/*
 * Converts a TemplateConfig to and from a JSONObject. It covers three strings: an h5 URL, an h5
 * version and an h5 checksum. fromJson reads each string with optString and maps both a missing
 * key and a JSON null to "". toJson writes each string only when it is non-null and non-empty. The
 * two directions therefore agree that empty text means "not set". The public overrides cast the
 * JsonModel and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TemplateConfigJsonParser
implements JsonConverter {
    private static void fromJson(TemplateConfig templateConfig, JSONObject json) {
        // A null object returns early and leaves all three strings unchanged.
        if (json == null) {
            return;
        }
        String h5UrlKey = Base64Decryptor.decodeString(new byte[0], 45);
        templateConfig.h5Url = json.optString(h5UrlKey);
        String h5Url = templateConfig.h5Url;
        // optString renders a JSON null as the text "null", which equals
        // JSONObject.NULL.toString(). Such a value is stored as "" so callers never see that text
        // as a URL.
        String nullText = JSONObject.NULL.toString();
        boolean urlIsNull = nullText.equals(h5Url);
        if (urlIsNull) {
            templateConfig.h5Url = "";
        }
        String h5VersionKey = Base64Decryptor.decodeString(new byte[0], 253);
        String h5Version = json.optString(h5VersionKey);
        templateConfig.h5Version = h5Version;
        String version = templateConfig.h5Version;
        // Each field gets its own null-text check, so a JSON null in one field does not affect the
        // others.
        String versionNullText = JSONObject.NULL.toString();
        boolean versionIsNull = versionNullText.equals(version);
        if (versionIsNull) {
            templateConfig.h5Version = "";
        }
        String h5ChecksumKey = Base64Decryptor.decodeString(new byte[0], 93);
        String h5Checksum = json.optString(h5ChecksumKey);
        templateConfig.h5Checksum = h5Checksum;
        String checksum = templateConfig.h5Checksum;
        String checksumNullText = JSONObject.NULL.toString();
        boolean checksumIsNull = checksumNullText.equals(checksum);
        if (checksumIsNull) {
            templateConfig.h5Checksum = "";
        }
    }

    private static JSONObject toJson(TemplateConfig templateConfig, JSONObject json) {
        // A null target makes the method allocate a new object to write into and return.
        if (json == null) {
            json = new JSONObject();
        }
        // value is reused for all three fields. For example, h5Url "" and h5Version "2" with a
        // null checksum write only the version entry.
        String value = templateConfig.h5Url;
        if (value != null) {
            String empty = "";
            boolean isEmpty = value.equals(empty);
            if (!isEmpty) {
                String key = StringDecoder.decodeString(new byte[0], 130);
                String h5Url = templateConfig.h5Url;
                JsonUtils.putValue(json, key, h5Url);
            }
        }
        if ((value = templateConfig.h5Version) != null) {
            String empty = "";
            boolean isEmpty = value.equals(empty);
            if (!isEmpty) {
                String key = Base64Decryptor.decodeString(new byte[0], 32);
                String h5Version = templateConfig.h5Version;
                JsonUtils.putValue(json, key, h5Version);
            }
        }
        if ((value = templateConfig.h5Checksum) != null) {
            String empty = "";
            boolean isEmpty = value.equals(empty);
            if (!isEmpty) {
                String key = Base64Decryptor.decodeString(new byte[0], 203);
                String h5Checksum = templateConfig.h5Checksum;
                JsonUtils.putValue(json, key, h5Checksum);
            }
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not a TemplateConfig.
        TemplateConfig templateConfig = (TemplateConfig) jsonModel;
        TemplateConfigJsonParser.fromJson(templateConfig, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        TemplateConfig templateConfig = (TemplateConfig) jsonModel;
        return TemplateConfigJsonParser.toJson(templateConfig, json);
    }
}
