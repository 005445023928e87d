/*
 * Maps the four int fields of AdInfo.ComplianceInfo to and from a JSONObject. parseJson and toJson
 * cast the model and delegate to readFields and writeFields. Reading takes each int with optInt,
 * and writing puts only the non-zero ones, so a zero field is absent from the output and reads
 * back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ComplianceInfoParser implements JsonConverter {
    /**
     * Returns at once on a null object, leaving info untouched; each missing or non-numeric key
     * sets its field to 0.
     */
    private static void readFields(AdInfo.ComplianceInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        info.materialJumpType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{},
                54));
        info.actionBarType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{},
                160));
        info.describeBarType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{},
                15));
        info.titleBarTextSwitch = jsonObject.optInt(StringDecoder.decodeString(new byte[]{},
                106));
    }

    /**
     * A null jsonObject is replaced by a new one, and the object written into is the one returned.
     * For example, materialJumpType 2 with the other three fields at 0 adds only one key.
     */
    private static JSONObject writeFields(AdInfo.ComplianceInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.materialJumpType != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    21), info.materialJumpType);
        }
        if (info.actionBarType != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    58), info.actionBarType);
        }
        if (info.describeBarType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},
                    161), info.describeBarType);
        }
        if (info.titleBarTextSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},
                    136), info.titleBarTextSwitch);
        }
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException for any model that is not a ComplianceInfo.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readFields((AdInfo.ComplianceInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return writeFields((AdInfo.ComplianceInfo) object, jsonObject);
    }
}
