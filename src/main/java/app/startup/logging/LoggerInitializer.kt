/*
 * Startup task that, in the main process only, builds an XlogLogger, initializes it and installs
 * it as the printer behind the shared TaggedLogger. On termination it writes one final entry and
 * then closes the xlog appender. The trim-memory, foreground and create hooks do nothing.
 */
package app.startup.logging

import android.app.Application
import android.content.Context
import com.qds.h.StringDecoder
import com.tencent.mars.xlog.Log
import app.strings.codec.base64.Base64Decryptor
import app.init.startup.StartupPriority
import app.init.startup.StartupTask
import app.common.util.StoredValue
import app.log.TaggedLogger

class LoggerInitializer : StartupTask {
    override fun getPriority() = StartupPriority.PriorityLevels.value

    override fun onAttach(
        app: Application,
        context: Context,
        isMainProcess: Boolean,
    ) {
        // Other processes keep whatever printer TaggedLogger already has, and no xlog appender is
        // opened for them.
        if (!isMainProcess) {
            return
        }
        val xlogLogger = XlogLogger()
        xlogLogger.init()
        // init runs first so the appender is open before any message reaches this printer.
        TaggedLogger.getInstance().setPrinter(xlogLogger)
    }

    override fun onTerminate(application: Application) {
        StoredValue.logger.log(
            StringDecoder.decodeString(byteArrayOf(), 90),
            Base64Decryptor.decodeString(byteArrayOf(), 144),
        )
        // Closing comes after the log call so that last entry is still accepted by the appender.
        Log.appenderClose()
    }

    override fun onTrimMemory(
        app: Application,
        level: Int,
    ) {
    }

    override fun onForeground(
        app: Application,
        isMainProcess: Boolean,
    ) {
    }

    override fun onCreate(app: Application) {
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 177)
    }
}
