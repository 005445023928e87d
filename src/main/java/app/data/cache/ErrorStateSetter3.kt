/*
 * Failure callback for the current location; it publishes a required-value error wrapper whose
 * message comes from StringDecoder rather than Base64Decryptor.
 */
package app.data.cache

import app.base.ui.common.core.util.NamedValue.NamedRequiredValue as NamedErrorValue
import com.qds.h.StringDecoder

internal object ErrorStateSetter3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        LocationRepository.getCurrentLocationLiveData().value =
            NamedErrorValue(
                StringDecoder.decodeString(byteArrayOf(), 125)
            )
    }
}
