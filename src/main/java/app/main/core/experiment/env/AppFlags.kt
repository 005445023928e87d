package app.main.core.experiment.env

import app.data.binding.SdkManager
import app.ui.base2.AppProvider
import android.content.pm.ApplicationInfo

/** The build's flags: debuggable or not, and its version name. */
object AppFlags {
    val isDebug: Boolean
        get() = AppProvider.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    val version: String get() = SdkManager.requireAppInfo().getAppVersion()
}
