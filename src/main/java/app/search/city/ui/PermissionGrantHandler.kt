/*
 * Turns the permission request's boolean outcome into the Int for the fragment's callback: the
 * permission count when all were granted, otherwise -1.
 */
package app.search.city.ui

import io.reactivex.rxjava3.functions.Consumer
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor

class PermissionGrantHandler(
    private val consumer: Consumer<Int>,
    private val permissions: Array<String>
) : (Boolean) -> Unit {
    override fun invoke(allGranted: Boolean) {
        Log2.debug(Base64Decryptor.decodeString(byteArrayOf(), 60) + allGranted)
        val result = if (allGranted) permissions.size else -1
        consumer.accept(result)
    }
}
