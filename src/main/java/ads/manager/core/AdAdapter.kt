/*
 * A do-nothing AdLoader that keeps no state. loadAd and tryShowAd hand a PENDING Binding to the
 * consumer synchronously and return null or false. The lifecycle methods only write a debug log,
 * getAdCount reports zero and isAdLoaded reports true.
 */
package ads.manager.core

import android.content.Context
import com.qds.h.StringDecoder
import app.binding2.AbstractPageLoader
import app.binding2.Binding
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.ad.host.callback.ActivityHost
import app.ad.host.callback.HostListener
import ads.manager.logging.LogChannel as AdLog
import app.log2.Log2
import app.state.BooleanConsumer
import app.state.TaggedValue
import com.qds.h.StringDecoder as TextDecoder

/**
 * 广告适配器的默认实现
 *
 * 默认返回调用失败结果
 */
class AdAdapter : AdLoader {

    companion object {
        @JvmField
        val LABEL = StringDecoder.decodeString(byteArrayOf(), 65)

        @JvmField
        val SUB_LABEL = TextDecoder.decode(byteArrayOf(), 244)
    }

    override fun loadAd(
        request: DownloadRequest,
        host: ActivityHost,
        consumer: BooleanConsumer<Binding<DownloadRequest>>
    ): HostListener? {
        // The consumer runs before loadAd returns, so callers get the PENDING result on the
        // calling thread.
        consumer.accept(
            Binding(request, AdStatus.PENDING, TextDecoder.decode(byteArrayOf(), 213))
        )
        // No listener is ever returned, so callers must handle null.
        return null
    }

    override fun getAdSource(context: Context, adSourceId: String): TaggedValue<AbstractPageLoader?> {
        // The TaggedValue carries only a message and no page loader.
        return TaggedValue.create(message = TextDecoder.decode(byteArrayOf(), 14))
    }

    override fun getAdCount(adSourceId: String): Int {
        // Zero for every adSourceId.
        return 0
    }

    override fun preload() {
        // Like the other lifecycle calls, this only logs and changes nothing.
        AdLog.DEFAULT.debug(StringDecoder.decodeString(byteArrayOf(), 88), TextDecoder.decode(byteArrayOf(), 223))
    }

    override fun show() {
        AdLog.DEFAULT.debug(StringDecoder.decodeString(byteArrayOf(), 246), StringDecoder.decodeString(byteArrayOf(), 116))
    }

    override fun pause() {
        AdLog.DEFAULT.debug(StringDecoder.decodeString(byteArrayOf(), 40), TextDecoder.decode(byteArrayOf(), 104))
    }

    override fun resume() {
        AdLog.DEFAULT.debug(TextDecoder.decode(byteArrayOf(), 128), StringDecoder.decodeString(byteArrayOf(), 243))
    }

    override fun isAdLoaded(adSourceId: String): Boolean {
        AdLog.DEFAULT.debug(TextDecoder.decode(byteArrayOf(), 107), StringDecoder.decodeString(byteArrayOf(), 236))
        // True for every id, with no link to getAdCount.
        return true
    }

    override fun release() {
        AdLog.DEFAULT.debug(StringDecoder.decodeString(byteArrayOf(), 224), TextDecoder.decode(byteArrayOf(), 20))
    }

    override fun removeAd(adSourceId: String) {
        AdLog.DEFAULT.debug(StringDecoder.decodeString(byteArrayOf(), 36), TextDecoder.decode(byteArrayOf(), 106))
    }

    override fun tryShowAd(
        request: DownloadRequest,
        consumer: BooleanConsumer<Binding<DownloadRequest>>
    ): Boolean {
        // As in loadAd, the consumer gets PENDING before the false return.
        consumer.accept(
            Binding(request, AdStatus.PENDING, StringDecoder.decodeString(byteArrayOf(), 4))
        )
        return false
    }
}
