package app.cache.session.loader

import app.net.api.ApiService

/** Holds the config server's API for the requests RequestExecutor sends. */
internal class AccountSyncTask {
    private val service: ApiService by lazy(ApiServiceFactory)

    fun getApi(): ApiService = service
}
