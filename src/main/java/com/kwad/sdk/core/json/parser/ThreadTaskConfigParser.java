/*
 * Converts a ThreadTaskConfig to and from org.json objects using two int fields and one long
 * field. parseJson and toJson cast the JsonModel and delegate to private static helpers. Reading
 * skips null input and sets absent keys to 0. Writing allocates a JSONObject when none is passed
 * and leaves out any field equal to zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.threads.ThreadTaskConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ThreadTaskConfigParser implements JsonConverter {

    private static void readFields(ThreadTaskConfig target, JSONObject object) {
        if (object == null) {
            return;
        }
        target.taskCount = object.optInt(Base64Decryptor.decodeString(new byte[]{},
                22));
        target.taskType = object.optInt(Base64Decryptor.decodeString(new byte[]{},
                132));
        // interval is read with optLong, so values beyond the int range survive; it falls back to
        // 0L when the key is missing.
        target.interval = object.optLong(Base64Decryptor.decodeString(new byte[]{},
                18));
    }

    private static JSONObject writeFields(ThreadTaskConfig target, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A zero count is treated as unset and omitted, and the reader's 0 default restores it.
        if (target.taskCount != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 18),
                    target.taskCount);
        }
        if (target.taskType != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 4),
                    target.taskType);
        }
        if (target.interval != 0L) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{},
                    107),
                    target.interval);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        readFields((ThreadTaskConfig) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel source, JSONObject object) {
        return writeFields((ThreadTaskConfig) source, object);
    }
}
