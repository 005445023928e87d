/*
 * Acts as the failure callback for the selected location: any throwable leads to a required-value
 * error wrapper with a decoded message being published.
 */
package app.data.cache

import app.base.ui.common.core.util.NamedValue.NamedRequiredValue as NamedErrorValue
import app.strings.codec.base64.Base64Decryptor

internal object ErrorStateSetter2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        LocationRepository.getSelectedLocationLiveData2().value =
            NamedErrorValue(
                Base64Decryptor.decodeString(byteArrayOf(), 208)
            )
    }
}
