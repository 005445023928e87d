/*
 * Singleton that persists four launch values in KvCache: a flagged boolean, a long timestamp, a
 * shown boolean and an enabled boolean. Each getter reads straight from KvCache with a default and
 * each setter writes straight through, so the object itself holds no state and every caller sees
 * the same stored values.
 */
package app.launch.config;

import app.base.common.config.constants.AppConstants;
import app.cache.store.KvCache;
import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    private static final String keyPrefix;
    private static final String flaggedKey;
    private static final String timestampKey;
    private static final String shownKey;
    private static final String enabledKey;

    static {
        AppConstants appConstants = AppConstants.INSTANCE;
        keyPrefix = appConstants.getKeyPrefix();
        flaggedKey = appConstants.getKeySuffix();
        timestampKey = Base64Decryptor.decodeString(new byte[]{}, 75);
        shownKey = Base64Decryptor.decodeString(new byte[]{}, 71);
        enabledKey = StringDecoder.decodeString(new byte[]{}, 7);
    }

    private FlagStore() {
    }

    public final boolean isFlagged() {
        return KvCache.INSTANCE.getBoolean(flaggedKey, false);
    }

    public final void setFlagged(boolean flagged) {
        KvCache.INSTANCE.putBoolean(flaggedKey, flagged);
    }

    public final long getTimestamp() {
        // Returns -1 when nothing has been stored under the timestamp key.
        return KvCache.INSTANCE.getLong(timestampKey, -1L);
    }

    public final void setTimestamp(long timestamp) {
        KvCache.INSTANCE.putLong(timestampKey, timestamp);
    }

    public final boolean isShown() {
        return KvCache.INSTANCE.getBoolean(shownKey, false);
    }

    public final void setShown(boolean shown) {
        KvCache.INSTANCE.putBoolean(shownKey, shown);
    }

    public final boolean isEnabled() {
        // Unlike the other booleans, this defaults to true, so it reads as enabled until a value
        // is written.
        return KvCache.INSTANCE.getBoolean(enabledKey, true);
    }

    public final void setEnabled(boolean enabled) {
        KvCache.INSTANCE.putBoolean(enabledKey, enabled);
    }
}
