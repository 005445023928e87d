package app.logging;

import app.log2.Log2;

/**
 * Formatting logger: a message is formatted with its arguments and handed to the {@link Log2} logger.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String format, Object... args) {
        Log2.getInstance().debugFormat(format, args);
    }

    public static void warn(String message) {
        Log2.getInstance().warn(message);
    }
}
