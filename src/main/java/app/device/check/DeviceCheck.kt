package app.device.check

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import app.ui.base2.AppProvider

/** Checks on the device and the build the app runs on. */
object DeviceCheck {

    /** Whether the app is a debuggable build. */
    @JvmStatic
    fun isDebugFlag(): Boolean =
        AppProvider.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** Whether the device is an emulator (generic build, emulator hardware or model). */
    @JvmStatic
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
                Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
                Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")

    /** Whether the device can show a live wallpaper. */
    @JvmStatic
    fun isSupported(): Boolean =
        AppProvider.application.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)
}
