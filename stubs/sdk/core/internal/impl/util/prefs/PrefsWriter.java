// Stand-in for the attribution SDK's preference writer: values by key, in memory.
package sdk.core.internal.impl.util.prefs;

import java.util.HashMap;
import java.util.Map;

public final class PrefsWriter {
    public static final Map<String, Object> values = new HashMap<>();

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
