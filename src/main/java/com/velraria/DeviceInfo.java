package com.velraria;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.common.util.NetworkUtils;
import app.device.check.DeviceCheck;
import app.device.util.DeviceIdentity;
import app.device.util.KvStore;
import app.network.ServerAddress;
import app.ui.base2.AppProvider;

/**
 * The ad, analytics and rewards code's view of the app and the device: the channel, pid and app id the manifest
 * meta-data gives ({@link DeviceIdentity}), the debug mode and server addresses the debug config file sets, ids kept
 * in the {@link KvStore}, and live readings of the device.
 */
public final class DeviceInfo {

    private static final String KEY_DEBUG_MODE = "device_info.debug_mode";
    private static final String KEY_INSTALL_ID = "device_info.install_id";
    private static final String KEY_IMEI = "device_info.imei";

    /** The server addresses the debug config file overrides, by role. */
    private static final Map<String, String> addresses = new HashMap<>();

    private DeviceInfo() {
    }

    private static Context context() {
        return AppProvider.INSTANCE.getApplication();
    }

    // ---- the app's ids (manifest meta-data)

    /** The channel the app was built for. */
    public static String getDeviceId() {
        return getDeviceId(context());
    }

    public static String getDeviceId(Context context) {
        return DeviceIdentity.getPrimaryId(context);
    }

    /** The product id (pid) the SDKs report and the ad config is filed under. */
    public static String getDeviceId2() {
        return DeviceIdentity.getSecondaryId(context());
    }

    public static String getAppIdentifier() {
        String id = DeviceIdentity.getFallbackId(context());
        return id == null ? "" : id;
    }

    /** The channel reported with events: the sub-channel stored by an SDK, else the build's channel. */
    public static String getOverrideId() {
        String channel = getStoredSetting();
        return TextUtils.isEmpty(channel) ? getDeviceId() : channel;
    }

    // ---- debug mode and server addresses from the debug config file

    public static void saveInt(int mode) {
        KvStore.putInt(KEY_DEBUG_MODE, mode);
    }

    /** The debug mode the config file set: 1 turns on the SDKs' debug logging. */
    public static int getStoredInt() {
        return KvStore.getInt(KEY_DEBUG_MODE, 0);
    }

    public static void logMessage(String adUrl) {
        addresses.put("ad", adUrl);
    }

    public static void setStoredString(String serverUrl) {
        addresses.put("server", serverUrl);
    }

    public static void saveTrackKeyA(String imageUrl) {
        addresses.put("image", imageUrl);
    }

    public static void saveTrackKeyB(String cacheUrl) {
        addresses.put("cache", cacheUrl);
    }

    public static void storeSecondValue(String dataUrl) {
        addresses.put("data", dataUrl);
    }

    public static void logWarning(String configUrl) {
        addresses.put("config", configUrl);
    }

    public static void storeFirstValue(String fileUrl) {
        addresses.put("file", fileUrl);
    }

    public static void insertSlashValue(String reportUrl) {
        addresses.put("report", reportUrl);
    }

    public static void logTrace(String bannerUrl) {
        addresses.put("banner", bannerUrl);
    }

    public static void logDebug(String logUrl) {
        addresses.put("log", logUrl);
    }

    /**
     * The URL of {@code path} on the server of kind {@code kind}: the server address the debug config set, else the
     * app's server setting (manifest meta-data server_url).
     */
    public static String invokeAppMethod(String kind, String path) {
        String base = addresses.get("server");
        if (TextUtils.isEmpty(base)) {
            base = ServerAddress.or(null);
        }
        return base + path;
    }

    public static String getEndpoint(String kind, String path) {
        return invokeAppMethod(kind, path);
    }

    public static String getConfigString(String kind, String path) {
        return invokeAppMethod(kind, path);
    }

    // ---- values and ids kept in the store

    public static void putValue(String key, String value) {
        KvStore.putString(key, value);
    }

    /** An id made once per install and kept: the user id given to reward and Kuaishou SDKs. */
    public static String getPersistedDeviceId() {
        String id = KvStore.getString(KEY_INSTALL_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            KvStore.putString(KEY_INSTALL_ID, id);
        }
        return id;
    }

    public static String getUserId() {
        return getPersistedDeviceId();
    }

    public static String getCachedDeviceIdB() {
        return getPersistedDeviceId();
    }

    /** The IMEI, read once where the phone permission allows it (before Android 10) and kept. */
    public static String getStoredImei() {
        String imei = KvStore.getString(KEY_IMEI, "");
        if (TextUtils.isEmpty(imei) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && context().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                imei = ((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                KvStore.putString(KEY_IMEI, imei == null ? "" : imei);
            } catch (RuntimeException e) {
                imei = "";
            }
        }
        return imei == null ? "" : imei;
    }

    /** The Android id. */
    public static String getStoredPhoneInfo() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getStoredString2() {
        return KvStore.getString("device_info.oaid", "");
    }

    public static String getCachedValue() {
        return getPersistedDeviceId();
    }

    public static String getStoredSetting() {
        return KvStore.getString("device_info.sub_channel", "");
    }

    /** "1" where the device is an emulator, else "0". */
    public static String getSecurityStatus() {
        return checkEnvironmentStatus() ? "1" : "0";
    }

    public static boolean checkEnvironmentStatus() {
        return DeviceCheck.isEmulator();
    }

    // ---- the app's version and the device

    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static int getVersionCodeInt() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        String name = packageInfo().versionName;
        return name == null ? "" : name;
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceTag() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion(Context context) {
        return getOsVersion();
    }

    public static String getWifiSsid() {
        return NetworkUtils.INSTANCE.getWifiSsid();
    }

    public static int getMusicVolume() {
        return ((AudioManager) context().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** The battery level in percent, as the battery service reports it. */
    public static int getBatteryLevel() {
        return ((BatteryManager) context().getSystemService(Context.BATTERY_SERVICE))
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /** The battery level in percent from the last battery broadcast; -1 when there was none. */
    public static int getBatteryLevel2() {
        Intent battery = context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale <= 0 ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / scale;
    }
}
