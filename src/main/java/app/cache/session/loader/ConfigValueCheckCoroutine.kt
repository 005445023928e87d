/*
 * Serializes an ApiResponse<AppConfig2> to JSON; when that yields text, it saves it to KvCache and
 * returns true, while a null or empty result writes nothing and returns false.
 */
package app.cache.session.loader

import app.cache.store.KvCache
import app.common.util.GsonUtils
import app.config.remote.AppConfig2
import app.network.model.ApiResponse
import com.qds.h.StringDecoder

class ConfigValueCheckCoroutine(private val response: ApiResponse<AppConfig2>) {

    operator fun invoke(): Boolean {
        val error = GsonUtils.toJson2(response)
        if (!error.isNullOrEmpty()) {
            KvCache.putString(StringDecoder.decodeString(byteArrayOf(), 23), error)
            return true
        }
        return false
    }

}
