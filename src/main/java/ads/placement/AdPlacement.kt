/*
 * Runs the ads for one placement: a queue of pending AdController items, plus a fallback to
 * AdPreloadManager when an ad must be shown at once. tryShowAd takes a candidate. A banner
 * renderer with a loadable card from the preload manager is attached to that card. Any other
 * candidate is loaded through AdManager2 with an AdLoadCallback. loadingFlag marks a running load:
 * while it is set, banners go back into the queue and other types are dropped. Attaching, skipping
 * and the callback's ordinal 3 and 4 events all end in reportAvailability, which calls tryShowAd
 * again, so the queue keeps draining one ad per pass.
 */
package ads.placement

import ad.mediation.adapter.AdManager2
import app.ad.render.banner.AdController
import app.ad.render.banner.BannerAdRenderer
import app.ads.nativead.card.AdEvent
import app.ads.nativead.card.NativeAdCard
import app.ads.preload.AdPreloadManager
import app.ads.core.engine.request.sync.SyncRequest as PreloadEntry
import app.log.debug
import app.ads.core.engine.queue.AdQueue
import app.sync.worker.ViewHelper
import app.session.handler.SessionHandler
import app.settings2.SettingsStore
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.strings.codec.base64.Base64Decryptor
import ads.manager.core.ConfigManager
import com.qds.h.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class AdPlacement(private val placementId: String) {

    /**
     * The tag ends with the placement id and a closing bracket, and every debug line in this class
     * uses it.
     */
    private val logTag = "${Base64Decryptor.decodeString(byteArrayOf(), 58)}${placementId}]"

    private val adQueue = AdQueue<AdController>()
    private var loadingFlag = AtomicBoolean(false)


    /**
     * Dequeuing takes the ad off the queue, so a caller that cannot use it right away has to offer
     * it back, as tryShowAd does for banners.
     */
    private fun currentAd(): AdController? {
        return adQueue.dequeue()
    }


    /**
     * Only an immediate show looks in the preload manager, so a normal pass with an empty queue
     * finds no candidate and returns.
     */
    private fun fetchAd(showNow: Boolean): AdController? {
        if (showNow) {
            return AdPreloadManager.getInstance().findEntryByKey(placementId)
        }
        return null
    }

    private fun attachAdView(ad: AdController, view: NativeAdCard) {
        val sizeStr = StringDecoder.decodeString(byteArrayOf(), 160) + view.getRetryCount() + Base64Decryptor.decodeString(byteArrayOf(), 108) + view.getTimeout()
        SettingsStore.instance.debug(logTag, sizeStr)

        // The card becomes the listener before READY and then FINISHED are sent to it.
        ad.setListener(view)
        ad.request(AdEvent.READY)
        ad.request(AdEvent.FINISHED)

        // Attaching only happens to banner renderers, so this reports true and the next pass may
        // fall back to the preload manager.
        reportAvailability(ad is BannerAdRenderer)
    }

    private fun reportAvailability(available: Boolean) {
        val msg = TextBuilder.wrapInBrackets(
            StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 228)).append(available).append('['),
            placementId,
            ']')
        SettingsStore.instance.debug(logTag, msg)



        // The flag becomes isNowShow for the next pass.
        tryShowAd(available)
    }

    private fun loadAd(ad: AdController) {
        val adData = ad.adData

        SettingsStore.instance.debug(logTag, StringDecoder.decodeString(byteArrayOf(), 161) + adData)
        // A preload entry is skipped without loading when a current store exists and both URL
        // checks on its data pass; it is finished, and the next ad is tried, with loadingFlag left
        // unchanged.
        if (ad is PreloadEntry) {
            val om = ConfigManager.getInstance().getCurrentStore()

            if (om != null && ViewHelper.isAllowedUrl(adData.type)) {
                if (AdPreloadManager.getInstance().isAllowedUrl(adData)) {

                    SettingsStore.instance.debug(logTag, StringDecoder.decodeString(byteArrayOf(), 141))
                    ad.request(AdEvent.SKIPPED,  Base64Decryptor.decodeString(byteArrayOf(), 237))
                    ad.request(AdEvent.FINISHED)
                    reportAvailability(false)

                    return
                }
            }
        }

        // The flag is set before the request goes out so that passes made meanwhile treat the
        // placement as busy; only AdLoadCallback clears it, at ordinal 4.
        loadingFlag.set(true)
        val w = ad.getWeight()
        val h = ad.getCode()
        val builder = StringBuilder()
        TextBuilder.appendInt(byteArrayOf(), 75, builder, w)
        SettingsStore.instance.debug(logTag, TextBuilder.appendIntAndBuild(byteArrayOf(), 239, builder, h))
        // With no size, both values are zero or negative and the plain load is used; w=320, h=0
        // goes to loadAdWithParams with both numbers.
        if (w <= 0 && h <= 0) {
            AdManager2.getSharedInstance().loadAdWithCallback(adData.getKey(), AdLoadCallback(ad))
        } else {
            AdManager2.getSharedInstance().loadAdWithParams(adData.getKey(), AdLoadCallback(ad), w, h)
        }
    }

    fun enqueueAd(ad: AdController) {
        adQueue.removeItem(ad)
    }

    fun tryShowAd(isNowShow: Boolean = false) {
        val msg = TextBuilder.wrapInBrackets(
            StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), 30)).append(isNowShow)
                .append(Base64Decryptor.decodeString(byteArrayOf(), 221)).append(adQueue.size())
                .append(StringDecoder.decodeString(byteArrayOf(), 206)),
            placementId,
            ']')
        SettingsStore.instance.debug(logTag, msg)

        val candidate = currentAd() ?: fetchAd(isNowShow)

        if (candidate == null) {
            SettingsStore.instance.debug(logTag, StringDecoder.decodeString(byteArrayOf(), 158))

            return
        }

        // Stays true unless a banner was attached to a card.
        var needsLoad = true

        val isVisualAd = candidate is BannerAdRenderer

        if (!isVisualAd) {
            SettingsStore.instance.debug(logTag, StringDecoder.decodeString(byteArrayOf(), 14))
        } else {
            val view = AdPreloadManager.getInstance().findLoadable(candidate.adData)

            if (view != null) {
                attachAdView(candidate, view)
                needsLoad = false
            } else {
                SettingsStore.instance.debug(logTag, Base64Decryptor.decodeString(byteArrayOf(), 35))
            }
        }

        val builder = StringBuilder()
        TextBuilder.appendFlag(byteArrayOf(), 21, builder, needsLoad)
        val status = builder.append(StringDecoder.decodeString(byteArrayOf(), 165)).append(loadingFlag.get()).toString()
        SettingsStore.instance.debug(logTag, status)

        if (needsLoad) {
            // The candidate has already left the queue, so a banner is offered back to wait for
            // the current load to finish, while other types are told they were dropped.
            if (loadingFlag.get()) {
                SettingsStore.instance.debug(logTag, Base64Decryptor.decodeString(byteArrayOf(), 190))

                if (isVisualAd) {
                    adQueue.offer(candidate)
                } else {
                    candidate.request(AdEvent.DROPPED,  Base64Decryptor.decodeString(byteArrayOf(), 23))
                }

                return
            }

            loadAd(candidate)
        }
    }

    fun containsAd(ad: AdController): Boolean {
        return adQueue.contains(ad)
    }

    /**
     * Puts the ad into the queue and runs a pass.
     */
    fun removeAd(ad: AdController) {
        adQueue.offer(ad)
        tryShowAd()
    }

    /**
     * Like removeAd, but adds the ad to the queue with enqueue.
     */
    fun discardAd(ad: AdController) {
        adQueue.enqueue(ad)
        tryShowAd()
    }

    private fun hasReadyAd(): Boolean {
        return adQueue.hasItems()
    }

    /**
     * Each event first goes to the superclass, is then forwarded to the ad, and only ordinals 3
     * and 4 go on to another pass.
     */
    inner class AdLoadCallback(private val ad: AdController) : SessionHandler(ad.adData) {
        override fun setState(state: AdEvent, str: String) {
            super.setState(state, str)

            ad.request(state, str)

            var needReportEvent = false

            // Only the events at ordinals 3 and 4 update the placement
            when (state.ordinal) {
                3 -> {
                    // At ordinal 3, only a preload entry continues, and it reports false.
                    if (ad !is PreloadEntry) {
                        return
                    }
                }

                4 -> {
                    // Ordinal 4 ends the load: it clears the flag, drops the registered callback
                    // by passing null, and reports true only for a paused banner.
                    loadingFlag.set(false)

                    AdManager2.getSharedInstance().registerCallback(ad.adData.getKey(), null)

                    needReportEvent = isPaused() && ad is BannerAdRenderer
                }

                else -> {
                    return
                }
            }

            reportAvailability(needReportEvent)
        }
    }
}
