/*
 * Acts as the failure callback for the location list: whatever the throwable, it publishes a
 * required-value error wrapper holding a decoded message.
 */
package app.data.cache

import app.base.ui.common.core.util.NamedValue.NamedRequiredValue as NamedErrorValue
import app.strings.codec.base64.Base64Decryptor

internal object ErrorStateSetter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        LocationRepository.getLocationListLiveData2().value =
            NamedErrorValue(
                Base64Decryptor.decodeString(byteArrayOf(), 127)
            )
    }
}
