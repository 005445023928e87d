/*
 * A LogPrinter backed by Mars xlog. Constructing it loads two native libraries. init then opens
 * the xlog appender in a subdirectory of the cache directory, using TaggedLogger's prefix, and
 * adds an observer that flushes synchronously when the app goes to the background. println adds
 * the stack trace to the message when a throwable is given, then sends it to the xlog call for its
 * level.
 */
package app.startup.logging

import android.util.Log as AndroidLog
import com.qds.h.StringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import app.strings.codec.base64.Base64Decryptor
import app.databinding4.ActivityTracker
import app.common.util.AppContext
import app.log.LogPrinter
import app.log.TaggedLogger
import app.state.SingleEventObserver
import app.log2.Log2.stackTraceToString

class XlogLogger : LogPrinter {
    /**
     * The libraries load at construction, so they are present before configureXlog makes any Xlog
     * or Log call.
     */
    init {
        System.loadLibrary(Base64Decryptor.decodeString(byteArrayOf(), 89))
        System.loadLibrary(StringDecoder.decodeString(byteArrayOf(), 2))
    }

    private fun configureXlog() {
        val config: Xlog.XLogConfig = Xlog.XLogConfig()
        val appContext = AppContext.getContext()
        val externalCacheDir = appContext.externalCacheDir
        // fall back to the internal cache when external storage is unavailable
        val cacheDirectory = externalCacheDir ?: appContext.cacheDir
        val logDirectory = File(cacheDirectory, Base64Decryptor.decodeString(byteArrayOf(), 209))
        val prefix = TaggedLogger.getInstance().getPrefix()

        config.mode = 0
        config.level = 0
        config.logdir = logDirectory.absolutePath
        config.nameprefix = prefix
        config.compressmode = 0
        config.compresslevel = 0
        config.cachedir = ""
        config.cachedays = 0

        val logImp = Xlog()
        // keep log files for 10080 minutes (seven days)
        logImp.setMaxAliveTime(0L, 10080 * 60L)
        Log.setLogImp(logImp)
        // Console echo follows TaggedLogger's enabled flag as read at this moment.
        Log.setConsoleLogOpen(TaggedLogger.getInstance().isEnabled())
        // Only these six config values are handed to the appender, in this order.
        Log.appenderOpen(
            config.level,
            config.mode,
            config.cachedir,
            config.logdir,
            config.nameprefix,
            config.cachedays,
        )
    }

    fun init() {
        configureXlog()
        // observeForever has no lifecycle owner, and nothing here removes the observer, so each
        // init call adds another one for the life of the process.
        ActivityTracker.instance.foreground.observeForever(
            SingleEventObserver { isForeground ->
                // flush buffered entries once the app leaves the foreground
                if (!isForeground) {
                    Log.appenderFlushSync(false)
                }
            },
        )
    }

    override fun println(
        level: Int,
        tag: String,
        message: String,
        throwable: Throwable?,
    ) {
        // With a throwable, the separator string and the full stack trace are appended after the
        // original message.
        val defaultMessage =
            if (throwable != null) {
                val throwableString = stackTraceToString(throwable)
                message + Base64Decryptor.decodeString(byteArrayOf(), 14) + throwableString
            } else {
                message
            }
        // Levels not listed here, such as INFO or ASSERT, go to Log.i.
        when (level) {
            AndroidLog.DEBUG -> Log.d(tag, defaultMessage)
            AndroidLog.VERBOSE -> Log.v(tag, defaultMessage)
            AndroidLog.WARN -> Log.w(tag, defaultMessage)
            AndroidLog.ERROR -> Log.e(tag, defaultMessage)
            else -> Log.i(tag, defaultMessage)
        }
    }

    companion object {
        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 222)
    }
}
