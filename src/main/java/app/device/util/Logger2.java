package app.device.util;

import app.log2.Log2;

/**
 * Static logging entry of the ad and device code: each call goes to the {@link Log2} logger of its tag.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void d(String tag, Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log2.forTag(tag).debug(builder.toString());
    }

    public static void debug(String tag, String msg) {
        Log2.forTag(tag).debug(msg);
    }

    public static void debugMessage(String tag, String msg) {
        Log2.forTag(tag).debugMessage(msg);
    }

    public static void debugMessageAlt(String tag, String msg) {
        Log2.forTag(tag).debug(msg);
    }

    public static void debugMessageChecked(String tag, String msg) {
        Log2.forTag(tag).debug(msg);
    }

    public static void logDebug(String tag, String msg) {
        Log2.forTag(tag).debug(msg);
    }

    public static void log(String tag, String msg) {
        Log2.forTag(tag).debug(msg);
    }

    public static void write(String key, String value) {
        Log2.forTag(key).debug(value);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable error) {
        Log2.forTag(tag).logTrace(tag, msg, error);
    }

    public static void traceMessage(String tag, String msg) {
        Log2.forTag(tag).traceMessage(msg);
    }

    public static void i(String tag, String msg) {
        Log2.forTag(tag).info(msg);
    }

    public static void info(String tag, String msg) {
        Log2.forTag(tag).info(msg);
    }

    public static void logInfo(String tag, String msg) {
        Log2.forTag(tag).info(msg);
    }

    public static void w(String tag, String msg) {
        Log2.forTag(tag).warn(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log2.forTag(tag).warn(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log2.forTag(tag).warn(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Log2.forTag(tag).warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log2.forTag(tag).error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable error) {
        Log2.forTag(tag).logWarnThrowable(tag, msg, error);
    }

    public static void error(String tag, String msg) {
        Log2.forTag(tag).error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable error) {
        Log2.forTag(tag).logWarnThrowable(tag, msg, error);
    }

    public static void errorMessage(String tag, String msg) {
        Log2.forTag(tag).error(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log2.forTag(tag).error(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable error) {
        Log2.forTag(tag).logWarnThrowable(tag, msg, error);
    }
}
