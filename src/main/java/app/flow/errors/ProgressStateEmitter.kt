/*
 * Works like emitLoading with a different decrypt argument: it emits one required value and
 * suspends until it is collected.
 */
package app.flow.errors

import app.strings.codec.base64.Base64Decryptor
import app.geocode.model.GeocodeAddress
import app.base.ui.common.core.util.NamedValue
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <T> FlowCollector<NamedValue<T>>.emitProgress() {
    emit(NamedValue.NamedRequiredValue(Base64Decryptor.decrypt(byteArrayOf(), 73)))
}
