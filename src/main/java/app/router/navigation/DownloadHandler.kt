/*
 * Receives WebView download requests and passes those with a positive length to the service from
 * DownloadServiceLoader for prefetching, logging each case it skips.
 */
package app.router.navigation

import android.webkit.DownloadListener
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class DownloadHandler : DownloadListener {

    /**
     * Evaluated once on first use; a null result is kept, so a missing service stays missing for
     * this handler.
     */
    private val service by lazy(DownloadServiceLoader)
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) return Log2.info(StringDecoder.decode(byteArrayOf(), 194))
        // A length of 0, or -1 when unknown, is never prefetched.
        if (contentLength > 0) {
            if (null != service) {
                Log2.alert(StringDecoder.decode(byteArrayOf(), 44) + url + "]")
                service?.prefetch(url)
            } else {
                Log2.info(StringDecoder.decode(byteArrayOf(), 97))
            }
        } else {
            Log2.info(Base64Decryptor.decrypt(byteArrayOf(), 236))
        }
    }
}
