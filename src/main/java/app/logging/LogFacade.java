/*
 * Writes a message through Log2 only when Log2 says the tag is loggable at the given level:
 * verbose checks lead to infoTagged and warning checks to warnDeprecated.
 */
package app.logging;

import android.util.Log;

import app.log2.Log2;

public final class LogFacade {

    public static void logVerbose(String tag, String msg) {
        if (Log2.isLoggable(tag, Log.VERBOSE)) {
            Log2.infoTagged(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (Log2.isLoggable(tag, Log.WARN)) {
            Log2.warnDeprecated(tag, msg);
        }
    }
}
