/*
 * Converts a CountInfo model, which holds three integer counters, to and from a JSONObject.
 * parseJson and toJson cast the generic model and pass it to the private static readFields and
 * writeFields, so the converter keeps no state of its own. Reading sets all three fields, and
 * writing adds only the counters that are not zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.player.CountInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CountParser implements JsonConverter {

    /**
     * A null json leaves the model unchanged. Otherwise all three fields are overwritten, and
     * optInt gives 0 for a key that is missing or not numeric.
     */
    private static void readFields(CountInfo countInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        countInfo.playCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 219));
        countInfo.replayCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 190));
        countInfo.duration = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 73));
    }

    /**
     * A null json is replaced by a new object, and the filled object is returned. Counters equal
     * to 0 are skipped: playCount 0, replayCount 3 and duration 0 add one entry.
     */
    private static JSONObject writeFields(CountInfo countInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int playCount = countInfo.playCount;
        if (playCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 88), playCount);
        }
        int replayCount = countInfo.replayCount;
        if (replayCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 249), replayCount);
        }
        int duration = countInfo.duration;
        if (duration != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 18), duration);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model passed in is not a CountInfo.
        readFields((CountInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((CountInfo) jsonModel, json);
    }
}
