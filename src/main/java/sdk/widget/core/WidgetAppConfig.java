package sdk.widget.core;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;

import com.widget.app.widget.RedPackWidget9;
import sdk.base.device.common.event.Analytics;

/**
 * The widget SDK's settings: the host's config, the activity a widget tap opens, event reporting.
 */
public class WidgetAppConfig {
    public static AppConfigData appConfig;
    /** Activity a widget tap opens; null opens the package's entry activity. */
    public static Class<?> targetClass;

    public static String findMainActivityName(Context context, String packageName) {
        return RedPackWidget9.findMainActivityName(context, packageName);
    }

    public static void reportEvent(Context context, String event, String extra) {
        if (Analytics.instance != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("extra", extra == null ? "" : extra);
            Analytics.instance.trackEvent(context, event, params);
        }
    }

    /** Keeps the given config as JSON under key, in the SDK's preferences. */
    public static void saveConfig(Context context, String key, Object config) {
        context.getSharedPreferences("widget_sdk", Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(config)).apply();
    }
}
