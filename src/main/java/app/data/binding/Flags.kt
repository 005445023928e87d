package app.data.binding

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug
import app.device.check.DeviceCheck

/** The checks the SDK tabs refuse to load under, and the code of the tab each check last refused. */
object Flags {
    var retryCount = 0
    var sampleRate = 0
    var timeout = 0

    /** A debuggable build of the app. */
    fun isEnabledFor(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** An emulator. */
    val isTestMode: Boolean get() = DeviceCheck.isEmulator()

    /** A debugger attached. */
    val isDebugMode: Boolean get() = Debug.isDebuggerConnected()
}
