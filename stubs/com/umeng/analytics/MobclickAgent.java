// Stand-in for the Umeng analytics SDK's MobclickAgent: records events and page/session calls on this machine, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    /** Every call, as "name params", in the order made. */
    public static final List<String> events = new ArrayList<>();
    public static PageMode pageMode = PageMode.AUTO;

    private static void record(String what) {
        synchronized (events) {
            events.add(what);
        }
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        record(eventId + " " + params);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        record(eventId + " " + params + " " + value);
    }

    public static void onPageStart(String page) {
        record("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd " + page);
    }

    public static void onResume(Context context) {
        record("resume");
    }

    public static void onPause(Context context) {
        record("pause");
    }

    public static void onKillProcess(Context context) {
        record("killProcess");
    }

    public static void onProfileSignIn(String uid) {
        record("signIn " + uid);
    }

    public static void onProfileSignIn(String provider, String uid) {
        record("signIn " + provider + " " + uid);
    }

    public static void onProfileSignOff() {
        record("signOff");
    }

    public static void setFirstLaunchEvent(Context context, List<String> events) {
        record("firstLaunch " + events);
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
