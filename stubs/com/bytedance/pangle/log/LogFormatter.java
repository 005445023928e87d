// Stand-in for the Pangle plug-in framework's report-value formatter: a value as text, a duration in milliseconds.
package com.bytedance.pangle.log;

import android.util.Log;

public final class LogFormatter {
    public static String format(Object value) {
        return value instanceof Throwable ? Log.getStackTraceString((Throwable) value) : String.valueOf(value);
    }

    public static String formatDuration(long millis) {
        return String.valueOf(millis);
    }
}
