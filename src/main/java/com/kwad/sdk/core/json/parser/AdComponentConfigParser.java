/*
 * Converts an AdComponentConfig to and from org.json objects. parseJson and toJson cast the
 * generic JsonModel and hand off to private helpers that copy two int fields. Reading leaves the
 * target untouched when the JSON is null. Writing creates a fresh JSONObject when none is passed
 * and leaves out any field whose value is zero, so a zero field and an absent key read back the
 * same way.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.components.ad.feature.core.config.model.AdComponentConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdComponentConfigParser implements JsonConverter {

    /**
     * optInt yields 0 for a missing key or one that cannot be coerced to a number, so absent
     * fields reset the target's values to 0 rather than keeping earlier ones.
     */
    private static void readFields(AdComponentConfig target, JSONObject object) {
        if (object == null) {
            return;
        }
        target.componentType = object.optInt(Base64Decryptor.decodeString(new byte[]{},
                161));
        target.componentVersion = object.optInt(StringDecoder.decodeString(new byte[]{},
                212));
    }

    private static JSONObject writeFields(AdComponentConfig target, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (target.componentType != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{},
                    139),
                    target.componentType);
        }
        if (target.componentVersion != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{},
                    151),
                    target.componentVersion);
        }
        return object;
    }

    /**
     * The cast throws ClassCastException if the model passed in is not an AdComponentConfig.
     */
    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        readFields((AdComponentConfig) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel source, JSONObject object) {
        return writeFields((AdComponentConfig) source, object);
    }
}
