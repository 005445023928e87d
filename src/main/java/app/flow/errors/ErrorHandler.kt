/*
 * Converts a caught error into one flow item: it logs the trace and message, then emits a message
 * picked by current network availability.
 */
package app.flow.errors

import app.common.util.NetworkUtils
import app.geocode.model.GeocodeAddress
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import app.base.ui.common.core.util.NamedValue
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<NamedValue<T>>.errorHandler(e: Throwable) {
    // 记录错误日志
    e.printStackTrace()
    // 提供更详细的错误信息
    Log2.alert(StringDecoder.decodeString(byteArrayOf(), 43) + "${e.message}")

    // 错误提示：先检查网络连接
    if (NetworkUtils.isNetworkAvailable()) {
        emit(NamedValue.NamedRequiredValue(Base64Decryptor.decrypt(byteArrayOf(), 23)))
    } else {
        emit(NamedValue.NamedRequiredValue(StringDecoder.decodeString(byteArrayOf(), 107)))
    }
}
