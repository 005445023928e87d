/*
 * Sends widget analytics events, with one static method per event. Each method builds a string map
 * of parameters and hands it to the shared Analytics instance, and sends nothing when that
 * instance is null. Most attach a "1"/"0" flag for whether a wallpaper is present. Launch-success
 * reports are also throttled through a static timestamp, and they bump a persisted show counter in
 * KvStore.
 */
package sdk.widget.alarm;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import sdk.base.device.common.event.Analytics;
import app.device.util.KvStore;
import app.device.util.Logger2;
import sdk.widget.core.AppConfigData;
import sdk.widget.core.WallpaperUtils;
import sdk.widget.core.WidgetAppConfig;

public  class WidgetStatsReporter {
    /**
     * Time in ms of the last accepted launch-success report; it starts at 0, so the first call
     * passes the 5 s check.
     */
    public static long lastLaunchTime = 0;

    public static void reportLaunchSuccess(Context context, String actionType, String launchType, String showType, String time_end) {
        long currentTime = System.currentTimeMillis();
        // Reports within 5000 ms of the last accepted one are dropped without moving the
        // timestamp; for example, calls at 10000, 13000 and 15000 ms send the first and third.
        if (currentTime - lastLaunchTime < 5000) {
            AppConfigData appConfigData = WidgetAppConfig.appConfig;
            Logger2.debugMessageChecked("WidgetManager", "" + "addTWLaunactivitySuccess too fast 5000");
            return;
        }
        lastLaunchTime = currentTime;
        Analytics analyticsInstance = Analytics.instance;
        if (analyticsInstance != null) {
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("actionType", actionType);
            eventParams.put("launchType", launchType);
            // startType is added only when non-empty, whereas reportAnimationEnd always puts it.
            if (!TextUtils.isEmpty(time_end)) {
                eventParams.put("startType", time_end);
            }
            eventParams.put("showStyle", showType);
            eventParams.put("hasWallper", WallpaperUtils.hasWallpaper(context) ? "1" : "0");
            Analytics.instance.trackEvent(context, "$TW_launch_activity_success", eventParams);
        }
        // The persisted widget_show_max counter grows by one for these four launch types only; it
        // counts even when Analytics is null, but not for throttled calls.
        if (!TextUtils.isEmpty(launchType) &&
                ("penddingIntent".equals(launchType)
                        || "wapper_launch".equals(launchType)
                        || "direct_launch".equals(launchType)
                        || "jump_launch".equals(launchType))) {
            AppConfigData appConfigData2 = WidgetAppConfig.appConfig;
            KvStore.putInt("widget_show_max", KvStore.getInt("widget_show_max", 0) + 1);
        }
    }

    public static void reportBehavior(Context context, String actionType) {
        Analytics analyticsInstance = Analytics.instance;
        if (analyticsInstance != null) {
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("actionType", actionType);
            eventParams.put("hasWallper", WallpaperUtils.hasWallpaper(context) ? "1" : "0");
            Analytics.instance.trackEvent(context, "$TW_Behaivor", eventParams);
        }
    }

    public static void reportAddWidget(Context context, String actionType, String widgetId) {
        Analytics analyticsInstance = Analytics.instance;
        if (analyticsInstance != null) {
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("actionType", actionType);
            eventParams.put("showStyle", "widget");
            eventParams.put("widgetID", widgetId);
            eventParams.put("hasWallper", WallpaperUtils.hasWallpaper(context) ? "1" : "0");
            Analytics.instance.trackEvent(context, "$TW_add_widget", eventParams);
        }
    }

    /**
     * Uses snake_case keys and sends the numeric id as its decimal string, e.g. 7 becomes "7"; the
     * provider passes 7 for a received broadcast and 8 for a deletion.
     */
    public static void reportWidgetTrigger(Context context, String triggerAction, int triggerId) {
        Analytics analyticsInstance = Analytics.instance;
        if (analyticsInstance != null) {
            HashMap eventParams = new HashMap();
            eventParams.put("action_type", triggerAction);
            eventParams.put("flag", triggerId + "");
            Analytics.instance.trackEvent(context, "sdk_widget_trigger", eventParams);
        }
    }

    public static void reportAnimationEnd(Context context, String actionType, String launchType, String showType, String time_end) {
        Analytics analyticsInstance = Analytics.instance;
        if (analyticsInstance != null) {
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("actionType", actionType);
            eventParams.put("launchType", launchType);
            eventParams.put("startType", time_end);
            eventParams.put("showStyle", showType);
            eventParams.put("hasWallper", WallpaperUtils.hasWallpaper(context) ? "1" : "0");
            Analytics.instance.trackEvent(context, "$TW_Mid_AnimationEnd", eventParams);
        }
    }

    /**
     * Carries failName in place of showStyle and has no wallpaper flag.
     */
    public static void reportShowFail(Context context, String actionType, String launchType, String failType) {
        Analytics analyticsInstance = Analytics.instance;
        if (analyticsInstance != null) {
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("actionType", actionType);
            eventParams.put("launchType", launchType);
            eventParams.put("failName", failType);
            Analytics.instance.trackEvent(context, "$TW_show_fail", eventParams);
        }
    }

    /**
     * Takes showType before launchType, the reverse of reportLaunchSuccess and reportAnimationEnd,
     * so callers must match this order.
     */
    public static void reportShowSuccess(Context context, String actionType, String showType, String launchType) {
        Analytics analyticsInstance = Analytics.instance;
        if (analyticsInstance != null) {
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("actionType", actionType);
            eventParams.put("showStyle", showType);
            eventParams.put("launchType", launchType);
            eventParams.put("hasWallper", WallpaperUtils.hasWallpaper(context) ? "1" : "0");
            Analytics.instance.trackEvent(context, "$TW_show_success", eventParams);
        }
    }
}
