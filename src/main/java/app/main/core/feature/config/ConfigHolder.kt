package app.main.core.feature.config

import app.config.remote.AppConfig
import app.config.remote.RemoteConfig

/** The app config held now: the config server's last answer, or null while none has come. */
object ConfigHolder {
    fun current(): AppConfig? = RemoteConfig.snapshot
}
