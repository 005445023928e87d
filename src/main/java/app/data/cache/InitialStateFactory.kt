/*
 * Returns States.of applied to a decoded string, decoding again on every call.
 */
package app.data.cache

import app.data.common.base.state.factory.States
import app.strings.codec.base64.Base64Decryptor

internal object InitialStateFactory : () -> States.State {
    override fun invoke(): States.State =
        States.of(Base64Decryptor.decodeString(byteArrayOf(), 198))
}
