package app.config.remote.core.data.cache.loader

import app.cache.store.KvCache
import app.common.util.GsonUtils
import app.network.model.ApiResponse
import app.config.remote.ReportRuleConfig
import app.strings.codec.base64.Base64Decryptor
import app.typetoken.TypeToken as o00o0Oo

/**
 * Reads the cached config from the key-value cache; returns null when nothing is cached.
 */
internal suspend fun loadReportRuleConfig(): ApiResponse<ReportRuleConfig>? {
    val cached = KvCache.getString(
        Base64Decryptor.decrypt(byteArrayOf(), 203)
    )
    if (cached.isEmpty()) return null

    val type = object : o00o0Oo<ApiResponse<ReportRuleConfig>>() {}.type
    return GsonUtils.fromJson<ApiResponse<ReportRuleConfig>>(cached, type)
}
