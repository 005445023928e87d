// Stand-in for the rewards SDK's helpers: counters in the app's key-value store, a random pick in a "low-high" range,
// a request signature (MD5 of the sorted parameters) and events recorded in the log (nothing leaves the machine).
package com.norvivel.online;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import app.device.util.KvStore;
import app.device.util.Logger2;

public class EarnOnlineUtils {
    public static void reportEvent(String event, Map<String, String> params) {
        Logger2.d("ext-earn_online", event + " " + params);
    }

    public static void decreasing(String key, int by) {
        KvStore.putInt3(key, KvStore.getInt5(key, 0) - by);
    }

    public static boolean isStringInt(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A uniform pick in "low-high"; a single number is itself, anything else 1. */
    public static double getRandomFromRange(String range) {
        try {
            String[] parts = range.split("-");
            double low = Double.parseDouble(parts[0].trim());
            double high = parts.length > 1 ? Double.parseDouble(parts[1].trim()) : low;
            return low + new Random().nextDouble() * (high - low);
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /** Whether the day the counters were kept for is today (yyyyMMdd). */
    public static boolean isCurrentToday(int dailyTimes, String day) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()).equals(day);
    }

    public static String map2sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
