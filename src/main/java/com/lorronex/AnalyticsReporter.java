/*
 * Builds parameter maps for Umeng analytics events and sends them. Each event carries device
 * fields from DeviceInfo, the caller's extras and, for duration events, elapsed-time values. init
 * must run first: it stores the start time that buildDurationParams measures from, configures
 * UMConfigure and registers a crash client. sendEvent logs every event but sends it only when
 * ActivityHolder has a context.
 */
package com.lorronex;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;
import app.device.util.Logger2;
import app.device.util.DeviceUtils;
import app.config4.ActivityHolder;
import app.config4.StatsReporter;
import app.core.crash.CrashReporter;

public class AnalyticsReporter {

    public static final String TAG = Base64Decryptor.decrypt(new byte[]{}, 58);
    private static boolean initialized = false;
    /**
     * Stays 0 until init runs, so durations measured before init count from the epoch.
     */
    private static long startTime = 0;
    private static String currentPage = "";

    /**
     * Keeps each character that, taken alone, fully matches the pattern. If anything throws,
     * including a null input failing at toCharArray, the input comes back unchanged, so null
     * returns null.
     */
    public static String stripNonMatching(String input) {
        try {
            Pattern pattern = Pattern.compile(Base64Decryptor.decrypt(new byte[]{83, 83, 103, 72, 99, 68, 107, 113, 89, 118, 110, 48, 111, 99, 119, 74, 98, 72, 111, 50, 47, 86, 97, 84, 71, 119, 61, 61, 10}, 25));

            StringBuilder sb = new StringBuilder();

            for (char c : input.toCharArray()) {
                if (pattern.matcher(String.valueOf(c)).matches()) {
                    sb.append(c);
                }
            }

            return sb.toString();
        } catch (final Throwable e) {
            e.printStackTrace();
            Log.d(Base64Decryptor.decrypt(new byte[]{}, 27), Base64Decryptor.decrypt(new byte[]{}, 57) + e);
        }
        return input;
    }

    /**
     * Device fields are put first and the extras last, so an extra with the same key replaces a
     * device value. The two optional fields are added only when non-empty, and a null extras map
     * adds nothing.
     */
    public static HashMap<String, Object> buildStringParams(Map<String, String> extras) {
        HashMap<String, Object> m = new HashMap<>();
        m.put(StringDecoder.decodeString(new byte[]{}, 67), DeviceInfo.getDeviceId2());

        if (!TextUtils.isEmpty(DeviceInfo.getStoredPhoneInfo())) {
            m.put(Base64Decryptor.decrypt(new byte[]{}, 102), DeviceInfo.getStoredPhoneInfo());
        }

        if (!TextUtils.isEmpty(DeviceInfo.getStoredString2())) {
            m.put(StringDecoder.decodeString(new byte[]{}, 180), DeviceInfo.getStoredString2());
        }
        m.put(Base64Decryptor.decrypt(new byte[]{}, 33), DeviceInfo.getAppIdentifier());
        if (extras != null) for (String k : extras.keySet()) {
            m.put(k, extras.get(k));
        }
        return m;
    }

    private static HashMap<String, Object> buildDurationParams(String tag, int retryCount) {
        HashMap<String, Object> m = buildStringParams(null);
        int elapsed = (int) (System.currentTimeMillis() - startTime);
        // A negative difference becomes 0, so the elapsed entry is never negative.
        if (elapsed < 0) elapsed = 0;
        m.put(Base64Decryptor.decrypt(new byte[]{}, 45), elapsed);

        // Without an explicit value, use the seconds passed since the recorded start time
        if (retryCount == 0) {
            // The cast applies to the millisecond difference before the division. For example,
            // 95000 ms gives 95 seconds.
            retryCount = (int) (System.currentTimeMillis() - StatsReporter.getStartTimeMillis()) / 1000;
        }

        // Counts above 40 are capped. 95 stores the int 40, the string "40" and a third fixed
        // entry, while 12 stores 12 and "12".
        if (retryCount > 40) {
            m.put(Base64Decryptor.decrypt(new byte[]{}, 184), 40);
            m.put(StringDecoder.decodeString(new byte[]{}, 34), "40");
            m.put(StringDecoder.decodeString(new byte[]{}, 202), Base64Decryptor.decrypt(new byte[]{}, 31));
        } else {
            m.put(Base64Decryptor.decrypt(new byte[]{}, 233), retryCount);
            m.put(StringDecoder.decodeString(new byte[]{}, 67), "" + retryCount);
        }

        return m;
    }

    public static void sendEvent(String tag, Map<String, Object> extras) {
        String logTag = Base64Decryptor.decrypt(new byte[]{}, 109);
        StringBuilder message = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 76, message, tag);
        Log.i(logTag, message.append(Base64Decryptor.decrypt(new byte[]{}, 74)).append(extras).toString());

        // Without a context the event is dropped after being logged.
        Context context = ActivityHolder.getInstance().getContext();
        if (context == null) {
            return;
        }

