// Stand-in for the attribution SDK's log printer (to logcat).
package sdk.common.log.impl.printer;

import android.util.Log;

public final class LogPrinter {
    public static final LogPrinter INSTANCE = new LogPrinter();

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
