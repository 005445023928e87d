// Stand-in for the attribution SDK's console log (to logcat).
package sdk.logging.core.impl.output.console;

import android.util.Log;

public final class ConsoleLog {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
