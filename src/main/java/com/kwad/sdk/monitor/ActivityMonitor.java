/*
 * Counts activity creations that match configured rules and keeps one stored count for each
 * matched name. registerActivityCallbacks installs a lifecycle callback only when the config has
 * rules, and each created activity is then checked against every rule in updateActivityCounts. A
 * rule matches either by exact class name, or by class-name prefix plus a field name, in which
 * case the runtime class name of the object in that field is the name that gets counted. Failures
 * are logged rather than thrown, so counting never interrupts activity creation.
 */
package com.kwad.sdk.monitor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityCallbackRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.CounterUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.qds.h.StringDecoder;

import java.util.List;

import com.qds.h.StringDecoder;
import app.log2.Log2;

public final class ActivityMonitor {
    public static final String TAG = StringDecoder.o00o0Oo(new byte[]{}, 71) + ReflectiveValueResolver.class.getSimpleName();

    /**
     * Returns without registering anything when the rule list is null or empty; the callback keeps
     * a reference to the list itself, so each creation reads the list's current contents.
     */
    public static void registerActivityCallbacks(@NonNull MonitorConfig cfg) {
        final List<MonitorConfig.MonitorRule> rules = cfg.activityRules;
        if (rules == null || rules.isEmpty()) {
            return;
        }

        ActivityCallbackRegistry.init();
        ActivityCallbackRegistry.register(new ActivityCallback() {
            @Override
            public final void onCreated(Object obj, Bundle mAppName) {
                // The untyped object is cast to Activity and passed on to the typed callback
                // below; a non-Activity object would throw ClassCastException here.
                onActivityCreated((Activity) obj, mAppName);
            }

            @Override
            public final void onActivityCreated(Activity activity, Bundle mAppName) {
                super.onActivityCreated(activity, mAppName);
                // Exceptions are caught here as well as inside updateActivityCounts, so nothing
                // escapes into the lifecycle dispatch.
                try {
                    ActivityMonitor.updateActivityCounts(activity, rules);
                } catch (Throwable th) {
                    Logger2.e(TAG, Log2.stackTraceToString(th));
                }
            }
        });
    }

    public static void updateActivityCounts(Activity activity, @NonNull List<MonitorConfig.MonitorRule> rules) {
        try {
            for (MonitorConfig.MonitorRule rule : rules) {
                if (rule == null) {
                    continue;
                }
                // An empty name means the rule did not match, and the count is touched only when a
                // rule yields a non-empty name.
                String name = "";
                if (TextUtils.equals(activity.getClass().getName(), rule.className)) {
                    name = rule.className;
                } else if (!TextUtils.isEmpty(rule.fieldName) && activity.getClass().getName().startsWith(rule.className)) {
                    name = getFieldClassName(activity, rule.fieldName);
                }
                if (!TextUtils.isEmpty(name)) {
                    // The stored count is read with a default of 0 and increased by one, so the
                    // first match of a name stores 1.
                    int existing = CounterUtils.getCount(StringDecoder.o00o0Oo(new byte[]{}, 173), name, 0) + 1;
                    CounterUtils.setCount(StringDecoder.o00o0Oo(new byte[]{}, 65), name, existing);
                    Logger2.d(TAG, new StringBuilder(StringDecoder.o00o0Oo(new byte[]{}, 231)).append(name).append(StringDecoder.o00o0Oo(new byte[]{}, 74)).append(existing).toString());
                }
            }
        } catch (Throwable th) {
            // Any exception, such as startsWith receiving a null className, ends the whole loop,
            // so rules after the failing one are not checked for this activity.
            Logger2.e(TAG, new StringBuilder(StringDecoder.o00o0Oo(new byte[]{}, 216)).append(Log2.stackTraceToString(th)).toString());
        }
    }

    /**
     * Returns "" when fieldName is empty or the field reads as null; the caller treats that as no
     * match.
     */
    private static String getFieldClassName(Object obj, String fieldName) {
        if (!TextUtils.isEmpty(fieldName)) {
            Object value = ReflectUtils.getField(obj, fieldName);
            if (value != null) {
                return value.getClass().getName();
            }
        }

        return "";
    }
}
