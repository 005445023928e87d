/*
 * Converts a URLPackage, an int page and a string identity, to and from org.json objects.
 * parseJson and toJson cast the JsonModel and delegate to private static helpers. Reading returns
 * early for null input. Writing creates a JSONObject if needed and omits a zero page or a null or
 * empty identity.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class URLPackageParser implements JsonConverter {

    private static void readFields(URLPackage target, JSONObject object) {
        if (object == null) {
            return;
        }
        target.page = object.optInt(StringDecoder.decodeString(new byte[]{},
                21));
        target.identity = object.optString(Base64Decryptor.decodeString(new byte[]{},
                154));
        // A JSON null can arrive from optString as the text "null". It is replaced with an empty
        // string, so callers see the same value as for a missing key.
        if (JSONObject.NULL.toString().equals(target.identity)) {
            target.identity = "";
        }
    }

    private static JSONObject writeFields(URLPackage target, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Zero is the unset value for page and is not written.
        if (target.page != 0) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{},
                    124),
                    target.page);
        }
        if (target.identity != null && !target.identity.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{},
                    214),
                    target.identity);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        readFields((URLPackage) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel source, JSONObject object) {
        return writeFields((URLPackage) source, object);
    }
}
