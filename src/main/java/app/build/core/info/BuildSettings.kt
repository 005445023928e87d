package app.build.core.info

import app.data.binding.SdkManager

/** What this build runs as: the device id and the process it runs in. */
object BuildSettings {
    object Values {
        val DEVICE_ID: String get() = SdkManager.getDeviceId()
        val PROCESS_INFO: String get() = SdkManager.getCurrentProcessName()
    }
}
