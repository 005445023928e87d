package app.cache.session.loader

import app.config.remote.AppConfig2
import app.network.ServerAddress
import app.network.model.ApiResponse
import app.sync.api.AppViewModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The config fetch: the online parameters read into the app config that the launch steps read (AppViewModels.configResponse). */
internal object ConfigRepository {

    /** The config server's address: the server_url setting. */
    fun baseUrl(): String = ServerAddress.or(null)

    suspend fun load(): ApiResponse<AppConfig2> =
        ConfigLoadCoroutine(AppViewModels.getInstance().configResponse, AppConfig2())()

    /** Starts [load] once the SDKs start. */
    fun start() {
        GlobalScope.launch(Dispatchers.Main) { load() }
    }
}
