/*
 * Singleton view over an AdLoader key-value file named se_fk_sp in the SDK's kvDirectory. The
 * constructor reuses an AdLoader already cached under the directory plus file name, or creates and
 * caches a new one, so every holder of that path shares one store. Reads lock on the store and
 * cast the entry to the expected value type, while writes go through the store's putString. When
 * no directory is configured, store stays null and each method returns the default or does
 * nothing.
 */
package sdk.core.internal.impl.util;

import sdk.core.internal.impl.SdkContext;
import sdk.core.internal.impl.log.DebugLogger;

/**
 * 默认存储key-value的工具类
 */
public class SpCache {

    /**
     * Null when kvDirectory was empty at construction; each accessor checks this before use.
     */
    public AdLoader store;

    private SpCache() {

        String path = SdkContext.Holder.instance.kvDirectory;
        if (NullCheck.isNotEmpty(path)) {

            AdLoader.Key key = new AdLoader.Key(path, "se_fk_sp");
            // The cache key is the plain concatenation of directory and file name; for example,
            // directory dir gives dirse_fk_sp.
            String cacheKey = key.directory + key.fileName;
            AdLoader spInstance = AdLoader.Key.cache.get(cacheKey);
            // Double-checked lookup: the first get avoids locking, and the second, under the
            // AdLoader.Key class lock, ensures that constructors racing here create at most one
            // AdLoader for the key.
            if (spInstance == null) {
                synchronized (AdLoader.Key.class) {
                    spInstance = AdLoader.Key.cache.get(cacheKey);
                    if (spInstance == null) {
                        spInstance = new AdLoader(key.directory, key.fileName, null, 0);
                        AdLoader.Key.cache.put(cacheKey, spInstance);
                    }
                }
            }

            this.store = spInstance;
        }

    }

    /**
     * Lazy-holder singleton. kvDirectory is read only once, on first access, so it must be set
     * before then or the instance never gets a store.
     */
    public static final class Holder {
        public static final SpCache instance = new SpCache();
    }

    public long getLong(String key, long defValue) {
        if (NullCheck.isNotEmpty(key) && NullCheck.isNotNull(store)) {
            try {
                AdLoader spInstance = store;
                synchronized (spInstance) {

                    // If a value of another type is stored under this key, the cast throws
                    // ClassCastException; that exception is logged and the method returns
                    // defValue.
                    LongValue value = (LongValue)spInstance.values.get(key);
                    return value != null ? value.value : defValue;
                }
            } catch (Exception e) {
                ((DebugLogger) SdkContext.Holder.instance.getLogger()).logException(e);
            }
        }

        return defValue;
    }

    public String getString(String key, String defValue) {
        if (NullCheck.isNotEmpty(key) && NullCheck.isNotNull(store)) {
            try {
                AdLoader spInstance = store;
                synchronized (spInstance) {
                    TypedValue2 v = (TypedValue2)spInstance.values.get(key);
                    if( v != null){

                        // Flagged entries are resolved through the store's readValue, while other
                        // entries hold the String directly. A missing key falls through to the
                        // caller's defValue.
                        defValue = v.flagged ? spInstance.readValue(v) : (String)v.value;
                        return  defValue;
                    }

                }
            } catch (Exception e) {
                ((DebugLogger) SdkContext.Holder.instance.getLogger()).logException(e);
            }
        }

        return defValue;
    }

    public void putString(String key, String value) {

        // A null or empty value is not written and leaves any existing entry unchanged; errors are
        // logged, not thrown.
        if (NullCheck.isNotEmpty(key) && NullCheck.isNotEmpty(value) && NullCheck.isNotNull(store)) {
            try {
               store.putString(key , value);
            } catch (Exception e) {
                ((DebugLogger) SdkContext.Holder.instance.getLogger()).logException(e);
            }
        }
    }
}
