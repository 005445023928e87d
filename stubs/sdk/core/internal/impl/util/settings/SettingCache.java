// Stand-in for the attribution SDK's settings cache: values by key, in memory.
package sdk.core.internal.impl.util.settings;

import java.util.HashMap;
import java.util.Map;

public final class SettingCache {
    private static final Map<String, String> values = new HashMap<>();

    public static synchronized void save(String key, String value) {
        values.put(key, value);
    }

    public static synchronized String get(String key) {
        return values.get(key);
    }
}
