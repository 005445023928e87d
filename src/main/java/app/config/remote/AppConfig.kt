package app.config.remote

import ad.config.model.AdController
import ad.config.model.ItemGroup
import ad.config.model.NoticeMessage
import ad.config.model.RemoteAdConfig
import ad.config.model.RemoteConfig
import ad.config.model.WkConfig
import ad.config.model.SdkConfig
import app.main.core.feature.config.model.AdSlots
import app.main.core.feature.config.model.RecordList
import app.main.core.feature.config.model.ServerInfo
import app.main.core.feature.config.model.SplashSettings
import app.common.util.GsonUtils
import app.sync.api.AppViewModels

/** The app's remote config as the config server answers it: the tabs' SDK settings and the key/value switches. */
class AppConfig {
    var sdkConfig: SdkConfig? = null

    var configMap: Map<String, String>? = null

    // The parts the debug info page lists
    var adConfig: RemoteAdConfig? = null
    var adSlots: AdSlots? = null
    var splash: SplashSettings? = null
    var records: RecordList? = null
    var entries: List<String>? = null
    var server: ServerInfo? = null
    var baiduConfig: AdController? = null
    var itemGroup: ItemGroup? = null
    var remoteConfig: RemoteConfig? = null
    var noticeMessages: List<NoticeMessage>? = null
    var wkConfig: WkConfig? = null

    val isEnabled: Boolean get() = isValid()

    /** A config is usable once it holds its switches. */
    fun isValid(): Boolean = !configMap.isNullOrEmpty()

    companion object {
        /** The config response held now, as JSON; "" while none has come. */
        @JvmStatic
        fun loadConfigJson(): String = AppViewModels.getInstance().userList?.let { GsonUtils.toJson2(it) } ?: ""
    }
}
