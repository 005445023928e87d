/*
 * Resolves text for a key cache-first: a non-empty cached file is returned directly, and otherwise
 * the text is downloaded.
 */
package app.data.config

import ads.cpu.loader.UrlCache
import app.strings.codec.base64.Base64Decryptor

class ConfigRepository {

    suspend fun resolveValue(key: String): String? {
        var cached = service.readCachedFile(key)
        if (!cached.isNullOrEmpty()) {
            return cached
        }
        cached = service.downloadText(key)
        // A null or empty download is returned without being cached, so the next call downloads
        // again.
        if (!cached.isNullOrEmpty()) {
            service.saveCachedFile(key, cached)
        }
        return cached
    }

    private val service: UrlCache by lazy { UrlCache.getInstance() }

    companion object {
        @JvmField
        val valueKey = Base64Decryptor.decodeString(byteArrayOf(), 121)
    }

}
