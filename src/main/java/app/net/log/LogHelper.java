package app.net.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogHelper {
    public LogHelper() {
        throw new UnsupportedOperationException();
    }

    // Priority 4 is logged as INFO, every other priority as WARNING.
    public static void log2(int priority, String tag, String msg) {
        Logger.getLogger(tag).log(priority != 4 ? Level.WARNING : Level.INFO, msg);
    }
}
