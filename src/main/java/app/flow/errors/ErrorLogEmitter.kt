/*
 * Handles a flow failure by printing its stack trace, logging an alert with the error message
 * appended, then emitting one required value.
 */
package app.flow.errors

import com.qds.h.StringDecoder
import app.strings.codec.base64.Base64Decryptor
import app.common.util.NetworkUtils
import app.log2.Log2
import app.base.ui.common.core.util.NamedValue
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <T> FlowCollector<NamedValue<T>>.logError(error: Throwable) {
    error.printStackTrace()
    Log2.alert("${StringDecoder.decode(byteArrayOf(), 78)}${error.message}")
    // The emitted text depends on connectivity: the Base64Decryptor result when online, the
    // StringDecoder result when offline.
    if (NetworkUtils.isNetworkAvailable()) {
        emit(NamedValue.NamedRequiredValue(Base64Decryptor.decrypt(byteArrayOf(), 1)))
    } else {
        emit(NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 50)))
    }
}
