package ad.config.manager

import ad.config.model.RemoteAdConfig
import app.main.core.feature.config.ConfigHolder

/** The ad config in force: the ad part of the app config held now. */
class AdConfigManager private constructor() {
    val remoteAdConfig: RemoteAdConfig? get() = ConfigHolder.current()?.adConfig

    companion object {
        @JvmStatic
        val instance = AdConfigManager()
    }
}
