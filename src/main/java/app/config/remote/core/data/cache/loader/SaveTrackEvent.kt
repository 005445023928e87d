package app.config.remote.core.data.cache.loader

import app.cache.store.KvCache
import app.common.util.GsonUtils
import app.network.model.ApiResponse
import app.config.remote.TrackEvent
import app.strings.codec.base64.Base64Decryptor

/**
 * Serializes the config and stores it in the key-value cache; returns whether anything was stored.
 */
internal suspend fun saveTrackEvent(
    config: ApiResponse<TrackEvent>
): Boolean {
    val json = GsonUtils.toJson(config)
    if (json.isNullOrEmpty()) return false

    KvCache.putString(
        Base64Decryptor.decrypt(byteArrayOf(), 49),
        json
    )
    return true
}
