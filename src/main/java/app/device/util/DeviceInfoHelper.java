package app.device.util;

import android.content.Context;
import android.util.DisplayMetrics;

import device.id.provider.SystemPropertyReader;

/**
 * Device facts the ad code sizes and reports with: the screen size and system properties.
 */
public final class DeviceInfoHelper {

    private DeviceInfoHelper() {
    }

    /** The screen width (first) and height (second) in pixels. */
    public static IntPair getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntPair(metrics.widthPixels, metrics.heightPixels);
    }

    /** The system property's value, "" when it is unset or can't be read. */
    public static String getSystemProperty(String key) {
        return SystemPropertyReader.getSystemProperty(key, "");
    }
}
