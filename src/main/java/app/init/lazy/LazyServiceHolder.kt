/*
 * A Lifecycle2 service for DRouter that holds a LoggerFacade instance, fetched lazily. Its
 * companion initializer makes four decode calls when the class is initialized.
 */
package app.init.lazy

import app.databinding.mapper.contract.lifecycle.Lifecycle2

@com.didi.drouter.annotation.Service(
    function = [Lifecycle2::class],
    cache = 2
)
class LazyServiceHolder : Lifecycle2 {

    /**
     * Fetched on the first read of the property, not when the service is constructed.
     */
    private val lazyService by lazy {
        app.logging.events.LoggerFacade.getInstance()
    }

    companion object {
        init {
            // Decoded once when the class loads; the results are not kept.
            com.qds.h.StringDecoder.decodeString(byteArrayOf(), 236)
            com.qds.h.StringDecoder.decodeString(byteArrayOf(), 125)
            app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 159)
            app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 177)
        }
    }
}
