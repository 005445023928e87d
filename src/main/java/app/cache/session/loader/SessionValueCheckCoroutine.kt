/*
 * Serializes an ApiResponse<AppConfig> like the AppConfig2 check, stores non-empty JSON in KvCache
 * under its own key, and returns whether anything was written.
 */
package app.cache.session.loader

import app.cache.store.KvCache
import app.common.util.GsonUtils
import app.config.remote.AppConfig
import app.network.model.ApiResponse
import app.strings.codec.base64.Base64Decryptor

class SessionValueCheckCoroutine(private val response: ApiResponse<AppConfig>) {

    operator fun invoke(): Boolean {
        val json = GsonUtils.toJson2(response)
        if (!json.isNullOrEmpty()) {
            KvCache.putString(Base64Decryptor.decodeString(byteArrayOf(), 159), json)
            return true
        }
        return false
    }

}
