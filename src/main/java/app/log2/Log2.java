/*
 * Static logging facade that hands each call to a Logger2, which forwards it to an app.log.Logger2
 * delegate created through TaggedLogger. Calls without a tag use one shared default Logger2, which
 * getInstance creates on first use through init and setLogger can replace. Calls with a tag go
 * through getLogger, which keeps one Logger2 per trimmed tag in the instances map and caches
 * trimmed tags in trimmedTags. The many entry points differ mainly in which Logger2 method they
 * reach, and each message method of Logger2 ends in one of the delegate's verbose, debug, info,
 * warn or error methods.
 */
package app.log2;

import android.content.Intent;
import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.log.TaggedLogger;
import app.strings.codec.base64.Base64Decryptor;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public class Log2 {
    /**
     * Default logger for untagged calls; it stays null until getInstance, init or setLogger
     * assigns it.
     */
    private static Logger2 instance;
    /**
     * One Logger2 per trimmed tag, filled by getLogger; Log2 never removes entries, so the map
     * grows with the number of distinct tags.
     */
    private static HashMap<String, Logger2> instances = new HashMap<>(32);
    /**
     * Maps each raw tag to its trimmed form so repeated tags skip String.trim, e.g. " net " maps
     * to "net".
     */
    private static HashMap<String, String> trimmedTags = new HashMap<>(32);

    private Log2() {
    }

    public static void debug(String tag) {
        getInstance().debugMessage(tag);
    }

    public static int debugTagged(String tag, String msg) {
        // The decoded string is the format and the tag and message are its arguments; the
        // formatted text goes through debugFormat, debugMessage and logAlert to the delegate's
        // verbose method with an empty logger name, and 0 is returned.
        getInstance().debugFormat(StringDecoder.decodeString(new byte[0], 254), tag, msg);
        return 0;
    }

    @Deprecated
    public static int printLine(String tag, String msg) {
        getInstance().debugFormat(StringDecoder.decodeString(new byte[0], 228), tag, msg);
        return 0;
    }

    public static int severe(String tag, String text, Throwable exception) {
        // Only the exception's toString is appended after a newline, not its stack trace;
        // infoFormat also ends in the delegate's verbose method.
        getInstance().infoFormat(Base64Decryptor.decodeString(new byte[0], 55), tag, text + "\n" + exception);
        return 0;
    }

    public static int logLevel(int level, String tag, String msg) {
        // logStub ignores its arguments, so this logs nothing and returns 0.
        return logStub(0, level, tag, msg);
    }

    public static int logStub(int log, int level, String tag, String msg) {
        return 0;
    }

    public static boolean isLoggable(String tag, int level) {
        return true;
    }

    public static int error(String tag, String text, Throwable exception) {
        // errorFormat follows the same path as the other format methods and ends in the delegate's
        // verbose method.
        getInstance().errorFormat(StringDecoder.decodeString(new byte[0], 229), tag, text + "\n" + exception);
        return 0;
    }

    public static int warn(String tag, String text, Throwable exception) {
        getInstance().warnFormat(Base64Decryptor.decodeString(new byte[0], 245), tag, text + "\n" + exception);
        return 0;
    }

    // Returns an empty string when the cause chain contains an UnknownHostException.
    public static String stackTraceToString(Throwable exception) {
        if (exception == null) {
            return "";
        }
        Throwable cause = exception;
        while (true) {
            // Walks the cause chain until it runs out; the outer exception is kept for printing
            // below.
            if (cause == null) {
                break;
            } else if (cause instanceof UnknownHostException) {
                return "";
            } else {
                cause = cause.getCause();
            }
        }
        // Prints the whole trace of the outer exception, causes included, into an in-memory
        // writer; the flush makes sure all text has reached the StringWriter before it is read.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static void info(String text) {
        // Logger2.info reaches the delegate's warn method through infoTagged and logFull, with an
        // empty logger name.
        getInstance().info(text);
    }

    @Deprecated
    public static int traceTagged(String tag, String msg) {
        getInstance().errorFormat(StringDecoder.decodeString(new byte[0], 65), tag, msg);
        return 0;
    }

    public static int errorThrowable(String tag, Throwable exception) {
        // logFull passes the decoded string as the logger name together with the Throwable itself,
        // so the delegate receives the exception object at warn level rather than its text.
        getInstance().logFull(Base64Decryptor.decodeString(new byte[0], 196), tag, exception);
        return 0;
    }

    @Deprecated
    public static int warnDeprecated(String tag, String msg) {
        getInstance().warnFormat(StringDecoder.decodeString(new byte[0], 180), tag, msg);
        return 0;
    }

    public static void alert(String text) {
        // traceMessage goes through trace and logError to the delegate's info method.
        getInstance().traceMessage(text);
    }

    public static void fatal(String text) {
        // warnMessage goes through error and fatalThrowable to the delegate's debug method.
        getInstance().warnMessage(text);
    }

    public static void trace(String text) {
        // Logger2.debug goes through warn and logWarnThrowable to the delegate's error method.
        getInstance().debug(text);
    }

    @Deprecated
    public static int verboseTagged(String tag, String msg) {
        getInstance().infoFormat(StringDecoder.decodeString(new byte[0], 182), tag, msg);
        return 0;
    }

    public static int verbose(String tag, String text, Throwable exception) {
        getInstance().warnFormat(StringDecoder.decodeString(new byte[0], 191), tag, text + "\n" + exception);
        return 0;
    }

    @Deprecated
    public static int infoTagged(String tag, String msg) {
        getInstance().traceFormat(StringDecoder.decodeString(new byte[0], 233), tag, msg);
        return 0;
    }

    public static void exception(Throwable exception, String format, Object... args) {
        // The text comes from String.format, so a format that does not match args throws there;
        // the delegate's error method then gets the text and the exception with an empty logger
        // name.
        getInstance().exceptionFormat(exception, format, args);
    }

    public static int warnTagged(String tag, String text, Throwable exception) {
        getInstance().traceFormat(StringDecoder.decodeString(new byte[0], 107), tag, text + "\n" + exception);
        return 0;
    }

    public static int wtf(String tag, String text, Throwable exception) {
        getInstance().warnFormat(StringDecoder.decodeString(new byte[0], 85), tag, text + "\n" + exception);
        return 0;
    }

    public static Logger2 tag(String tag) {
        // Same as getLogger: callers whose tags trim to the same string share one Logger2.
        return getLogger(tag);
    }

    public static Logger2 logForClass(String tag) {
        return getLogger(tag);
    }

    public static void d(String text) {
        getInstance().debug(text);
    }

    public static void d(String tag, String msg) {
        // The tag only selects the Logger2; the delegate call itself gets an empty logger name.
        getLogger(tag).debug(msg);
    }

    public static void v(String tag, String msg) {
        // Passes the raw, untrimmed tag on as the logger name to the delegate's verbose method.
        getLogger(tag).logTrace(tag, msg, null);
    }

    public static void i(String tag, String msg) {
        getLogger(tag).info(msg);
    }

    public static void info(String tag, String msg) {
        getLogger(tag).info(msg);
    }

    public static void debug(String tag, String msg) {
        getLogger(tag).debug(msg);
    }

    public static void debug(String tag, String msg, String detail) {
        // detail is appended straight after msg with no separator.
        getLogger(tag).debug(msg + detail);
    }

    public static void debugMessage(String tag, String msg) {
        getLogger(tag).debugMessage(msg);
    }

    public static void debugMessageAlt(String tag, String msg) {
        getLogger(tag).debug(msg);
    }

    public static void debugMessageChecked(String tag, String msg) {
        getLogger(tag).debug(msg);
    }

    public static void print(String tag, String msg) {
        getLogger(tag).debug(msg);
    }

    public static void printLine(String text) {
        getInstance().debug(text);
    }

    public static void printMessage(String text) {
        getInstance().debug(text);
    }

    public static void log(String text) {
        getInstance().debug(text);
    }

    public static void log(String tag, String msg) {
        getLogger(tag).debug(msg);
    }

    public static void log(Object owner, String tag, String msg) {
        // owner is ignored.
        getLogger(tag).debug(msg);
    }

    public static void logWithTag(String tag, String msg) {
        getLogger(tag).debug(msg);
    }

    public static void warnMessage(String tag, String msg) {
        // The tag both selects the Logger2 and becomes the logger name for the delegate's error
        // method.
        getLogger(tag).warn(tag, msg);
    }

    public static void logError(String tag, String msg) {
        // Reaches the delegate's debug method through Logger2.error and fatalThrowable, with the
        // tag as the logger name.
        getLogger(tag).error(tag, msg);
    }

    public static void error(String text) {
        getInstance().warnMessage(text);
    }

    public static void es2(String text) {
        getInstance().warnMessage(text);
    }

    public static void e(String text) {
        getInstance().warnMessage(text);
    }

    public static void left(String tag, String msg) {
        getLogger(tag).debug(msg);
    }

    public static void right(String text) {
        getInstance().debug(text);
    }

    public static void report(Throwable exception, String text) {
        // text is used as a format string with no arguments, so a lone percent sign in it makes
        // String.format throw.
        getInstance().exceptionFormat(exception, text);
    }

    public static void logThrowable(Throwable exception, String text) {
        getInstance().exceptionFormat(exception, text);
    }

    public static String trimTag(String tag) {
        String trim;
        // Null and empty tags both map to an empty string without touching the cache.
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        String trimmed = trimmedTags.get(tag);
        // The cache is read without locking; an empty cached value counts as a miss, so a blank
        // tag such as "  " is trimmed and stored again on every call.
        if (!TextUtils.isEmpty(trimmed)) {
            return trimmed;
        }
        // Only the write happens under the map's lock.
        synchronized (trimmedTags) {
            trim = tag.trim();
            trimmedTags.put(tag, trim);
        }
        return trim;
    }

    public static Logger2 forTag(String tag) {
        return getLogger(tag);
    }

    public static Logger2 getLogger(String tag) {
        Logger2 value;
        // Keying by the trimmed tag makes "net" and " net " share one Logger2, and a null tag uses
        // the empty key.
        String trimmedKey = trimTag(tag);
        Logger2 result = instances.get(trimmedKey);
        if (result != null) {
            return result;
        }
        synchronized (instances) {
            // Checked again under the lock so that two threads asking for the same new tag get one
            // Logger2 and only one is stored.
            result = instances.get(trimmedKey);
            if (result != null) {
                value = result;
            } else {
                value = new Logger2(trimmedKey);
                instances.put(trimmedKey, value);
            }
        }
        return value;
    }

    public static Logger2 getInstance() {
        if (instance == null) {
            // The null check runs outside any lock; init checks again inside its lock before
            // creating the default from a decoded tag.
            init(StringDecoder.decodeString(new byte[0], 89));
        }
        return instance;
    }

    public static synchronized void init(String tag) {
        synchronized (Log2.class) {
            String trimmedKey = trimTag(tag);
            // Replaces the default only when none exists, or when the trimmed tag is non-empty and
            // differs; e.g. with a default tagged "a", init(" b ") creates a Logger2 for "b",
            // while init("a") or init("  ") keeps the current one.
            if (instance == null || (!Logger2.getTag(instance).equals(trimmedKey) && !TextUtils.isEmpty(trimmedKey))) {
                instance = new Logger2(trimmedKey);
            }
        }
    }

    public static synchronized void setLogger(Logger2 logger2) {
        synchronized (Log2.class) {
            // A null argument is ignored, so this can never clear the default.
            if (logger2 != null) {
                instance = logger2;
            }
        }
    }

    /** Receives the result of an activity started through app.activityresult.ResultRequest. */
    public interface debugWithObject {
        void onResult(int resultCode, Intent data);
    }

    public static class Logger2 {
        /**
         * All output of this logger goes through this delegate, created once per Logger2 from its
         * tag.
         */
        private final app.log.Logger2 delegate;
        private final String tag;

        public Logger2() {
            // Uses an empty tag; a Logger2 built this way is not put in the instances map.
            this("");
        }

        private Logger2(String tag) {
            this.tag = tag;
            this.delegate = TaggedLogger.getInstance().createTag(tag);
        }

        public static void debug(String tag, String text) {
            Log2.getLogger(tag).debug(text);
        }

        public static void debug(Object owner, String tag, String text) {
            Log2.getLogger(tag).debug(text);
        }

        public static void log(Object owner, String tag, String text) {
            Log2.getLogger(tag).debug(text);
        }

        public void setEnabled(boolean enabled) {
            // Acts through TaggedLogger.get() rather than through this logger's delegate.
            TaggedLogger.get().setEnabled(enabled);
        }

        public Logger2 getLogger(String tag) {
            // Ignores this instance and returns the shared per-tag Logger2 from Log2.
            return Log2.getLogger(tag);
        }

        public static String getTag(Logger2 instance) {
            return instance.tag;
        }

        public void logAlert(String tag, String text) {
            logTrace(tag, text, null);
        }

        public void warnMessage(String text) {
            error("", text);
        }

        public void errorFormat(String format, Object... args) {
            // Like every format method except exceptionFormat, it formats the text and ends in
            // logAlert, logTrace and the delegate's verbose method with an empty logger name.
            debugMessage(String.format(format, args));
        }

        public void debugMessage(String text) {
            logAlert("", text);
        }

        public void infoFormat(String format, Object... args) {
            debugMessage(String.format(format, args));
        }

        public void exceptionFormat(Throwable exception, String format, Object... args) {
            String text = String.format(format, args);
            this.delegate.error("", text, exception);
        }

        public void traceFormat(String format, Object... args) {
            debugMessage(String.format(format, args));
        }

        public void logError(String logger, String text, Throwable exception) {
            this.delegate.info(logger, text, exception);
        }

        public void warn(String text) {
            warn("", text);
        }

        public void error(String text) {
            error("", text);
        }

        public void warn(String tag, String text) {
            logWarnThrowable(tag, text, null);
        }

        public void warnFormat(String format, Object... args) {
            debugMessage(String.format(format, args));
        }

        public void infoTagged(String tag, String text) {
            logFull(tag, text, null);
        }

        /**
         * Each throwable method maps to one delegate level: logWarnThrowable to error, logFull to
         * warn, logError to info, logTrace to verbose and fatalThrowable to debug; the shorter
         * methods all funnel into these.
         */
        public void logWarnThrowable(String tag, String text, Throwable exception) {
            this.delegate.error(tag, text, exception);
        }

        public void logFull(String logger, String text, Throwable exception) {
            this.delegate.warn(logger, text, exception);
        }

        public void trace(String tag, String text) {
            logError(tag, text, null);
        }

        public void error(String tag, String text) {
            fatalThrowable(tag, text, null);
        }

        public void debug(String text) {
            warn("", text);
        }

        public void info(String text) {
            infoTagged("", text);
        }

        public void traceMessage(String text) {
            trace("", text);
        }

        public void logMessage(String text) {
            debug(text);
        }

        public void debugFormat(String format, Object... args) {
            debugMessage(String.format(format, args));
        }

        public void logTrace(String logger, String text, Throwable exception) {
            this.delegate.verbose(logger, text, exception);
        }

        public void fatalThrowable(String tag, String text, Throwable exception) {
            this.delegate.debug(tag, text, exception);
        }
    }
}
