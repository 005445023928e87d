/*
 * Maps the status int of TachikomaLifecycleStatusInfo to and from JSON. The JsonConverter methods
 * cast the model and delegate to static helpers, which read with optInt and write only a nonzero
 * status.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaLifecycleStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser2 implements JsonConverter {

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((TachikomaLifecycleStatusInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((TachikomaLifecycleStatusInfo) object, json);
    }

    private static void readFields(TachikomaLifecycleStatusInfo tachikomaLifecycleStatusInfo, JSONObject jsonObject) {
        // Null input leaves status unchanged; otherwise a missing or non-numeric value sets it to
        // 0.
        if (jsonObject == null) return;

        tachikomaLifecycleStatusInfo.status = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 173));
    }

    private static JSONObject writeFields(TachikomaLifecycleStatusInfo tachikomaLifecycleStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // A status of 0 is omitted, and a reader using optInt sees 0 for the missing key anyway.
        if (tachikomaLifecycleStatusInfo.status != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 52), tachikomaLifecycleStatusInfo.status);
        }

        return jsonObject;
    }
}
