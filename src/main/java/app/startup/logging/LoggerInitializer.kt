package app.startup.logging

import android.app.Application
import android.content.Context
import com.qds.h.StringDecoder
import com.tencent.mars.xlog.Log
import app.strings.codec.base64.Base64Decryptor
import app.base.common.init.task.StartupPriorities
import app.init.startup.StartupTask
import app.common.util.StoredValue
import app.log.TaggedLogger

class LoggerInitializer : StartupTask {
    override val priority: Int
        get() = StartupPriorities.instance.defaultPriority()

    override fun onProcessStart(
        app: Application,
        context: Context,
        isMainProcess: Boolean,
    ) {
        if (!isMainProcess) {
            return
        }
        val xlogLogger = XlogLogger()
        xlogLogger.init()
        TaggedLogger.getInstance().setPrinter(xlogLogger)
    }

    override fun onTerminate(application: Application) {
        StoredValue.logger.log(
            StringDecoder.decodeString(byteArrayOf(), 90),
            Base64Decryptor.decodeString(byteArrayOf(), 144),
        )
        Log.appenderClose()
    }

    override fun onTrimMemory(
        app: Application,
        level: Int,
    ) {
    }

    override fun onProcessForeground(
        app: Application,
        isMainProcess: Boolean,
    ) {
    }

    override fun onAppStart(app: Application) {
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 177)
    }
}
