package app.cache.session.loader

import app.common.util.GsonUtils
import app.network.model.ApiResponse
import app.cache.store.KvCache
import app.config.remote.AppConfig2
import com.qds.h.StringDecoder

internal class ConfigLoader {
    /** Reads the cached config response; returns null when nothing is cached. */
    fun load(): ApiResponse<AppConfig2>? {
        val cached = KvCache.getString(StringDecoder.decode(byteArrayOf(), 83))
        return if (cached.isNotEmpty()) {
            GsonUtils.fromJsonType(cached, ConfigTypeToken().type)
        } else null
    }
}
