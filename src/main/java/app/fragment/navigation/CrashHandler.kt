/*
 * Installs a process-wide handler for uncaught exceptions. On a crash it appends device details
 * and the stack trace to a timestamped file, reports the throwable through Log2, passes it to
 * whichever handler was registered before, and then ends the process. install must run before any
 * crash for the rest to take effect. It saves the previous default handler in shared state that
 * the crash lambda later reads. writeCrashLog takes its header from buildDeviceInfo, and both read
 * the application from AppProvider.
 */
package app.fragment.navigation

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import app.ui.base2.AppProvider
import app.weather.model2.WeatherTimeUtils as ActionType
import app.log2.Log2
import com.qds.h.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Uncaught exception handler: writes one crash file with device info and the
 * stack trace, reports the error, hands it on to the previous handler and
 * then kills the process.
 */
object CrashHandler {

    private val logTag: String = Base64Decryptor.decodeString(byteArrayOf(), 185)

    /**
     * Handler that was the default before install ran. It is null if none existed, in which case
     * the crash is only written, reported and the process killed.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Guards install so that a second call cannot replace defaultHandler with this object's own
     * handler, which would make the crash path call itself.
     */
    private var installed = false

    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, ex ->
        try {
            writeCrashLog(thread, ex)
            // Reporting failures are swallowed here so they cannot stop the hand-off to the
            // previous handler.
            try {
                Log2.exception(ex, Base64Decryptor.decodeString(byteArrayOf(), 124))
            } catch (ignored: Exception) {
                // Ignore.
            }
            defaultHandler?.uncaughtException(thread, ex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when writing, reporting or the previous handler throws an Exception, so the
        // process never outlives a crash that reaches this handler.
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    private fun buildDeviceInfo(): String {
        val app = AppProvider.getApplication()
        // Package lookup failures propagate to the catch in writeCrashLog, which ends the write
        // and makes it return false.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
        val builder = StringBuilder().apply {
            append(StringDecoder.decodeString(byteArrayOf(), 255))
            append(Build.MODEL)
            append(StringDecoder.decodeString(byteArrayOf(), 153))
            append(Base64Decryptor.decodeString(byteArrayOf(), 52))
            append(Build.MANUFACTURER)
            append(StringDecoder.decodeString(byteArrayOf(), 196))
            append(Base64Decryptor.decodeString(byteArrayOf(), 229))
            append(Build.VERSION.RELEASE)
            append(Base64Decryptor.decodeString(byteArrayOf(), 61))
            append(Build.VERSION.SDK_INT)
            append(StringDecoder.decodeString(byteArrayOf(), 39))
            append(StringDecoder.decodeString(byteArrayOf(), 89))
            append(info.versionCode)
            append(StringDecoder.decodeString(byteArrayOf(), 60))
            append(StringDecoder.decodeString(byteArrayOf(), 114))
            append(info.versionName)
            append(StringDecoder.decodeString(byteArrayOf(), 3))
            append(StringDecoder.decodeString(byteArrayOf(), 216))
            append(
                ActionType.formatDate(
                    Date(),
                    StringDecoder.decodeString(byteArrayOf(), 206),
                )
            )
        }
        return StringBuilderHelper.appendAndBuild(byteArrayOf(), 110, builder)
    }

    private fun writeCrashLog(thread: Thread, ex: Throwable): Boolean {
        val ctx = AppProvider.getApplication()
        // Uses the app-specific external files directory when the external storage state matches
        // the decoded value or the storage is built in. Otherwise it uses internal storage.
        val crashDir =
            if (
                StringDecoder.decodeString(byteArrayOf(), 55) ==
                    Environment.getExternalStorageState() ||
                    !Environment.isExternalStorageRemovable()
            ) {
                File(ctx.getExternalFilesDir(""), Base64Decryptor.decodeString(byteArrayOf(), 183))
            } else {
                File(ctx.filesDir, StringDecoder.decodeString(byteArrayOf(), 183))
            }
        if (!crashDir.exists()) {
            crashDir.mkdirs()
        }

        val timestamp = SimpleDateFormat(
            Base64Decryptor.decodeString(byteArrayOf(), 227),
            Locale.getDefault(),
        ).format(Date())

        val nameBuilder = StringBuilder()
        StringBuilderHelper.appendDecodedWithValue(byteArrayOf(), 142, nameBuilder, timestamp)
        val fileName = StringBuilderHelper.appendSuffixAndBuild(byteArrayOf(), 248, nameBuilder)
        val file = File(crashDir, fileName)
        AppLog.logWarning(
            Base64Decryptor.decodeString(byteArrayOf(), 132),
            Base64Decryptor.decodeString(byteArrayOf(), 42) + file,
        )
        var bw: BufferedWriter? = null
        var pw: PrintWriter? = null
        try {
            // Opens the file in append mode, so a second crash with the same timestamped name adds
            // to the existing file instead of overwriting it.
            bw = BufferedWriter(FileWriter(file, true))
            pw = PrintWriter(bw)
            pw.print(buildDeviceInfo())
            ex.printStackTrace(pw)
            pw.write(StringDecoder.decodeString(byteArrayOf(), 35))
            // The finally block still runs before this value is returned, closing both writers.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bw?.close()
            pw?.close()
        }
        return false
    }

    /**
     * Call once, early, such as at application start; later calls return immediately without
     * touching the saved handler.
     */
    fun install() {
        if (installed) return
        installed = true
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }
}
