package app.ads.nativead.card

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import app.ads.common.core.ad.AdShowTracker
import ad.render.view.AdBannerView
import app.ads.common.core.ad.log.AdLog
import app.binding2.CardItem
import app.ads.common.core.ad.model.entry.AdPlugin
import app.network.request.Entry
import app.ads.common.core.logging.debug
import app.common.util.DimensionUtils
import app.ads.preload.AdPreloadManager
import app.ads.render.nativead.renderer.base.AdRenderer
import app.ads.render.nativead.renderer.cache.pool.NativeAdPool
import app.session.handler.ActionHandler
import ad.mediation.adapter.AdItem
import ad.mediation.adapter.AdManager2
import app.ad.model.AdViewBinder
import app.mediation.sdk.nativead.NativeAdData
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

    private val logTag = StringDecoder.decodeString(byteArrayOf(), 0x39) + entry.getKey() + "]"
    private val slotType = item.getSlotType()
    private val rank = item.getRank()

    private var cachedAd: SoftReference<CardItem>? = null
    private val started = AtomicBoolean(false)

    @Throws(Exception::class)
    override fun requestAd(): NativeAdData {
        return AdManager2.getInstance().findAd(item)
            ?: throw Exception(StringDecoder.decodeString(byteArrayOf(), 0x64))
    }

    override fun getType(): String {
        return item.getType()
    }

    @Throws(Exception::class)
    override fun createAdView(
        context: Context,
        placementKey: String,
        lifecycleOwner: LifecycleOwner?,
        actionHandler: ActionHandler?
    ): CardItem {
        val existing = cachedAd?.get()
        if (existing != null) {
            return existing
        }
        val adData = AdManager2.getInstance().findAd(item)
            ?: throw Exception(StringDecoder.decodeString(byteArrayOf(), 0x86))
        item.setTag(placementKey)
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
        val cardType = item.getSlotType()
        val title = adData.getTitle() ?: ""
        val desc = adData.getDescription() ?: ""
        val cta = adData.getCallToAction() ?: StringDecoder.decodeString(byteArrayOf(), 0x0a)
        val imageUrl = adData.getImages()?.randomOrNull()
            ?: adData.getUrl()
            ?: ""
        val url: String = adData.getUrl()
        val clickUrl = url.ifEmpty { imageUrl }
        val iconBitmap = adData.getThumbnail()
        val viewType = when (adData.getTypeName()) {
            StringDecoder.decodeString(byteArrayOf(), 0xCA) -> 1
            StringDecoder.decodeString(byteArrayOf(), 0x64) -> 2
            Base64Decryptor.decodeString(byteArrayOf(), 0xC1) -> 3
            else -> 4
        }
        var mediaView = adData.getView()
        if (mediaView == null) {
            AdLog.debug(logTag, StringDecoder.decodeString(byteArrayOf(), 0x58))
            mediaView = MediaViewSupport.createView(context, imageUrl, viewType, lifecycleOwner)
        }
        val cardItem = CardItem(
            cardType, title, desc, mediaView, viewType, adData.getImages(), cta, clickUrl, iconBitmap
        )
        val configWidth = (item.getExtras()[Base64Decryptor.decodeString(byteArrayOf(), 0x59)] as String?)
            ?.toFloatOrNull() ?: 0f
        val configHeight = (item.getExtras()[StringDecoder.decodeString(byteArrayOf(), 0x6C)] as String?)
            ?.toFloatOrNull() ?: 0f
        cardItem.setWidth(DimensionUtils.dpToPx(configWidth))
        cardItem.setHeight(DimensionUtils.dpToPx(configHeight))
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 13, builder, viewType)
        AdLog.debug(
            logTag,
            builder.append(StringDecoder.decodeString(byteArrayOf(), 0xBA)).append(configWidth)
                .append(Base64Decryptor.decodeString(byteArrayOf(), 0x32)).append(configHeight).toString()
        )
        cardItem.setNote(item.getSourceName()?.lowercase(Locale.getDefault()) ?: "")
        // Binds the ad's views once the container and its child views are available
        cardItem.setBindAction { group, views ->
            cardItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 45)) as? Int
            val titleId = cardItem.getExtra(Base64Decryptor.decodeString(byteArrayOf(), 211)) as? Int ?: 0
            val textId = cardItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 9)) as? Int ?: 0
            val iconImageId = cardItem.getExtra(Base64Decryptor.decodeString(byteArrayOf(), 199)) as? Int ?: 0
            val advertiserId = cardItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 143)) as? Int ?: 0
            val mediaViewId = cardItem.getExtra(StringDecoder.decodeString(byteArrayOf(), 171)) as? Int ?: 0
            val callToActionId = cardItem.getExtra(Base64Decryptor.decodeString(byteArrayOf(), 191)) as? Int ?: 0
            val viewBinder = AdViewBinder.Builder(group)
                .setTitleId(titleId)
                .setTextId(textId)
                .setIconImageId(iconImageId)
                .setMediaViewId(mediaViewId)
                .setCallToActionId(callToActionId)
                .setAdvertiserId(advertiserId)
                .build()
            adData.registerViews(group, views, FrameLayout.LayoutParams(-1, -1))
            adData.bindViews(viewBinder, views, FrameLayout.LayoutParams(-1, -1))
        }
        cardItem.setClickListener {
            actionHandler?.handleClick()
            getHandler().release()
        }
        return cardItem
    }

    override fun getTimeout(): Int = cachedAd?.get()?.getPosition() ?: 0

    override fun getRetryCount(): Int = cachedAd?.get()?.getRank() ?: 0

    fun setMuted(mute: Boolean) {
        item.setMuteState(if (mute) 1 else 0)
    }

    fun getHandler(): AdItem = item
    fun getEntry(): Entry = entry
    fun getSlotType(): Int = slotType
    fun getRank(): Int = rank

    fun isFullscreen(): Boolean = item.getScreenMode() == 1
    fun isReady(): Boolean = item.isAutoPlay()

    override fun canShow(
        adPlugin: AdPlugin,
        renderer: AdRenderer,
        actionHandler: ActionHandler
    ): Boolean {
        val valid = AdPreloadManager.isEntryValid(entry.getType())
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeString(byteArrayOf(), 0x1F)).append(adPlugin.getKey())
        AdLog.debug(logTag, StringBuilderHelper.appendDecodedToString(byteArrayOf(), 0x64, builder, valid))
        val manager = AdManager2.getInstance()
        if (valid) {
            manager.setListener(item, actionHandler)
            if (adPlugin.getOwner() is AdBannerView) {
                return tryShow(adPlugin, renderer, actionHandler)
            }
            return tryAttach(adPlugin, renderer, actionHandler)
        } else {
            manager.notifyShow(adPlugin.getKey(), item, renderer, actionHandler)
            AdShowTracker.getInstance().markShown(item.getSlotType())
            return true
        }
    }

    override fun onRelease() {
        super.onRelease()
        AdManager2.getInstance().setListener(item, null)
        if (AdPreloadManager.isEntryValid(entry.getType())) {
            cachedAd = null
            AdLog.debug(logTag, StringDecoder.decodeString(byteArrayOf(), 0xE9) + started.get())
            if (started.get()) {
                AdManager2.getInstance().releaseAd(item)
                item.release()
            } else {
                setMuted(false)
            }
        } else {
            AdManager2.getInstance().releaseAd(item)
        }
    }

    override fun start(): Boolean {
        if (started.compareAndSet(false, true)) {
            AdLog.debug(logTag, Base64Decryptor.decodeString(byteArrayOf(), 0x4B))
            item.startShow()
            item.markStarted()
            NativeAdPool.getInstance().removeEntry(entry.getPlacementId(), this)
            AdShowTracker.getInstance().markShown(item.getSlotType())
        }
        return true
    }
}
