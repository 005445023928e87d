/*
 * Converts LiveStatusInfo, two integer settings, to and from a JSONObject. The public methods cast
 * the model and pass it to the static helpers. Reading sets both fields, using 0 for absent keys.
 * Writing includes only the fields that are not zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.live.LiveStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class LiveStatusParser implements JsonConverter {

    /**
     * Does nothing on a null json. Otherwise both ints are replaced, and optInt gives 0 when a key
     * is missing.
     */
    private static void readFields(LiveStatusInfo liveStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        liveStatusInfo.showLiveStatus = json.optInt(StringDecoder.decodeString(new byte[]{}, 1));
        liveStatusInfo.showLiveStyle = json.optInt(StringDecoder.decodeString(new byte[]{}, 84));
    }

    private static JSONObject writeFields(LiveStatusInfo liveStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is checked on its own. showLiveStatus 1 with showLiveStyle 0 writes one
        // entry, and both at 0 give back an empty object.
        int showLiveStatus = liveStatusInfo.showLiveStatus;
        if (showLiveStatus != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 42), showLiveStatus);
        }
        int showLiveStyle = liveStatusInfo.showLiveStyle;
        if (showLiveStyle != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 182), showLiveStyle);
        }
        return json;
    }

    /**
     * Throws ClassCastException if given a model that is not a LiveStatusInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((LiveStatusInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((LiveStatusInfo) jsonModel, json);
    }
}
