/*
 * Turns ad mediation callbacks into log lines, analytics events and queued jobs. Every callback
 * first builds a text description of the ad with describe, and onStatusChanged adds a state label
 * and, for failures, the failure record's fields. When an ad is shown, two analytics events are
 * sent. When an ad reaches the loaded state and the job manager accepts its name, it is wrapped in
 * an EntrySlot and queued. No fields are kept, so callbacks can come in any order.
 */
package app.ads.nativead.card

import ads.manager.core.JobManager
import app.network.request.Entry
import app.network.request.EntrySlot
import app.settings2.SettingsStore
import app.logging.events.LoggerFacade
import app.log.Logger2
import app.state.Condition
import ad.mediation.adapter.AdItem
import ad.mediation.adapter.AdManager
import ad.mediation.adapter.OpenResult as AdResult
import ad.mediation.adapter.SettingRecord
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.util.Locale

class HttpTrafficLogger : AdManager.ADParamCallback {

    /**
     * Appends the decoded label for a known state, followed by the raw number in brackets. A state
     * matching no branch produces only the bracketed number, such as "[99]".
     */
    private fun stateLabel(state: Int): String {
        return buildString {
            append(when (state) {
                AdItem.STATE_REQUEST -> Base64Decryptor.decrypt(byteArrayOf(), 190)
                AdItem.STATE_FAILED -> Base64Decryptor.decrypt(byteArrayOf(), 169)
                AdItem.STATE_LOADED -> Base64Decryptor.decrypt(byteArrayOf(), 235)
                AdItem.STATE_READY -> StringDecoder.decode(byteArrayOf(), 76)
                AdItem.STATE_SHOWN -> StringDecoder.decode(byteArrayOf(), 109)
                AdItem.STATE_CACHED -> StringDecoder.decode(byteArrayOf(), 76)
                AdItem.STATE_CLICKED -> Base64Decryptor.decrypt(byteArrayOf(), 197)
                AdItem.STATE_CLOSED -> StringDecoder.decode(byteArrayOf(), 206)
                else -> ""
            })
            append("[")
            append(state)
            append("]")
        }
    }

    /**
     * Produces text only for failed states. A null item, or an item whose record is null, gives an
     * empty string.
     */
    private fun recordDetails(item: AdItem?, state: Int): String {
        if (state != AdItem.STATE_FAILED) {
            return ""
        }
        return item?.getRecord()?.let {
            StringBuilderHelper.appendDecoded(byteArrayOf(), 27, StringBuilder().apply {
                append(StringDecoder.decode(byteArrayOf(), 149))
                // Each record field (key, value, source, tag) is appended only when non-empty,
                // wrapped in its own decoded prefix. Tag has no closing suffix, so it is expected
                // last.
                if (!it.key.isNullOrEmpty()) {
                    append(StringDecoder.decode(byteArrayOf(), 97))
                    append(it.key)
                    append(StringDecoder.decode(byteArrayOf(), 7))
                }
                if (!it.value.isNullOrEmpty()) {
                    append(Base64Decryptor.decrypt(byteArrayOf(), 160))
                    append(it.value)
                    append(StringDecoder.decode(byteArrayOf(), 3))
                }
                if (!it.source.isNullOrEmpty()) {
                    append(StringDecoder.decode(byteArrayOf(), 141))
                    append(it.source)
                    append(Base64Decryptor.decrypt(byteArrayOf(), 120))
                }
                if (!it.tag.isNullOrEmpty()) {
                    append(StringDecoder.decode(byteArrayOf(), 188))
                    append(it.tag)
                }
            })
        } ?: ""
    }

    /**
     * Only the shown state sends events. It sends two, both named from the tracking name, one with
     * PRIMARY and one with SECONDARY event parameters.
     */
    private fun trackShown(item: AdItem?, state: Int) {
        if (item == null) {
            return
        }
        when (state) {
            AdItem.STATE_SHOWN -> {
                LoggerFacade.getInstance().trackEvent(StringBuilderHelper.appendDecoded(byteArrayOf(), 59,
                    StringBuilder().apply {
                        append(StringDecoder.decode(byteArrayOf(), 126))
                        append(item.getTrackingName())
                    }), item.getEventParams(AdItem.AdEventType.PRIMARY))
                LoggerFacade.getInstance().trackEvent(StringBuilderHelper.appendDecoded(byteArrayOf(), 12,
                    StringBuilder().apply {
                        append(StringDecoder.decode(byteArrayOf(), 94))
                        append(item.getTrackingName())
                    }), item.getEventParams(AdItem.AdEventType.SECONDARY))
            }
        }
    }

