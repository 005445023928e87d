/*
 * Handles the load callbacks for one Entry. Each callback writes a log line under a tag built from
 * the entry key. The stop, open and finish callbacks also emit AdEvents through the inherited
 * dispatchAction. Construction schedules a per-entry timeout. Both onStop and onFinished end by
 * dispatching DONE.
 */
package app.session.handler

import ad.mediation.adapter.AdItem
import ad.mediation.adapter.AdManager2
import ad.mediation.adapter.SettingRecord
import ads.manager.core.ConfigManager
import app.ads.nativead.card.AdEvent
import app.ads.nativead.card.NativeAdCard
import app.ads.preload.AdPreloadManager
import app.log.Logger2
import app.network.request.Entry
import app.settings2.SettingsStore
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.sync.worker.ViewHelper
import com.qds.h.StringDecoder

/**
 * A session handler bound to one [Entry].
 *
 * It logs the load callbacks for that entry and reports its events
 * through [LifecycleController].
 */
open class SessionHandler(private val session: Entry) : LifecycleController(),
    AdManager2.AdLoadCallback {
    
    /**
     * The tag closes with "]" after session.key, so every log line from this handler carries the
     * entry key.
     */
    private val tag = Base64Decryptor.decodeString(byteArrayOf(), 130) + session.key + "]"
    
    init {
        // The delay comes from ConfigManager for this specific session. It is scheduled in init,
        // so the timer starts as soon as the handler is constructed.
        scheduleAfter(ConfigManager.getInstance().getEntryTimeout(session))
    }
    
    override fun onStop() {
        Logger2.log(
            SettingsStore,
            tag,
            StringDecoder.decodeString(byteArrayOf(), 152)
        )
        // STOPPED, carrying a message, is dispatched before DONE, so listeners see the stop ahead
        // of completion.
        dispatchAction(AdEvent.STOPPED, StringDecoder.decodeString(byteArrayOf(), 220))
        dispatchAction(AdEvent.DONE)
    }
    
    override fun onOpen(item: AdItem?) {
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeString(byteArrayOf(), 130)).append(getState())
            .append(StringDecoder.decodeString(byteArrayOf(), 175)).append(elapsedMillis)
        Logger2.log(
            SettingsStore,
            tag,
            TextBuilder.decodeWith(byteArrayOf(), 122, builder)
        )
        
        // The item is turned into a NativeAdCard only when it is non-null and
        // ViewHelper.isAllowedUrl accepts session.type. The card is then registered with
        // AdPreloadManager under the session's content.
        if (item != null && ViewHelper.isAllowedUrl(session.type)) {
            ViewHelper.handleAction(item, AdEvent.OPEN)
            val ad = NativeAdCard(session, item)
            AdPreloadManager.getInstance().addEntry(session.getContent(), ad)
        }
        // This is the exact complement of the check above, so each call either registers a card or
        // dispatches ERROR, never both.
        if (item == null || !ViewHelper.isAllowedUrl(session.type)) {
            dispatchAction(AdEvent.ERROR)
        }
    }
    
    /**
     * This callback only logs. If the record is null, Kotlin string concatenation appends the text
     * "null".
     */
    override fun onLoadError(record: SettingRecord?) {
        Logger2.log(
            SettingsStore,
            tag,
            StringDecoder.decodeString(
                byteArrayOf(),
                126
            ) + record?.toJson()
        )
    }
    
    override fun onLoaded() {
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeString(byteArrayOf(), 33)).append(elapsedMillis)
        Logger2.log(SettingsStore, tag, TextBuilder.decodeWith(byteArrayOf(), 192, builder))
    }
    
    override fun onLoadFailed(item: AdItem?, record: SettingRecord?) {
        Logger2.log(
            SettingsStore,
            tag,
            StringDecoder.decodeString(
                byteArrayOf(),
                26
            ) + ViewHelper.describeItem(item) + StringDecoder.decodeString(
                byteArrayOf(),
                235
            ) + record?.toJson()
        )
    }
    
    override fun onFinished() {
        val builder = StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 123))
            .append(elapsedMillis)
        Logger2.log(
            SettingsStore,
            tag,
            TextBuilder.decodeWith(byteArrayOf(), 238, builder)
        )
        // STOPPED is skipped while paused, but DONE and cancel always run, in that order.
        if (!isPaused()) {
            dispatchAction(AdEvent.STOPPED)
        }
        dispatchAction(AdEvent.DONE)
        cancel()
    }
}
