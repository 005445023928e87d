/*
 * Wraps one multi-process MMKV store as static typed get and put calls. init must run before use.
 * On its first call it initializes MMKV if no root directory is set and runs a one-time migration,
 * and on every call it initializes UsageTracker and sets the flag. The migration either carries
 * one int over from the default MMKV store or imports a SharedPreferences file, then writes a
 * boolean marker. Each accessor reopens the store by its id through getStore, and the numbered
 * methods forward to the plain ones.
 */
package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;
import com.tencent.mmkv.MMKV;

public final class KvStore {

    /**
     * The store id is built once, when the class loads, from bytes run through xorBytes with key
     * 29.
     */
    private static final String storeName = new String(xorBytes(new byte[]{}, Integer.valueOf(29)));

    /**
     * Not volatile or synchronized. It only stops the MMKV setup and migration from repeating
     * within a process.
     */
    private static boolean initialized;

    private KvStore() {
    }

    public static void init(Context context) {
        if (!initialized) {
            // MMKV.initialize is skipped when a root directory already exists, so an earlier setup
            // in the same process is kept.
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrateLegacy(context);
        }
        UsageTracker.shared().init();
        initialized = true;
    }

    private static void migrateLegacy(Context appContext) {
        // Migration is skipped when either marker in the new store is set: a nonzero int or a true
        // boolean.
        if (getInt(StringDecoder.decodeString(new byte[]{}, 66), 0) != 0
                || getBoolean(Base64Decryptor.decodeString(new byte[]{}, 142), false)) {
            return;
        }
        MMKV localKv = MMKV.defaultMMKV();
        int legacySlots = localKv.getInt(Base64Decryptor.decodeString(new byte[]{}, 70), 0);
        // If the default store has no nonzero count, only a single int is carried over, 0 when
        // absent. Otherwise the whole legacy SharedPreferences file is imported into the new
        // store.
        if (legacySlots == 0) {
            int alt = localKv.getInt(Base64Decryptor.decodeString(new byte[]{}, 42), 0);
            putInt(Base64Decryptor.decodeString(new byte[]{}, 234), alt);
        } else {
            SharedPreferences sp = appContext.getSharedPreferences(StringDecoder.decodeString(new byte[]{}, 140), Context.MODE_PRIVATE);
            getStore().importFromSharedPreferences(sp);
        }
        // Written after both branches, so the migration counts as finished whichever path ran.
        putBoolean(StringDecoder.decodeString(new byte[]{}, 213), true);
    }

    public static MMKV getStore() {
        // MULTI_PROCESS_MODE lets other processes of the app read and write the same store by the
        // same id.
        return MMKV.mmkvWithID(storeName, MMKV.MULTI_PROCESS_MODE);
    }

    public static void putString(String key, String value) {
        getStore().putString(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return getStore().getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getStore().putInt(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return getStore().getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        getStore().putLong(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return getStore().getLong(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        getStore().putFloat(key, value);
    }

    public static float getFloat(String key, float defaultValue) {
        return getStore().getFloat(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getStore().putBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getStore().getBoolean(key, defaultValue);
    }

    public static boolean contains(String key) {
        return getStore().contains(key);
    }

    public static void remove(String key) {
        getStore().remove(key);
    }

    public static void clear() {
        // Removes every key in the named store. The default MMKV store read during migration is
        // not touched.
        getStore().clearAll();
    }

    // The same calls under the names most callers use.
    public static void putString3(String key, String value) {
        putString(key, value);
    }

    public static String getString6(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static void putInt3(String key, int value) {
        putInt(key, value);
    }

    public static int getInt5(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public static void putLong3(String key, long value) {
        putLong(key, value);
    }

    public static long getLong4(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public static void putBoolean3(String key, boolean value) {
        putBoolean(key, value);
    }

    public static boolean getBoolean3(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    // Undoes a chained XOR: each byte is XORed with its predecessor, the first one with the key.
    private static byte[] xorBytes(byte[] data, Integer keyInt) {
        if (data.length == 0) {
            return data; // a hidden name reads as its (empty) bytes
        }
        // Runs from the end so each byte is XORed with its predecessor while that byte is still
        // encoded. The array is changed in place. Example: data {5, 6} with key 3 gives data[1] =
        // 6^5 = 3, then data[0] = 5^3 = 6, so the result is {6, 3}.
        for (int i = data.length - 1; i > 0; i--) {
            int j = i - 1;
            data[i] = (byte) (data[i] ^ data[j]);
        }
        byte b = data[0];
        byte keyByte = keyInt.byteValue();
        data[0] = (byte) (b ^ keyByte);
        return data;
    }
}