        // Non-null extras pass through buildEventParams, which adds the device fields again
        // underneath them. Keys already in extras win.
        if (extras != null) {
            MobclickAgent.onEventObject(context, tag, buildEventParams(extras));
        } else {
            MobclickAgent.onEvent(context, tag);
        }
    }

    /**
     * The flag is set before any setup, so later calls return at once even if the first call threw
     * partway through.
     */
    public static void init(Context context) {
        if (initialized) {
            return;
        } else {
            initialized = true;
        }
        startTime = System.currentTimeMillis();

        UMGameAgent.init(context);
        String umAppKey = DeviceUtils.getMetaData(context, Base64Decryptor.decrypt(new byte[]{}, 87));
        String channel = DeviceUtils.getMetaData(context, StringDecoder.decodeString(new byte[]{}, 47));
        String deviceId = DeviceInfo.getDeviceId();
        String suffix = Base64Decryptor.decrypt(new byte[]{}, 23);
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecodedPair(new byte[]{}, 43, builder, deviceId, suffix);
        UMConfigure.init(context, umAppKey, deviceId, UMConfigure.DEVICE_TYPE_PHONE, channel);
        boolean isDebug = false;
        // SDK logging is turned on only when the stored int is exactly 1.
        if (DeviceInfo.getStoredInt() == 1) {
            isDebug = true;
        }
        Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 170), Base64Decryptor.decrypt(new byte[]{}, 67) + isDebug);
        UMConfigure.setLogEnabled(isDebug);
        UMConfigure.setProcessEvent(true);
        // Selects the manual legacy mode for page collection.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        registerCrashClient();
    }

    // Registers the crash client through reflection
    private static void registerCrashClient() {
        // Finds the class by name and calls its public method that takes an ICrashClient, with a
        // null receiver, so that method must be static. A missing class or method is caught and
        // logged, and init still completes.
        try {
            CrashReporter crashClient = new CrashReporter();
            Class<?> crashApiClazz = Class.forName(Base64Decryptor.decrypt(new byte[]{}, 189));
            Method setCrashClientMethod = crashApiClazz.getMethod(StringDecoder.decodeString(new byte[]{}, 83), ICrashClient.class);
            setCrashClientMethod.invoke(null, crashClient);
            Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 94), Base64Decryptor.decrypt(new byte[]{}, 218));
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 68), StringDecoder.decodeString(new byte[]{}, 74) + e);
        }
    }

    public static void reportErrorEvent(String errorMsg) {
        Log.d(Base64Decryptor.decrypt(new byte[]{}, 236), Base64Decryptor.decrypt(new byte[]{}, 166) + errorMsg);

        // This StatsReporter is a different class from the imported app.config4 one. When it has
        // no instance, the error is only logged.
        if (app.analytics.reporter.StatsReporter.getInstance() != null) {
            HashMap<String, Object> m = new HashMap<>();
            m.put(Base64Decryptor.decrypt(new byte[]{}, 237), errorMsg);
            m.put(Base64Decryptor.decrypt(new byte[]{}, 139), Base64Decryptor.decrypt(new byte[]{}, 79));

            app.analytics.reporter.StatsReporter.getInstance().reportEvent(Base64Decryptor.decrypt(new byte[]{}, 217), m);
        }
    }

    public static void sendEventWithExtras(String tag, Map<String, Object> extras) {
        // A retry count of 0 makes the duration count come from StatsReporter's start time. Caller
        // extras are added afterwards, so they overwrite duration keys with the same name.
        HashMap<String, Object> m = buildDurationParams(tag, 0);
        if (extras != null) {
            m.putAll(extras);
        }
        sendEvent(tag, m);
    }

    /**
     * Works like buildStringParams but accepts Object values, and sendEvent uses it to merge
     * device fields into every event that has extras.
     */
    public static HashMap<String, Object> buildEventParams(Map<String, Object> extras) {
        HashMap<String, Object> m = new HashMap<>();
        m.put(StringDecoder.decodeString(new byte[]{}, 215), DeviceInfo.getDeviceId2());

        if (!TextUtils.isEmpty(DeviceInfo.getStoredPhoneInfo())) {
            m.put(StringDecoder.decodeString(new byte[]{}, 233), DeviceInfo.getStoredPhoneInfo());
        }

        if (!TextUtils.isEmpty(DeviceInfo.getStoredString2())) {
            m.put(Base64Decryptor.decrypt(new byte[]{}, 27), DeviceInfo.getStoredString2());
        }
        m.put(StringDecoder.decodeString(new byte[]{}, 119), DeviceInfo.getAppIdentifier());
        if (extras != null) for (String k : extras.keySet()) {
            m.put(k, extras.get(k));
        }
        return m;
    }

    public static void reportPageEvent(String page) {
        // Only for one specific page name is currentPage refreshed from DeviceInfo.getWifiSsid()
        // before the event is sent.
        if (Base64Decryptor.decrypt(new byte[]{}, 193).equals(page)) {
            currentPage = DeviceInfo.getWifiSsid();
        }

        sendEvent(page, buildDurationParams(page, 0));
    }

    /**
     * A retries value of 0 is replaced by the seconds elapsed since StatsReporter's start time,
     * and any value above 40 is capped at 40.
     */
    public static void sendTimedEvent(String tag, int retries) {
        sendEvent(tag, buildDurationParams(tag, retries));
    }
}
