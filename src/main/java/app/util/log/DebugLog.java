/*
 * Wraps Android logging behind a switch that is decided once and cached in logLevel. On the first
 * check, a decoded key is passed to a static String method found by reflection. The digest of the
 * returned value is compared with a decoded expected digest: a match turns logging on, and
 * anything else turns it off. debug and error decode their tags only when logging is on.
 */
package app.util.log;

import android.util.Log;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import java.lang.reflect.Method;

public class DebugLog {
    /**
     * -1 means not yet decided, 1 means on and 0 means off.
     */
    public static int logLevel = -1;

    static {
        final byte[] hex = {
        };
        // decoded once on class load; the result is not used
        StringDecoder.decodeString(hex, 122);
    }

    public static void debug(String msg) {
        if (isLoggable()) {
            final byte[] hex = {
            };
            final String tag = Base64Decryptor.decodeString(hex, 214);
            Log.d(tag, msg);
        }
    }

    public static void error(String msg, Throwable t) {
        if (isLoggable()) {
            final byte[] hex = {
            };
            final String tag = Base64Decryptor.decodeString(hex, 142);
            Log.e(tag, msg, t);
        }
    }

    public static boolean isLoggable() {
        if (logLevel == 1) {
            return true;
        } else if (logLevel == 0) {
            return false;
        } else if (logLevel == -1) {
            try {
                final byte[] hex = {
                };
                final String key =  Base64Decryptor.decodeString(hex, 40);
                String v = reflectiveLookup(key);
                // A null value, from a failed lookup or no result, falls through to off.
                if (v != null) {
                    final byte[] hash =  new byte[]{
                    };
                    final String expectedHash =  StringDecoder.decodeString(hash, 149);
                    if (expectedHash.equals(DigestUtil.digestHex(v))) {
                        logLevel = 1;
                        return true;
                    }
                }
            } catch (Throwable t) {
            }
            // Every way out of the undecided branch other than a match stores off, so later calls
            // skip the reflective lookup.
            logLevel = 0;
        }
        // Values of logLevel other than -1, 0 and 1 also give false and leave the field unchanged.
        return false;
    }

    public static String reflectiveLookup(String key) {
        try {
            final byte[] hex1 =  new byte[]{
            };
            final byte[] hex2 =  new byte[]{
            };
            Class<?> holder = Class.forName(Base64Decryptor.decodeString(hex1, 201));
            Method lookup = holder.getDeclaredMethod(Base64Decryptor.decodeString(hex2, 159), String.class);
            // The method is static, so it is invoked with a null receiver; any failure in finding
            // or calling it returns null.
            return (String) lookup.invoke(null, key);
        } catch (Throwable t) {
        }
        return null;
    }
}
