// Stand-in for the Kuaishou SDK's counter store: named counts and the interstitial counters' JSON, in SharedPreferences.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

public final class CounterUtils {
    private static final String PREFS = "ksad_counters";
    private static final String SHOW = "show_counter";
    private static final String CLOSE = "close_counter";
    private static final String PLAY_CLOSE = "play_close_counter";

    private CounterUtils() {
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getCount(String name, String key, int defaultValue) {
        return prefs(ServiceProvider.getContext(), name).getInt(key, defaultValue);
    }

    public static void setCount(String name, String key, int value) {
        prefs(ServiceProvider.getContext(), name).edit().putInt(key, value).apply();
    }

    public static String getShowCounterJson() {
        return prefs(ServiceProvider.getContext(), PREFS).getString(SHOW, null);
    }

    public static void saveShowCounterJson(Context context, String json) {
        prefs(context, PREFS).edit().putString(SHOW, json).apply();
    }

    public static String getCloseCounterJson() {
        return prefs(ServiceProvider.getContext(), PREFS).getString(CLOSE, null);
    }

    public static void saveCloseCounterJson(Context context, String json) {
        prefs(context, PREFS).edit().putString(CLOSE, json).apply();
    }

    public static String getPlayCloseCounterJson() {
        return prefs(ServiceProvider.getContext(), PREFS).getString(PLAY_CLOSE, null);
    }

    public static void savePlayCloseCounterJson(Context context, String json) {
        prefs(context, PREFS).edit().putString(PLAY_CLOSE, json).apply();
    }
}
