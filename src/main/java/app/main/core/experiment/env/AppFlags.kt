package app.main.core.experiment.env

import app.data.binding.SdkManager
import app.device.check.DeviceCheck

/** The build's flags: debuggable or not, and its version name. */
object AppFlags {
    val isDebug: Boolean get() = DeviceCheck.isDebugFlag()

    val version: String get() = SdkManager.requireAppInfo().getAppVersion()
}
