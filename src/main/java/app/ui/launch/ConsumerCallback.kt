/*
 * Turns download-request events into signals for a boolean consumer. A retry or a failure passes
 * true to the consumer. Destruction only writes a log entry built from the tag.
 */
package app.ui.launch

import androidx.core.util.Consumer
import app.ads.listener.AdEventLogger
import app.network.request.DownloadRequest
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder

/**
 * Consumer回调
 */
class ConsumerCallback(private val tag: String, private val consumer: Consumer<Boolean>) :
    AdEventLogger() {
    /**
     * Logs the tag but never calls the consumer, so a destroyed request sends the waiting caller
     * no signal.
     */
    override fun onDestroyed(request: DownloadRequest) {
        val category = StringDecoder.decodeString(byteArrayOf(), 157)
        val message = StringDecoder.decodeString(byteArrayOf(), 16) + tag
        StringBuilderHelper.log(byteArrayOf(), 159, message, category)
    }

    override fun onRetry(request: DownloadRequest) {
        consumer.accept(true)
    }

    override fun onFailure(request: DownloadRequest) {
        consumer.accept(true)
    }
}
