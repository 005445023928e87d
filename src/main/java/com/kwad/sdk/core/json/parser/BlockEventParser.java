/*
 * Converts BlockEvent.BlockEventStats to and from org.json objects, with parseJson and toJson
 * casting the JsonModel and delegating to private static helpers. Reading does nothing on null
 * input. Writing allocates a JSONObject when given null and adds blockTime, foreground, stackTrace
 * and timestamp only when they differ from 0, false or the empty string. repeatCount is written
 * every time, even when it is zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class BlockEventParser implements JsonConverter {

    private static void readFields(BlockEvent.BlockEventStats target, JSONObject object) {
        if (object == null) {
            return;
        }
        target.blockTime = object.optLong(StringDecoder.decodeString(new byte[]{},
                244));
        // The fallback for repeatCount is parsed from a decoded string with new Integer(String),
        // which throws NumberFormatException if that string is not a decimal integer. optInt uses
        // the fallback only when the key is missing or not numeric.
        target.repeatCount = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 191),
                new Integer(StringDecoder.decodeString(new byte[]{},
                        23)).intValue());
        target.foreground = object.optBoolean(Base64Decryptor.decodeString(new byte[]{},
                74));
        target.stackTrace = object.optString(StringDecoder.decodeString(new byte[]{},
                86));
        // A JSON null can come back from optString as the text "null". This check turns that, and
        // a literal "null" string, into an empty string.
        if (JSONObject.NULL.toString().equals(target.stackTrace)) {
            target.stackTrace = "";
        }
        target.timestamp = object.optLong(StringDecoder.decodeString(new byte[]{},
                112));
    }

    private static JSONObject writeFields(BlockEvent.BlockEventStats target, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (target.blockTime != 0L) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{},
                    115),
                    target.blockTime);
        }
        // There is no zero check here, so repeatCount is always present in the output.
        JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{},
                14),
                target.repeatCount);
        if (target.foreground) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{},
                    239),
                    target.foreground);
        }
        // Null and empty stack traces are both skipped, so after a round trip a missing trace
        // reads back as optString's default, the empty string.
        if (target.stackTrace != null && !target.stackTrace.equals("")) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{},
                    64),
                    target.stackTrace);
        }
        if (target.timestamp != 0L) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{},
                    213),
                    target.timestamp);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        readFields((BlockEvent.BlockEventStats) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel source, JSONObject object) {
        return writeFields((BlockEvent.BlockEventStats) source, object);
    }
}
