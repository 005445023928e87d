package app.prefs;

import android.os.Parcelable;

import com.qds.h.StringDecoder;

import java.io.Serializable;

import app.strings.codec.base64.Base64Decryptor;

public interface PrefStore {
    boolean getBoolean(String str, boolean z);

    double getDouble(String str, double d);

    float getFloat(String str, float f);

    int getInt(String str, int i);

    long getLong(String str, long j);

    byte[] getBytes(String str);

    <T extends Parcelable> T getParcelable(String str, Class<T> cls);

    <T extends Serializable> T getSerializable(String str, Class<T> cls);

    String getString(String str, String str2);

    void putBoolean(String str, boolean z);

    void putDouble(String str, double d);

    void putFloat(String str, float f);

    void putInt(String str, int i);

    void putLong(String str, long j);

    void putString(String str, String str2);

    void putBytes(String str, byte[] bArr);

    void putParcelable(String str, Parcelable parcelable);

    void putSerializable(String str, Serializable serializable);

    void remove(String str);

    void clear();

    public static final class PrefStoreDefaults {
        public static boolean getBooleanDefault(PrefStore prefStore, String str, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decodeString(new byte[]{}, 161));
            }
            return prefStore.getBoolean(str, (i & 2) != 0 ? false : z);
        }

        public static String getStringDefault(PrefStore prefStore, String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 74));
            }
            if ((i & 2) != 0) {
                str2 = "";
            }
            return prefStore.getString(str, str2);
        }

        public static double getDoubleDefault(PrefStore prefStore, String str, double d, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 216));
            }
            return prefStore.getDouble(str, (i & 2) != 0 ? 0.0d : d);
        }

        public static int getIntDefault(PrefStore prefStore, String str, int i, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 251));
            }
            return prefStore.getInt(str, (i2 & 2) != 0 ? 0 : i);
        }

        public static float getFloatDefault(PrefStore prefStore, String str, float f, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 61));
            }
            return prefStore.getFloat(str, (i & 2) != 0 ? 0.0f : f);
        }

        public static long getLongDefault(PrefStore prefStore, String str, long j, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 54));
            }
            return prefStore.getLong(str, (i & 2) != 0 ? 0L : j);
        }
    }
}
