/*
 * Finds the current process name by trying three sources in turn, moving to the next only when one
 * gives an empty string: a reflective static call, a file read byte by byte, then the
 * ActivityManager's list of running processes. The first two catch every Throwable and return an
 * empty string instead. isMainProcess and isSubProcess compare the result with a package or main
 * process name. getProcessSuffix splits off the part after a colon.
 */
package app.common.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.io.FileInputStream

object ProcessUtils {

    private val presetText = StringDecoder.decodeString(
        byteArrayOf(), 52
    )

    /**
     * Decodes the bytes read from a file at a decoded path as UTF-8; any failure prints the stack
     * trace and returns an empty string.
     */
    private fun readProcessNameFromFile(): String {
        var result = ""
        var fis: FileInputStream? = null
        try {
            val path = Base64Decryptor.decodeString(
                byteArrayOf(), 37
            )
            fis = FileInputStream(path)
            val buffer = ByteArray(256)
            var len = 0
            var b: Int
            // Stops at the end of the stream or at the first zero byte
            while (fis!!.read().also { b = it } > 0) {
                buffer[len] = b.toByte()
                len++
            }
            val processName = String(buffer, 0, len, Charsets.UTF_8)
            result = processName
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            // The stream is closed whether reading succeeded or threw; a failing close is only
            // printed.
            try {
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Scans the running app processes for this process's pid; if several match, the last one wins,
     * and a null list or no match gives an empty string.
     */
    private fun getRunningProcessName(): String {
        val pid = android.os.Process.myPid()
        val context = AdPlugin.PairCallback.getContext()
        // the service name is hidden (reads empty) and names no service: then the service by its class
        val am = context
            .getSystemService(
                StringDecoder.decodeString(
                    byteArrayOf(), 218
                )
            )
                // When the name-based lookup yields no ActivityManager, the class-based lookup is
                // used and asserted non-null.
                as? ActivityManager ?: context.getSystemService(ActivityManager::class.java)!!
        val processInfoList = am.runningAppProcesses
        var name = ""
        if (processInfoList != null) {
            var matchedName: String? = null
            for (processInfo in processInfoList) {
                if (processInfo.pid == pid) {
                    matchedName = processInfo.processName
                }
            }
            if (matchedName != null) {
                name = matchedName
            }
        }
        return name
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getProcessNameReflectively(): String {
        try {
            val targetClass = Class.forName(
                StringDecoder.decodeString(
                    byteArrayOf(), 116
                ),
                false,
                Application::class.java.classLoader
            )
            val nameMethod = targetClass.getDeclaredMethod(
                StringDecoder.decodeString(
                    byteArrayOf(), 195
                )
            )
            nameMethod.isAccessible = true
            val invokeResult = nameMethod.invoke(null)
            if (invokeResult is String) {
                return invokeResult
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return ""
    }

    /**
     * Example: if the reflective call returns an empty string and the file read yields bytes, the
     * ActivityManager is never queried.
     */
    fun getCurrentProcessName(): String {
        var name = getProcessNameReflectively()
        if (name.isEmpty()) {
            name = readProcessNameFromFile()
            if (name.isEmpty()) {
                name = getRunningProcessName()
            }
        }
        return name
    }

    fun isMainProcess(context: Context): Boolean {
        // Only an exact match counts, so a name with a colon suffix after the package name is not
        // the main process.
        return getCurrentProcessName() == context.packageName
    }

    fun getMainProcessName(): String = AdPlugin.PairCallback.getContext().packageName

    fun isSubProcess(context: Context, mainProcessName: String): Boolean {
        return getCurrentProcessName() != mainProcessName
    }

    fun getProcessSuffix(processName: String): String {
        var suffix = ""
        if (processName.isEmpty()) return suffix
        val separatorIndex = processName.indexOf(':')
        // Example: "pkg:remote" gives "remote"; a name without a colon, or one whose colon is at
        // index 0, gives an empty string.
        if (separatorIndex > 0) {
            suffix = processName.substring(separatorIndex + 1)
        }
        return suffix
    }
}
