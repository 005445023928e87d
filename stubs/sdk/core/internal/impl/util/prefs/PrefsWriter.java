// Stand-in for the attribution SDK's preference store: values by key, in memory.
package sdk.core.internal.impl.util.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class PrefsWriter {
    public static final Map<String, Object> values = new HashMap<>();
    public static PrefsWriter instance;

    public PrefsWriter(Context context) {
    }

    public static synchronized String getString(String key, String fallback) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : fallback;
    }

    public static synchronized void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public static synchronized void putString(String key, String value) {
        values.put(key, value);
    }

    public static synchronized void putLong(String key, long value) {
        values.put(key, value);
    }
}