    /**
     * Joins id, type, name, category, position and index, each behind a decoded separator. A null
     * item gives a fixed decoded fallback instead.
     */
    private fun describe(item: AdItem?): String {
        return item?.let {
            StringBuilder().apply {
                append(StringDecoder.decode(byteArrayOf(), 234))
                append(it.getId())
                append(StringDecoder.decode(byteArrayOf(), 189))
                append(it.getType())
                append(Base64Decryptor.decrypt(byteArrayOf(), 135))
                append(it.getName())
                append(StringDecoder.decode(byteArrayOf(), 16))
                // Lowercasing uses the device's default locale, so the category text can differ
                // between locales.
                append(it.getCategory().lowercase(Locale.getDefault()))
                append(StringDecoder.decode(byteArrayOf(), 105))
                append(it.getPosition())
                append(Base64Decryptor.decrypt(byteArrayOf(), 237))
                append(it.getIndex())
            }.toString()
        } ?: StringDecoder.decode(byteArrayOf(), 134)
    }

    override fun onClick(item: AdItem?) {
        Logger2.log(SettingsStore.instance, StringDecoder.decode(byteArrayOf(), 148),
            Base64Decryptor.decrypt(byteArrayOf(), 161) + describe(item))
    }

    override fun onOpenResult(item: AdItem?, result: AdResult?, record: SettingRecord?) {
        // A successful open logs and returns early. Any other result, including null, takes the
        // failure path below.
        if (result == AdResult.SUCCESS) {
            Logger2.log(SettingsStore.instance, Base64Decryptor.decrypt(byteArrayOf(), 123),
                Base64Decryptor.decrypt(byteArrayOf(), 33) + describe(item))
            return
        }
        Logger2.log(SettingsStore.instance, StringDecoder.decode(byteArrayOf(), 35),
            StringBuilder().apply {
                append(Base64Decryptor.decrypt(byteArrayOf(), 192))
                append(describe(item))
                append(Base64Decryptor.decrypt(byteArrayOf(), 31))
                // If the record is null, StringBuilder.append writes the text "null".
                append(record?.getDetail())
            }.toString())
    }

    override fun onNativeLoaded(item: AdItem?) {
    }

    /**
     * Runs three steps in order: log the status line, send show events, then possibly queue a job.
     */
    override fun onStatusChanged(item: AdItem?, state: Int) {
        // For every state except failed, recordDetails is empty, so the message ends with a
        // trailing space.
        val message = describe(item) + " " + stateLabel(state) + " " + recordDetails(item, state)
        Logger2.log(SettingsStore.instance, Base64Decryptor.decrypt(byteArrayOf(), 194),
            StringBuilderHelper.appendDecodedWith(byteArrayOf(), 149, StringBuilder(), message))
        trackShown(item, state)

        val id = item?.getId()
        val name = item?.getName()
        val adType = item?.getType()
        // Queue a job for the ad when the job manager accepts its name
        if (item != null && state == AdItem.STATE_LOADED && id != null && name != null && adType != null) {
            if (JobManager.getInstance().isValidName(name)) {
                val position = item.getPosition()
                val index = item.getIndex()
                // The slot carries the item's position and index, and its id is converted to a
                // string for the Entry.
                val slot = EntrySlot(position, Entry(id.toString(), adType, name)).apply {
                    this.index = index
                    // The condition calls item.isEnabled() each time it is evaluated, so the job
                    // sees the item's state at that moment, not at queue time.
                    setEnabledState(object : Condition<Boolean> {
                        override fun apply(): Boolean = item.isEnabled()
                    })
                }
                JobManager.getInstance().addJob(slot)
            }
        }
    }

    companion object {
        /**
         * Created on first access, so the same instance is shared by every caller.
         */
        val instance: HttpTrafficLogger by lazy { HttpTrafficLogger() }

        /**
         * JvmField exposes the tag to Java as a plain static field, without a getter.
         */
        @JvmField
        val LOG_TAG: String = Base64Decryptor.decrypt(byteArrayOf(), 59)
    }
}
