/*
 * Reports page and loading callbacks from PageLifecycle as events through EventReporter. onCreate
 * records a start time and re-arms two one-shot flags. updateState and setVisible each send at
 * most one event per arming, and onDestroy reports the time elapsed since onCreate. closePage
 * hands the NewsItem to reportEvent, which turns its fields into event parameters.
 */
package app.stats

import android.content.Context
import app.base.common.config.constants.AppConstants.KeyTable
import app.cache.MetaDataUtils
import app.data.binding.EventReporter
import app.auth.model.NewsItem
import app.auth.model.PageLifecycle
import app.network.request.DownloadRequest
import app.activity.AppManager
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class AnalyticsTracker : PageLifecycle {
    /**
     * Starts armed; setVisible clears it on its first call so its event is sent once until
     * onCreate re-arms it.
     */
    private val initSent: AtomicBoolean =
        AtomicBoolean(true)
    /**
     * Zero means onCreate has not run, so onDestroy sends no duration event.
     */
    private var startTimeMillis: Long = 0
    /**
     * One-shot flag for updateState: only the first result, success or failure, is reported per
     * arming.
     */
    private val errorSent = AtomicBoolean(true)

    override fun onCreate() {
        startTimeMillis = System.currentTimeMillis()
        // Re-arming both flags lets each new create cycle report visibility and loading results
        // again.
        initSent.set(true)
        errorSent.set(true)
    }

    override fun getPageTag(): String {
        // orEmpty turns a null meta-data result into an empty string, so callers never get null.
        return MetaDataUtils.instance.readMetaData(
            AppManager.application,
            Base64Decryptor.decrypt(byteArrayOf(), 199), ""
        ).orEmpty()
    }

    override fun openPage(context: Context, item: NewsItem) {
        // The event and its single parameter are fixed, so every item opened produces the same
        // payload.
        EventReporter.sendEvent(
            Base64Decryptor.decrypt(byteArrayOf(), 26),
            kotlin.collections.mapOf<String, String>(
                Pair(
                    StringDecoder.decodeString(byteArrayOf(), 191),
                    Base64Decryptor.decrypt(byteArrayOf(), 1)
                )
            )
        )
    }

    override fun closePage(context: Context, item: NewsItem) {
        reportEvent(item)
    }

    override fun startPage(context: Context, request: DownloadRequest) {
        val value = KeyTable.dataValue()
        val key = StringDecoder.decodeString(byteArrayOf(), 181)
        // The decoded key and the KeyTable data value are both passed to StringBuilderHelper.build
        // together with its own table and index.
        StringBuilderHelper.build(byteArrayOf(), 144, key, value)
    }

    override fun stopPage(context: Context, request: DownloadRequest) {

    }

    override fun attachPage(context: Context, request: DownloadRequest) {
        // The extra message goes out only for the entry registered under this key, as in
        // HostFragment; the KeyTable message below is sent on every call.
        if (request.entryKey() == Base64Decryptor.decrypt(byteArrayOf(), 67)) {
            EventReporter.sendMessage(
                Base64Decryptor.decrypt(byteArrayOf(), 81)
            )
        }
        EventReporter.sendMessage(KeyTable.dataKey())
    }

    override fun updateState(code: Int, start: Boolean, success: Boolean) {
        // compareAndSet keeps the report single even under concurrent calls; for example, a first
        // call with success false sends the failure event, and later calls send nothing until
        // onCreate.
        if (errorSent.compareAndSet(true, false)) {
            val eventName: String
            val paramKey: String
            val paramValue: String
            if (success) {
                eventName =
                    Base64Decryptor.decrypt(byteArrayOf(), 142)
                paramKey = Base64Decryptor.decrypt(byteArrayOf(), 39)
                paramValue = StringDecoder.decodeString(byteArrayOf(), 154)
            } else {
                eventName =
                    StringDecoder.decodeString(byteArrayOf(), 206)
                paramKey = StringDecoder.decodeString(byteArrayOf(), 115)
                paramValue = StringDecoder.decodeString(byteArrayOf(), 233)
            }
            EventReporter.sendEvent(
                eventName,
                mapOf(paramKey to paramValue)
            )
        }
    }

    override fun setVisible(
        targetAlpha: Int, animate: Boolean
    ) {
        // Neither targetAlpha nor animate changes the payload; only the first call after arming
        // sends it.
        if (initSent.compareAndSet(true, false)) {
            EventReporter.sendEvent(
                Base64Decryptor.decrypt(byteArrayOf(), 206),
                mapOf(
                    StringDecoder.decodeString(byteArrayOf(), 118) to
                        Base64Decryptor.decrypt(byteArrayOf(), 89)
                )
            )
        }
    }

    override fun onResume() {

    }

    override fun onDestroy() {
        if (startTimeMillis != 0L) {
            // For example, onCreate at 1000 ms and onDestroy at 4500 ms send "3500" as the
            // parameter value.
            val diff = System.currentTimeMillis() - startTimeMillis
            EventReporter.sendEvent(
                Base64Decryptor.decrypt(byteArrayOf(), 76),
                kotlin.collections.mapOf(
                    Pair(
                        Base64Decryptor.decrypt(byteArrayOf(), 254),
                        diff.toString()
                    )
                )
            )
        }
    }

    private fun reportEvent(item: NewsItem) {
        // Type 0 gets one label; type 1 gets another label with three or more images and a third
        // with fewer, where a null list counts as zero; any other type gets a fourth.
        val imgCount = when (item.type) {
            0 -> StringDecoder.decodeString(byteArrayOf(), 86)
            1 -> if (item.imgList.orEmpty().size >= 3) StringDecoder.decodeString(
                byteArrayOf(), 60
            ) else StringDecoder.decodeString(byteArrayOf(), 244)

            else -> Base64Decryptor.decrypt(byteArrayOf(), 5)
        }
        EventReporter.sendEvent(
            Base64Decryptor.decrypt(byteArrayOf(), 180),
            mapOf<String, String>(
                Pair(
                    StringDecoder.decodeString(byteArrayOf(), 184),
                    item.title.toString()
                ),
                Pair(
                    StringDecoder.decodeString(byteArrayOf(), 205),
                    imgCount
                ),
                Pair(
                    Base64Decryptor.decrypt(byteArrayOf(), 253),
                    item.newsTab?.text ?: StringDecoder.decodeString(
                        byteArrayOf(),
                        92
                    )
                ),
                Pair(
                    StringDecoder.decodeString(byteArrayOf(), 74),
                    item.sdkType
                ),
                Pair(
                    Base64Decryptor.decrypt(byteArrayOf(), 124),
                    StringDecoder.decodeString(byteArrayOf(), 202)
                )
            )
        )
    }
}
