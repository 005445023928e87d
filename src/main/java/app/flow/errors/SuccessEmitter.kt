/*
 * Unwraps a two-layer response from a suspending request and emits either the inner address or a
 * failure message, based on the inner info code.
 */
package app.flow.errors

import app.network.model.ApiResponse
import app.geocode.model.ApiResponse2
import app.geocode.model.GeocodeAddress
import app.strings.codec.base64.Base64Decryptor
import app.base.ui.common.core.util.NamedValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * 统一成功判定并 emit 的工具：
 * - data 为空 -> 不 emit
 * - infocode 匹配且 regeocode != null -> emit 值
 * - infocode 不匹配 -> emit 失败提示
 */
internal suspend fun FlowCollector<NamedValue<GeocodeAddress>>.successEmitter(block: suspend () -> ApiResponse<ApiResponse2<GeocodeAddress>>) {
    val resp = block()
    // An outer failure also emits nothing, so only a successful envelope reaches the infocode
    // check.
    if (resp.hasData() && resp.isSuccess()) {
        val info = resp.data
        if (info != null) {
            if (info.infocode == Base64Decryptor.decrypt(byteArrayOf(), 243)) {
                // A matching code with a null regeocode falls through without emitting.
                info.regeocode?.let { address ->
                    emit(NamedValue.ValueOnly(address))
                }
            } else emit(
                NamedValue.NamedRequiredValue(Base64Decryptor.decrypt(byteArrayOf(), 31))
            )
        }
    }
}
