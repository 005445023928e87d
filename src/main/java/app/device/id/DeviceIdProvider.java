/*
 * Supplies a device identifier persisted in MMKV: getDeviceId reads the stored value and, when it
 * is empty, asks the telephony service for an IMEI or MEID, stores whatever comes back and reads
 * storage again. Reading the hardware id needs a granted runtime permission and an Android version
 * below 10; in the other cases the result is an empty string, which is stored too, so the lookup
 * repeats on each call until a non-empty id is saved.
 */
package app.device.id;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.qds.h.StringDecoder;
import com.tencent.mmkv.MMKV;

import app.strings.codec.base64.Base64Decryptor;
import app.ui.base2.AppProvider;
import app.user.session.UserSession;

public final class DeviceIdProvider {
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    /**
     * Mirrors the last value read from or written to storage.
     */
    private static String cachedDeviceId = "";

    private DeviceIdProvider() {
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    private final String readImei(Context context) {
        if (context == null) {
            return "";
        }
        try {
            Object systemService = context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 82));
            if (systemService != null) {
                TelephonyManager telephonyManager = (TelephonyManager) systemService;
                // Falls back to the MEID when no IMEI is reported; the MEID may itself be null,
                // which getDeviceId maps to an empty string.
                String imei = telephonyManager.getImei();
                if (TextUtils.isEmpty(imei)) {
                    imei = telephonyManager.getMeid();
                }
                return imei;
            }
            // A missing service is turned into an exception so it takes the same path as other
            // failures: logged at debug level and answered with an empty string.
            throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, 78));
        } catch (Error e) {
            String message = e.getMessage();
            UserSession.INSTANCE.getLogger().debug(message);
            return "";
        } catch (Exception e) {
            String message = e.getMessage();
            UserSession.INSTANCE.getLogger().debug(message);
            return "";
        }
    }

    private final String readStoredDeviceId() {
        MMKV mmkv = UserSession.INSTANCE.getMmkv();
        String key = StringDecoder.decodeString(new byte[]{}, 26);
        String storedId = mmkv.getString(key, "");
        if (storedId == null) {
            storedId = "";
        }
        cachedDeviceId = storedId;
        return storedId;
    }

    private final String fetchDeviceId(Context context) {
        // From Android 10 on the IMEI is not available to ordinary apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UserSession.INSTANCE.getLogger().info(Base64Decryptor.decodeString(new byte[]{}, 3));
            return "";
        }
        if (context == null) {
            return "";
        }
        // The hardware id is read only when this permission check passes; otherwise the denial is
        // logged and an empty id returned.
        if (context.checkSelfPermission(Base64Decryptor.decodeString(new byte[]{}, 86)) == PackageManager.PERMISSION_GRANTED) {
            return readImei(context);
        }
        UserSession.INSTANCE.getLogger().info(Base64Decryptor.decodeString(new byte[]{}, 81));
        return "";
    }

    private final void storeDeviceId(String deviceId) {
        UserSession.INSTANCE.getMmkv().putString(Base64Decryptor.decodeString(new byte[]{}, 35), deviceId);
        cachedDeviceId = deviceId;
    }

    public final String getDeviceId() {
        if (readStoredDeviceId().length() == 0) {
            String deviceId = fetchDeviceId(AppProvider.INSTANCE.getApplication());
            storeDeviceId(deviceId == null ? "" : deviceId);
        }
        // Reads storage again rather than returning the fetched value, so the returned id is the
        // one MMKV holds.
        return readStoredDeviceId();
    }
}
