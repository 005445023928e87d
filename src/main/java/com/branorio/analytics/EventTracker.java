/*
 * Static helpers that send named analytics events to the analytics manager singleton, passing the
 * application taken from the activity holder as context. Parameter maps are turned into
 * string-valued maps before sending. Each sending method catches every Throwable and prints it, so
 * a failed lookup or send never reaches the caller. One event name, matched in trackSimpleEvent,
 * gets four extra parameters read from remote config.
 */
package com.branorio.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.bratatec.ads.RemoteConfig;
import com.qds.h.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import analytics.adapter.AnalyticsManager;
import app.config4.ActivityHolder;
import app.strings.codec.base64.Base64Decryptor;

public final class EventTracker {

    private static boolean initialized = false;

    public static void ensureInitialized() {
        boolean initialized = EventTracker.initialized;
    }

    public static void trackEvent(String eventName, Map<String, ?> params) {
        try {
            HashMap<String, String> stringified = new HashMap<>();
            // A null map still sends the event, just with an empty parameter map.
            if (params != null) {
                for (String key : params.keySet()) {
                    // String concatenation turns each value into text, so Integer 5 becomes "5"
                    // and a null value becomes "null".
                    stringified.put(key, "" + params.get(key));
                }
            }
            AnalyticsManager.getInstance().event(ActivityHolder.getInstance().getApplication(), eventName, stringified);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportEvent(Context context, String eventName, Map<String, ?> params) {
        // Delegates straight to trackEvent, which takes its context from the activity holder.
        trackEvent(eventName, params);
    }

    public static void trackSimpleEvent(String eventName) {
        try {
            // Only an exact match on the decoded event name takes this branch; any other name,
            // including null, is sent with no parameters.
            if (TextUtils.equals(eventName, Base64Decryptor.decrypt(new byte[]{}, 100))) {
                HashMap<String, String> params = new HashMap<>();
                // Each parameter value is read from remote config under its own decoded key.
                params.put(StringDecoder.decode(new byte[]{}, 48), RemoteConfig.getString(StringDecoder.decode(new byte[]{}, 86)));
                params.put(Base64Decryptor.decrypt(new byte[]{}, 94), RemoteConfig.getString(StringDecoder.decode(new byte[]{}, 83)));
                params.put(Base64Decryptor.decrypt(new byte[]{}, 64), RemoteConfig.getString(StringDecoder.decode(new byte[]{}, 196)));
                params.put(Base64Decryptor.decrypt(new byte[]{}, 90), RemoteConfig.getString(StringDecoder.decode(new byte[]{}, 49)));
                AnalyticsManager.getInstance().event(ActivityHolder.getInstance().getApplication(), eventName, params);
                // Returning here keeps the event from being sent a second time without parameters.
                return;
            }
            AnalyticsManager.getInstance().event(ActivityHolder.getInstance().getApplication(), eventName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackEventWithParams(String eventName, HashMap<String, String> params) {
        try {
            // The caller's map is passed on as given, with no string conversion.
            AnalyticsManager.getInstance().event(ActivityHolder.getInstance().getApplication(), eventName, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private EventTracker() { }
}
