package app.config.remote.core.data.cache.loader

import app.cache.store.KvCache
import app.common.util.GsonUtils
import app.network.model.ApiResponse
import app.config.remote.TrackEvent
import app.strings.codec.base64.Base64Decryptor
import app.typetoken.TypeToken as o00o0Oo

/**
 * Reads the cached config from the key-value cache; returns null when nothing is cached.
 */
internal suspend fun loadTrackEvent(): ApiResponse<TrackEvent>? {
    val cached = KvCache.getString(
        Base64Decryptor.decrypt(byteArrayOf(), 83)
    )
    if (cached.isEmpty()) return null

    val type = object : o00o0Oo<ApiResponse<TrackEvent>>() {}.type
    return GsonUtils.fromJson<ApiResponse<TrackEvent>>(cached, type)
}
