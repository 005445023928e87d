/*
 * NativeAdCard turns one mediated ad item into a renderable CardItem and drives its show and
 * release steps. requestAd asks the shared AdManager2 for the item's ad data, builds the card, and
 * caches it through a SoftReference. Repeated calls return that cached card until it is cleared or
 * reclaimed. canShow picks a display path from ViewHelper.isAllowedUrl on the entry type, and
 * onRelease checks the same test to choose how to tear down. start fires the show side effects at
 * most once, and onRelease reads that started flag.
 */
package app.ads.nativead.card

import android.content.Context
import android.widget.FrameLayout
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import app.ads.common.core.ad.AdShowTracker
import ad.render.view.AdBannerView
import app.log.Logger2 as AdLog
import app.binding2.CardItem
import app.network.request.DownloadRequest as AdPlugin
import app.network.request.Entry
import app.common.util.DimensionUtils
import app.ads.preload.AdPreloadManager
import app.ad.render.base.AdRenderer
import app.ads.preload.AdPreloadManager as NativeAdPool
import app.sync.worker.ViewHelper
import app.session.handler.ActionHandler
import ad.mediation.adapter.AdItem
import ad.mediation.adapter.AdManager2
import app.ad.model.AdViewBinder
import app.ad.model.AdRequest as NativeAdData
import app.state.ResultConsumer
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class NativeAdCard(
    private val entry: Entry,
    private val item: AdItem
) : AdRenderer() {

    /**
     * Every debug line in this class uses this tag, which carries the entry key.
     */
    private val logTag = StringDecoder.decodeString(byteArrayOf(), 0x39) + entry.getKey() + "]"
    /**
     * slotType and rank are read once at construction, so getSlotType and getRank return these
     * snapshots.
     */
    private val slotType = item.getAdType()
    private val rank = item.getEcpm()

    /**
     * A soft reference can be cleared by the garbage collector, so a later requestAd may rebuild
     * the card and the size getters may fall back to 0.
     */
    private var cachedAd: SoftReference<CardItem>? = null
    /**
     * Set by start and read by onRelease to choose between a full release and only resetting mute.
     */
    private val started = AtomicBoolean(false)

    @Throws(Exception::class)
    override fun createLoader(): NativeAdData {
        // Fails with an exception when the manager holds no ad info for this item.
        return AdManager2.getSharedInstance().queryAdInfo(item)
            ?: throw Exception(StringDecoder.decodeString(byteArrayOf(), 0x64))
    }

    override fun getType(): String {
        return item.getType()
    }

    @Throws(Exception::class)
    override fun requestAd(
        context: Context,
        placementKey: String?,
        lifecycleOwner: LifecycleOwner?,
        actionHandler: ActionHandler?
    ): CardItem {
        // A cache hit skips the query, setOpenAdDot and card building entirely.
        val existing = cachedAd?.get()
        if (existing != null) {
            return existing
        }
        // A missing ad info throws here and leaves the cache unchanged.
        val adData = AdManager2.getSharedInstance().queryAdInfo(item)
            ?: throw Exception(StringDecoder.decodeString(byteArrayOf(), 0x86))
        item.setOpenAdDot(placementKey)
        val ad2 = createCardItem(context, adData, lifecycleOwner, actionHandler)
        cachedAd = SoftReference(ad2)
        return ad2
    }

    private fun createCardItem(
        context: Context,
        adData: NativeAdData,
        lifecycleOwner: LifecycleOwner?,
        actionHandler: ActionHandler?
    ): CardItem {
        val cardType = item.getAdType()
        val title = adData.getTitle() ?: ""
        val desc = adData.getDesc() ?: ""
        val cta = adData.getButtonText() ?: StringDecoder.decodeString(byteArrayOf(), 0x0a)
        // Picks a random image; an empty or null list falls back to the icon URL, then to "". For
        // example, images [a, b] give a or b, and no images with icon i give i.
        val imageUrl = adData.getImageList()?.randomOrNull()
            ?: adData.getIconUrl()
            ?: ""
        val url: String = adData.getIconUrl() ?: ""
        // Prefers the icon URL and uses imageUrl only when the icon is null or empty.
        val clickUrl = url.ifEmpty { imageUrl }
        val iconBitmap = adData.getLogoBitmap()
        // The render type is matched against three decoded strings as 1 to 3; any other value,
        // null included, gives 4.
        val viewType = when (adData.getRenderType()) {
            StringDecoder.decodeString(byteArrayOf(), 0xCA) -> 1
            StringDecoder.decodeString(byteArrayOf(), 0x64) -> 2
            Base64Decryptor.decodeString(byteArrayOf(), 0xC1) -> 3
            else -> 4
        }
        var mediaView = adData.getMediaView()
        // Without a network-provided media view, one is built from imageUrl, viewType and the
        // lifecycle owner.
        if (mediaView == null) {
            AdLog.debug(logTag, StringDecoder.decodeString(byteArrayOf(), 0x58))
            mediaView = MediaViewSupport.createView(context, imageUrl, viewType, lifecycleOwner)
        }
        val cardItem = CardItem(
            cardType, title, desc, mediaView, viewType, adData.getImageList(), cta, clickUrl, iconBitmap
        )
        // A missing or unparsable extra gives 0f, so "320" becomes 320f and "abc" becomes 0f.
        val configWidth = (item.getExtras()[Base64Decryptor.decodeString(byteArrayOf(), 0x59)] as String?)
            ?.toFloatOrNull() ?: 0f
        val configHeight = (item.getExtras()[StringDecoder.decodeString(byteArrayOf(), 0x6C)] as String?)
            ?.toFloatOrNull() ?: 0f
        // Width in pixels goes into mode and height into position; getRetryCount and getTimeout
        // return these fields.
        cardItem.mode = DimensionUtils.dpToPx(configWidth)
        cardItem.position = DimensionUtils.dpToPx(configHeight)
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 13, builder, viewType)
        AdLog.debug(
            logTag,
            builder.append(StringDecoder.decodeString(byteArrayOf(), 0xBA)).append(configWidth)
                .append(Base64Decryptor.decodeString(byteArrayOf(), 0x32)).append(configHeight).toString()
        )
        // A null platform becomes an empty note.
        cardItem.note = item.getPlatform()?.lowercase(Locale.getDefault()) ?: ""
        // Binds the ad's views once the container and its child views are available
        cardItem.viewsByGroup = ResultConsumer { group, views ->
            cardItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 45)) as? Int
            // Each view id comes from the card's extras, and a missing or non-Int value becomes 0.
            val titleId = cardItem.getExtra(Base64Decryptor.decodeString(byteArrayOf(), 211)) as? Int ?: 0
            val textId = cardItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 9)) as? Int ?: 0
            val iconImageId = cardItem.getExtra(Base64Decryptor.decodeString(byteArrayOf(), 199)) as? Int ?: 0
            val advertiserId = cardItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 143)) as? Int ?: 0
            val mediaViewId = cardItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 171)) as? Int ?: 0
            val callToActionId = cardItem.getExtra(Base64Decryptor.decodeString(byteArrayOf(), 191)) as? Int ?: 0
            val viewBinder = AdViewBinder.Builder(group)
                .setTitleId(titleId)
                .setTextId(textId)
                .setIconId(iconImageId)
                .setMediaId(mediaViewId)
                .setAdLogoId(advertiserId)
                .build()
            // The views are added to the group at full size before binding, so binding runs
            // against attached views.
            adData.addViewToGroup(group, views, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            adData.bindView(viewBinder, views, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // A click notifies the action handler, if any, and then releases the ad item.
        cardItem.clickListener = View.OnClickListener {
            actionHandler?.showMessage()
            getHandler().release()
        }
        return cardItem
    }

    /**
     * Returns the cached card's height in pixels, or 0 when no card is cached or it was reclaimed.
     */
    override fun getTimeout(): Int = cachedAd?.get()?.position ?: 0

    /**
     * Returns the cached card's width in pixels, with the same 0 fallback.
     */
    override fun getRetryCount(): Int = cachedAd?.get()?.mode ?: 0

    fun setMuted(mute: Boolean) {
        // The mute flag is passed to the item as 1 for muted and 0 for unmuted.
        item.setMuteState(if (mute) 1 else 0)
    }

    fun getHandler(): AdItem = item
    fun getEntry(): Entry = entry
    fun getSlotType(): Int = slotType
    fun getRank(): Int = rank

    /**
     * True only while the item's state equals STATE_EXPIRED.
     */
    fun isFullscreen(): Boolean = item.getState() == AdItem.STATE_EXPIRED
    // The renderer calls this once the card's view is laid out: the card starts showing.
    override fun isReady(): Boolean = start()

    override fun canShow(
        adPlugin: AdPlugin,
        renderer: OverlayView,
        actionHandler: ActionHandler?
    ): Boolean {
        val valid = ViewHelper.isAllowedUrl(entry.getType())
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeString(byteArrayOf(), 0x1F)).append(adPlugin.url)
        AdLog.debug(logTag, StringBuilderHelper.appendDecodedToString(byteArrayOf(), 0x64, builder, valid))
        val manager = AdManager2.getSharedInstance()
        if (valid) {
            // The listener is registered before either show path runs, and onRelease clears it
            // with null.
            manager.registerListenerById(item, actionHandler)
            // A banner config goes to tryShow, and every other config goes to tryAttach.
            if (adPlugin.config is AdBannerView) {
                return tryShow(adPlugin, renderer, actionHandler)
            }
            return tryAttach(adPlugin, renderer, actionHandler)
        } else {
            // This path hands loading to the manager, marks the ad type as shown, and reports
            // success without waiting for the load.
            manager.loadAdWithCallbacks(adPlugin.url, item, renderer, actionHandler)
            AdShowTracker.getInstance().markShown(item.getAdType())
            return true
        }
    }

    override fun onRelease() {
        super.onRelease()
        // Detaching the listener first means later callbacks no longer reach the old action
        // handler.
        AdManager2.getSharedInstance().registerListenerById(item, null)
        if (ViewHelper.isAllowedUrl(entry.getType())) {
            // Clearing the cache makes the next requestAd build a fresh card.
            cachedAd = null
            AdLog.debug(logTag, StringDecoder.decodeString(byteArrayOf(), 0xE9) + started.get())
            // A started card is released in both the manager and the item; an unstarted one keeps
            // its item and only resets mute.
            if (started.get()) {
                AdManager2.getSharedInstance().releaseAd(item)
                item.release()
            } else {
                setMuted(false)
            }
        } else {
            // Cards that took the manager-load path are released through the manager whether or
            // not they started.
            AdManager2.getSharedInstance().releaseAd(item)
        }
    }

    fun start(): Boolean {
        // compareAndSet lets only the first caller, on any thread, run the show steps; later calls
        // still return true.
        if (started.compareAndSet(false, true)) {
            AdLog.debug(logTag, Base64Decryptor.decodeString(byteArrayOf(), 0x4B))
            item.show()
            item.markShowRequested()
            // Removes this card from the preload pool under the entry's content key.
            NativeAdPool.getInstance().removeEntry(entry.getContent(), this)
            AdShowTracker.getInstance().markShown(item.getAdType())
        }
        return true
    }
}
