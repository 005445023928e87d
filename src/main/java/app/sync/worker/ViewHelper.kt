/*
 * Stateless helpers for ad items. They log an ad event and forward it to one of the item's
 * callbacks, and build description and tooltip strings from item fields. They also answer URL
 * questions through whichever config store is current, copy item settings onto a download request,
 * and strip RatioLayout children from a view group. None of the methods depends on another, so
 * they can be called in any order.
 */
package app.sync.worker

import android.view.ViewGroup
import com.qds.h.StringDecoder
import app.strings.builder.StringBuilderHelper
import ad.mediation.adapter.AdItem
import app.ads.nativead.card.AdEvent
import ads.manager.core.ConfigManager
import app.network.request.DownloadRequest
import app.settings2.SettingsStore
import app.log.Logger2
import app.strings.codec.base64.Base64Decryptor
import app.ui.widget.RatioLayout
import java.util.Locale

object ViewHelper {

    /**
     * JvmField makes this a plain static field for Java callers, with no getter.
     */
    @JvmField
    val tag = StringDecoder.decodeString(byteArrayOf(), 154)

    /**
     * The log entry is written before dispatch, so every action is logged, even those that trigger
     * no callback. The mapping relies on AdEvent's declaration order, so reordering that enum
     * changes which callback fires.
     */
    fun handleAction(ad: AdItem, action: AdEvent) {
        Logger2.log(
            SettingsStore.instance,
            StringDecoder.decodeString(byteArrayOf(), 104),
            Base64Decryptor.decodeString(byteArrayOf(), 198) + action
        )
        // Only these event ordinals trigger a callback on the ad
        when (action.ordinal) {
            3 -> ad.onImpression()
            5 -> ad.onClose()
            8 -> ad.onClick()
            else -> {}
        }
    }

    /**
     * A null item yields one fixed string. Otherwise key, type, mode, url, source and timeout are
     * joined in that order, each after its own label. The url is lowercased with the default
     * locale, so the text can differ between device locales.
     */
    fun describeItem(ad: AdItem?): String {
        return if (ad == null) {
            StringDecoder.decodeString(byteArrayOf(), 19)
        } else {
            val key = StringDecoder.decodeString(byteArrayOf(), 249) +
                     ad.key +
                     Base64Decryptor.decodeString(byteArrayOf(), 212) +
                     ad.type +
                     StringDecoder.decodeString(byteArrayOf(), 106) +
                     ad.mode +
                     Base64Decryptor.decodeString(byteArrayOf(), 205) +
                     ad.url.lowercase(Locale.getDefault()) +
                     StringDecoder.decodeString(byteArrayOf(), 231) +
                     ad.source +
                     StringDecoder.decodeString(byteArrayOf(), 192) +
                     ad.timeout
            key
        }
    }

    /**
     * Each URL check reads the current store on every call, with no caching. When no store is set
     * the answer is false, so a missing store counts as neither tracked, excluded nor allowed.
     */
    fun isTrackedUrl(url: String): Boolean {
        val store = ConfigManager.AdConfig.config.getCurrentStore()
        return store?.isTrackedUrl(url) ?: false
    }

    fun isExcludedUrl(url: String): Boolean {
        val store = ConfigManager.AdConfig.config.getCurrentStore()
        return store?.isExcludedUrl(url) ?: false
    }

    fun isAllowedUrl(url: String): Boolean {
        val store = ConfigManager.AdConfig.config.getCurrentStore()
        return store?.isAllowedUrl(url) ?: false
    }

    /**
     * A null item leaves the builder untouched. A null url sets the tag to an empty string rather
     * than leaving the old one.
     */
    fun fillRequest(ad: AdItem?, builder: DownloadRequest) {
        ad?.apply {
            builder.tag = url?.lowercase(Locale.getDefault()) ?: ""
            builder.timeout = this.timeout
            builder.headers?.forEach { (name, value) -> addHeader(name, value) }
        }
    }

    fun removeManagedViews(parent: ViewGroup) {
        // The children are collected into a list before any removal, because removing while
        // iterating by index would shift the later children down and skip some of them.
        val targets = (0 until parent.childCount).map { parent.getChildAt(it) }
            .filterIsInstance<RatioLayout>()
        if (targets.isNotEmpty()) {
            targets.forEach { parent.removeView(it) }
        }
    }

    /**
     * Only TYPE_BETA produces text. A null item or a null record gives an empty string. Each
     * record field is added only when it is non-null and non-empty, so a record holding only a key
     * gives the header plus the key section.
     */
    fun buildTooltip(ad: AdItem?, platform: Int): String {
        return if (platform == AdItem.TYPE_BETA) {
            ad?.record()?.let { record ->
                val builder = StringBuilder()
                builder.append(StringDecoder.decodeString(byteArrayOf(), 243))
                record.key?.takeIf { it.isNotEmpty() }?.let {
                    builder.append(StringDecoder.decodeString(byteArrayOf(), 205))
                        .append(it)
                        .append(StringDecoder.decodeString(byteArrayOf(), 68))
                }
                record.value?.takeIf { it.isNotEmpty() }?.let {
                    builder.append(StringDecoder.decodeString(byteArrayOf(), 24))
                        .append(it)
                        .append(StringDecoder.decodeString(byteArrayOf(), 61))
                }
                record.source?.takeIf { it.isNotEmpty() }?.let {
                    builder.append(StringDecoder.decodeString(byteArrayOf(), 247))
                        .append(it)
                        .append(StringDecoder.decodeString(byteArrayOf(), 66))
                }
                record.tag?.takeIf { it.isNotEmpty() }?.let {
                    builder.append(Base64Decryptor.decodeString(byteArrayOf(), 184))
                        .append(it)
                }
                StringBuilderHelper.build(byteArrayOf(), 175, builder)
            } ?: ""
        } else ""
    }

    /**
     * The platform number is always appended, so an unknown value such as 42 yields just "[42]".
     * TYPE_BETA and TYPE_ZETA use identical calls, so they produce the same label.
     */
    fun typeName(platform: Int): String {
        return when (platform) {
            AdItem.TYPE_ALPHA -> Base64Decryptor.decodeString(byteArrayOf(), 250)
            AdItem.TYPE_BETA -> StringDecoder.decodeString(byteArrayOf(), 92)
            AdItem.TYPE_GAMMA -> StringDecoder.decodeString(byteArrayOf(), 172)
            AdItem.TYPE_DELTA -> Base64Decryptor.decodeString(byteArrayOf(), 209)
            AdItem.TYPE_EPSILON -> StringDecoder.decodeString(byteArrayOf(), 238)
            AdItem.TYPE_ZETA -> StringDecoder.decodeString(byteArrayOf(), 92)
            AdItem.TYPE_ETA -> StringDecoder.decodeString(byteArrayOf(), 209)
            AdItem.TYPE_THETA -> Base64Decryptor.decodeString(byteArrayOf(), 177)
            else -> ""
        } + "[${platform}]"
    }
}
