/*
 * Abstract ad controller that holds a download request and its entry, and registers with its
 * ActionHandler base under the entry's key. Setting a listener binds that listener's handler to
 * the request, while closing and events go through the inherited cancel and dispatchAction.
 * Subclasses supply reset, weight, priority and code.
 */
package app.ad.render.banner

import ads.manager.logging.LogChannel
import app.ads.nativead.card.AdEvent
import app.sync.worker.ViewHelper as RequestBinder
import app.ads.nativead.card.NativeAdCard
import app.log.debug
import app.network.request.DownloadRequest
import app.network.request.Entry
import app.session.handler.ActionHandler
import com.qds.h.StringDecoder as StringCipher
import com.qds.h.StringDecoder

abstract class AdTask(
    private val request: DownloadRequest,
    private val adEntry: Entry
) : ActionHandler(adEntry.getKey()), AdController {

    private var listener: NativeAdCard? = null

    override fun setListener(listener: NativeAdCard?) {
        LogChannel.DEFAULT.debug(StringCipher.decode(byteArrayOf(), 185), StringDecoder.decodeString(byteArrayOf(), 23) + listener?.getRetryCount())
        // The listener is stored even when null, which clears it, but only a non-null listener
        // gets bound to the request.
        this.listener = listener
        listener?.let {
            RequestBinder.fillRequest(it.getHandler(), request)
        }
    }

    override fun getListener(): NativeAdCard? = listener

    override fun getAdData(): Entry = adEntry

    open fun getRequest(): DownloadRequest = request

    open fun getEntry(): Entry = adEntry

    override fun close() {
        cancel()
    }

    override fun request(action: AdEvent, request: String) {
        // This parameter shadows the request field, so the string is what reaches dispatchAction,
        // not the download request.
        dispatchAction(action, request)
    }

    abstract override fun reset()

    companion object {
        @JvmField
        val TAG2 = StringCipher.decode(byteArrayOf(), 35)
    }

    abstract override fun getWeight(): Int
    abstract override fun getPriority(): Int
    abstract override fun getCode(): Int
}
