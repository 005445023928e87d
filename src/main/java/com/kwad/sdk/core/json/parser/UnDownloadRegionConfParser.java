/*
 * Converts an UnDownloadRegionConf, three int type codes, to and from org.json objects. parseJson
 * and toJson cast the JsonModel and delegate to private static helpers. Reading ignores null input
 * and sets absent keys to 0. Writing creates a JSONObject when given null and writes only the
 * non-zero codes.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class UnDownloadRegionConfParser implements JsonConverter {

    private static void readFields(UnDownloadRegionConf target, JSONObject object) {
        if (object == null) {
            return;
        }
        // Each optInt call falls back to 0, so a JSON object lacking all three keys leaves every
        // code at 0. Writing that model with a null argument then returns an empty JSONObject.
        target.materialJumpType = object.optInt(Base64Decryptor.decodeString(new byte[]{},
                182));
        target.actionBarType = object.optInt(StringDecoder.decodeString(new byte[]{},
                57));
        target.describeBarType = object.optInt(Base64Decryptor.decodeString(new byte[]{},
                47));
    }

    private static JSONObject writeFields(UnDownloadRegionConf target, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Each code is tested on its own. For example, materialJumpType 2, actionBarType 0 and
        // describeBarType 1 produce a JSON object with two entries.
        if (target.materialJumpType != 0) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{},
                    160),
                    target.materialJumpType);
        }
        if (target.actionBarType != 0) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{},
                    50), target.actionBarType);
        }
        if (target.describeBarType != 0) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{},
                    128), target.describeBarType);
        }
        return object;
    }

    /**
     * Throws ClassCastException if the model is not an UnDownloadRegionConf.
     */
    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        readFields((UnDownloadRegionConf) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel source, JSONObject object) {
        return writeFields((UnDownloadRegionConf) source, object);
    }
}
