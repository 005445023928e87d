/*
 * Works like errorHandler but with different decoded texts: it logs the error, then emits one
 * required-value message whose text depends on network availability.
 */
package app.flow.errors

import app.common.util.NetworkUtils
import app.geocode.model.GeocodeAddress
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import app.base.ui.common.core.util.NamedValue
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<NamedValue<T>>.errorLogEmitter2(e: Throwable) {
    // 记录错误日志
    e.printStackTrace()
    // 提供更详细的错误信息
    Log2.alert(Base64Decryptor.decrypt(byteArrayOf(), 203) + "${e.message}")

    // 错误提示：先检查网络连接
    if (NetworkUtils.isNetworkAvailable()) {
        emit(NamedValue.NamedRequiredValue(Base64Decryptor.decrypt(byteArrayOf(), 202)))
    } else {
        emit(NamedValue.NamedRequiredValue(Base64Decryptor.decrypt(byteArrayOf(), 170)))
    }
}
