/*
 * Reads typed values from a JSONObject and returns the caller's default when the key is absent or
 * its value cannot be read as the requested type, printing the exception's stack trace in that
 * second case.
 */
package app.device.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {}

    public static int getIntOrDefault(JSONObject jsonObject, String key, int defaultValue) {
        if (jsonObject.has(key)) {
            try {
                // org.json's getInt also converts numeric strings and truncates doubles, so "12"
                // gives 12 and 3.7 gives 3, while "abc" throws and falls through to the default.
                return jsonObject.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return defaultValue;
    }

    public static String getStringOrDefault(JSONObject jsonObject, String key, String defaultValue) {
        if (jsonObject.has(key)) {
            try {
                return jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return defaultValue;
    }
}
