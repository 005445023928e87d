package app.remote.config.source.holder

import app.base.deviceinfo.XmlConfig
import app.config.remote2.RemoteConfig
import app.config4.ActivityHolder

/** What the sync reads: the remote ad config (the one [ActivityHolder] loads) and the XML settings beside it. */
class ConfigHolder private constructor() {

    val config: RemoteConfig?
        get() = ActivityHolder.getInstance().remoteConfig

    /** The settings XML; its asset name is a hidden string, so it is set by whoever reads it. */
    var xmlReader: XmlConfig? = null

    companion object {
        private val instance = ConfigHolder()

        @JvmStatic
        fun getInstance(): ConfigHolder = instance
    }
}
