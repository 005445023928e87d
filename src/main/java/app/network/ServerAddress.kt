package app.network

import android.content.pm.PackageManager
import app.common.util.AppContext

/**
 * Where an API client's own base URL reads empty, the address of the servers: the manifest
 * meta-data "server_url" (runs and tests point it at this machine).
 */
object ServerAddress {
    const val KEY = "server_url"

    @JvmStatic
    fun or(baseUrl: String?): String =
        if (!baseUrl.isNullOrEmpty()) baseUrl
        else AppContext.getContext().let { it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA) }
            .metaData?.getString(KEY).orEmpty()
}
