/*
 * Converts a ThreadConfig to and from org.json objects. parseJson and toJson cast the JsonModel
 * and hand off to private static helpers that copy one string field and ten numeric fields.
 * Reading returns early on null input and otherwise overwrites each field, so a key missing from
 * the JSON resets its field to 0 or the empty string. Writing starts from a new JSONObject when
 * given null and puts a field only when it is non-empty or non-zero, so default values are never
 * emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonConverter {

    private static void readFields(ThreadConfig target, JSONObject object) {
        if (object == null) {
            return;
        }
        target.threadName = object.optString(Base64Decryptor.decodeString(new byte[]{},
                167));
        // Turns the "null" text that optString can return for a JSON null into an empty string,
        // matching the writer's rule that skips empty names.
        if (JSONObject.NULL.toString().equals(target.threadName)) {
            target.threadName = "";
        }
        // optInt falls back to 0, and optLong to 0L, when the key is absent or its value cannot be
        // coerced to a number. A double such as 3.7 is truncated to 3.
        target.maxThreads = object.optInt(StringDecoder.decodeString(new byte[]{},
                53));
        target.minThreads = object.optInt(StringDecoder.decodeString(new byte[]{},
                155));
        target.priority = object.optInt(Base64Decryptor.decodeString(new byte[]{},
                168));
        target.queueSize = object.optInt(Base64Decryptor.decodeString(new byte[]{},
                126));
        target.keepAliveTime = object.optLong(Base64Decryptor.decodeString(new byte[]{},
                67));
        target.timeout = object.optLong(Base64Decryptor.decodeString(new byte[]{},
                97));
        target.interval = object.optLong(StringDecoder.decodeString(new byte[]{},
                17));
        target.retryCount = object.optInt(StringDecoder.decodeString(new byte[]{},
                214));
        target.delay = object.optLong(Base64Decryptor.decodeString(new byte[]{},
                224));
        // enabled is read as an int, so any non-zero value is kept as it is rather than reduced to
        // a boolean.
        target.enabled = object.optInt(Base64Decryptor.decodeString(new byte[]{},
                248));
    }

    private static JSONObject writeFields(ThreadConfig target, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Both null and empty names are left out, and either one reads back as the empty string.
        if (target.threadName != null && !target.threadName.equals("")) {
            JsonUtils.putValue(object,
                    StringDecoder.decodeString(new byte[]{},
                            106),
                    target.threadName);
        }
        if (target.maxThreads != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 191),
                    target.maxThreads);
        }
        if (target.minThreads != 0) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 142),
                    target.minThreads);
        }
        if (target.priority != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 111),
                    target.priority);
        }
        if (target.queueSize != 0) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 160),
                    target.queueSize);
        }
        // The long fields are compared against 0L. A negative value is still written, since only
        // zero is skipped.
        if (target.keepAliveTime != 0L) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 214),
                    target.keepAliveTime);
        }
        if (target.timeout != 0L) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{},
                    43),
                    target.timeout);
        }
        if (target.interval != 0L) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{},
                    222),
                    target.interval);
        }
        if (target.retryCount != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{},
                    98),
                    target.retryCount);
        }
        if (target.delay != 0L) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{},
                    124),
                    target.delay);
        }
        if (target.enabled != 0) {
            JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{},
                    77),
                    target.enabled);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        readFields((ThreadConfig) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel source, JSONObject object) {
        return writeFields((ThreadConfig) source, object);
    }
}
