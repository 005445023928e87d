// Stand-in for the attribution SDK's logger (to logcat).
package lib.solarsdk.internal.core.log.impl;

import android.util.Log;

public final class SolarLogger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
