// Stand-in for the Pangle plug-in framework's logger: writes to the Android log; an error report stays on the machine.
package com.bytedance.pangle.log;

import android.util.Log;

public final class ZeusLogger {
    public static boolean isDebug() {
        return Log.isLoggable("Zeus", Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }

    public static void errReport(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errReport(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
