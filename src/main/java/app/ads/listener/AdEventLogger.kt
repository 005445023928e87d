/*
 * Implements EventListener2 by writing one trace line for each download lifecycle callback through
 * Log2.traceTagged. Every override has the same shape: it builds a tag and a message at call time
 * from StringDecoder.decode or Base64Decryptor.decrypt, each given an empty byte array and an
 * integer, and passes them in that order. The class keeps no state between callbacks, so it places
 * no constraint on the order in which they arrive. The class is open, so a subclass can override
 * single callbacks and keep the tracing for the rest.
 */
package app.ads.listener

import app.network.request.DownloadRequest
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * Traces every listener event with its own tag and message.
 */
open class AdEventLogger : EventListener2 {
    /**
     * The first argument to traceTagged is the tag and the second is the message, and both helpers
     * are called again on each event, so this class caches nothing between calls.
     */
    override fun onPrepared(request: DownloadRequest) {
        Log2.traceTagged(Base64Decryptor.decrypt(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 83))
    }

    override fun onStarted(request: DownloadRequest) {
        Log2.traceTagged(Base64Decryptor.decrypt(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 97))
    }

    override fun onResumed(request: DownloadRequest) {
        Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 102), Base64Decryptor.decrypt(byteArrayOf(), 95))
    }

    override fun onPaused(request: DownloadRequest) {
        Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 28), StringDecoder.decode(byteArrayOf(), 128))
    }

    override fun onStopped(request: DownloadRequest) {
        Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 107), StringDecoder.decode(byteArrayOf(), 110))
    }

    override fun onDestroyed(request: DownloadRequest) {
        Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 177), Base64Decryptor.decrypt(byteArrayOf(), 74))
    }

    /**
     * Error events only trace here, and nothing in this class's own code throws back to the
     * caller.
     */
    override fun onError(request: DownloadRequest) {
        Log2.traceTagged(Base64Decryptor.decrypt(byteArrayOf(), 116), Base64Decryptor.decrypt(byteArrayOf(), 94))
    }

    override fun onProgress(request: DownloadRequest) {
        Log2.traceTagged(Base64Decryptor.decrypt(byteArrayOf(), 158), StringDecoder.decode(byteArrayOf(), 110))
    }

    override fun onComplete(request: DownloadRequest) {
        Log2.traceTagged(Base64Decryptor.decrypt(byteArrayOf(), 65), Base64Decryptor.decrypt(byteArrayOf(), 179))
    }

    override fun onCancel(request: DownloadRequest) {
        Log2.traceTagged(Base64Decryptor.decrypt(byteArrayOf(), 118), Base64Decryptor.decrypt(byteArrayOf(), 184))
    }

    override fun onRetry(request: DownloadRequest) {
        Log2.traceTagged(Base64Decryptor.decrypt(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 229))
    }

    override fun onTimeout(request: DownloadRequest) {
        Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 56), Base64Decryptor.decrypt(byteArrayOf(), 177))
    }

    override fun onSuccess(request: DownloadRequest) {
        Log2.traceTagged(Base64Decryptor.decrypt(byteArrayOf(), 203), StringDecoder.decode(byteArrayOf(), 171))
    }

    override fun onFailure(request: DownloadRequest) {
        Log2.traceTagged(Base64Decryptor.decrypt(byteArrayOf(), 52), Base64Decryptor.decrypt(byteArrayOf(), 12))
    }

    companion object {
        /**
         * Evaluated once, when the class is initialized, unlike the tags and messages that the
         * overrides rebuild on every call.
         */
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 164)
    }
}
