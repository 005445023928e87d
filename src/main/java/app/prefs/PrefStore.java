/*
 * Declares a typed key-value preference store. Its getters take a fallback default, each getter
 * has a matching putter, and it also offers remove and clear. Parcelable and Serializable reads
 * take the expected class. PrefStoreDefaults wraps the primitive and String getters so that a
 * caller can pass a bit mask that swaps in the type's zero value for the supplied default.
 */
package app.prefs;

import android.os.Parcelable;

import com.qds.h.StringDecoder;

import java.io.Serializable;

import app.strings.codec.base64.Base64Decryptor;

public interface PrefStore {
    boolean getBoolean(String key, boolean defaultValue);

    double getDouble(String key, double defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    byte[] getBytes(String key);

    <T extends Parcelable> T getParcelable(String key, Class<T> cls);

    <T extends Serializable> T getSerializable(String key, Class<T> cls);

    String getString(String key, String defaultValue);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void putBytes(String key, byte[] value);

    void putParcelable(String key, Parcelable parcelable);

    void putSerializable(String key, Serializable serializable);

    void remove(String key);

    void clear();

    /**
     * Every helper follows the same pattern: a non-null trailing obj is rejected with
     * UnsupportedOperationException before any read, and then bit 2 of mask decides which default
     * reaches the store. The other mask bits are ignored.
     */
    public static final class PrefStoreDefaults {
        public static boolean getBooleanDefault(PrefStore prefStore, String key, boolean defaultValue, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decodeString(new byte[]{}, 161));
            }
            // Example: mask 3 gives 3 & 2 = 2, so false is passed whatever defaultValue says; mask
            // 1 gives 0, so defaultValue is passed unchanged.
            return prefStore.getBoolean(key, (mask & 2) != 0 ? false : defaultValue);
        }

        public static String getStringDefault(PrefStore prefStore, String key, String defaultValue, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 74));
            }
            // With bit 2 set, the fallback becomes an empty string rather than the caller's value,
            // which may be null, so a missing key yields "" here.
            if ((mask & 2) != 0) {
                defaultValue = "";
            }
            return prefStore.getString(key, defaultValue);
        }

        public static double getDoubleDefault(PrefStore prefStore, String key, double defaultValue, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 216));
            }
            // The zero replacements are typed per helper: 0.0d here, 0 for int, 0.0f for float and
            // 0L for long, matching each store call's parameter.
            return prefStore.getDouble(key, (mask & 2) != 0 ? 0.0d : defaultValue);
        }

        public static int getIntDefault(PrefStore prefStore, String key, int defaultValue, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 251));
            }
            return prefStore.getInt(key, (mask & 2) != 0 ? 0 : defaultValue);
        }

        public static float getFloatDefault(PrefStore prefStore, String key, float defaultValue, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 61));
            }
            return prefStore.getFloat(key, (mask & 2) != 0 ? 0.0f : defaultValue);
        }

        public static long getLongDefault(PrefStore prefStore, String key, long defaultValue, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 54));
            }
            return prefStore.getLong(key, (mask & 2) != 0 ? 0L : defaultValue);
        }
    }
}
