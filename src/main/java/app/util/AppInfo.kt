/*
 * Reads app details through the package manager and a shell command. getVersionName calls a method
 * found by reflection on the package manager's class, passing the package name, and
 * isTargetManufacturer compares the lowercased command output with two fixed values.
 */
package app.util

import app.ui.base2.AppProvider
import app.signing.ShellCommand
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.util.Locale

object AppInfo {
    fun getVersionName(): String {
        var versionName = ""
        try {
            val packageManager = AppProvider.application.packageManager
            // Reflector keeps its target class in shared state, so setTargetClass and call are
            // chained in one expression here.
            val value: Any? = Reflector.setTargetClass(packageManager.javaClass)
                .call<Any>(
                    packageManager,
                    StringDecoder.decode(byteArrayOf(), 99),
                    arrayOf<Any>(AppProvider.application.packageName)
                )
            // A null or non-String result, like any exception, leaves the empty string.
            val name = value as? String
            if (name != null) {
                versionName = name
            }
        } catch (e: Exception) {
            // Falls back to an empty string
        }
        return versionName
    }

    val isTargetManufacturer: Boolean
        get() {
            val manufacturer = ShellCommand.runCommand(Base64Decryptor.decrypt(byteArrayOf(), 172))
                .lowercase(Locale.getDefault())

            if (manufacturer == Base64Decryptor.decrypt(byteArrayOf(), 103) ||
                manufacturer == StringDecoder.decode(byteArrayOf(), 255)
            ) {
                return true
            }

            return false
        }
}
