package app.config.remote.core.data.cache.loader

import app.cache.store.KvCache
import app.common.util.GsonUtils
import app.network.model.ApiResponse
import app.config.remote.AppConfig
import app.strings.codec.base64.Base64Decryptor
import app.typetoken.TypeToken as o00o0Oo

/**
 * Reads the cached config from the key-value cache; returns null when nothing is cached.
 */
internal suspend fun loadAppConfig(): ApiResponse<AppConfig>? {
    val cached = KvCache.getString(
        Base64Decryptor.decrypt(byteArrayOf(), 67)
    )
    if (cached.isEmpty()) return null

    val type = object : o00o0Oo<ApiResponse<AppConfig>>() {}.type
    return GsonUtils.fromJson<ApiResponse<AppConfig>>(cached, type)
}
