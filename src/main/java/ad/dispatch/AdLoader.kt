/*
 * Builds an ad request for one lifecycle owner. The Builder collects suspend listeners keyed by
 * AdAction, and each of its terminal calls hands them to a private AdLoader and starts one of
 * three flows: notifyAdState, showOrLoad or loadAd. Each flow either reports actions right away or
 * passes a ViewStateDispatcher built around notifyListener to ActivityLauncher or AdManager. Every
 * report goes through notifyListener, which runs on the owner's lifecycleScope. There, the
 * persistent listener for the action fires on every report, and the one-time listener fires after
 * the owner is resumed and is then removed.
 */
package ad.dispatch

import ad.render.view.AdBannerView
import ad.render.view.AdViewHolder
import android.app.Activity
import android.content.Context
import app.ad.template.view.AdTemplateSmallView as DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.ad.host.callback.ActivityHost
import app.core.bridge.event.context.AppContextHolder
import app.log2.Log2
import app.network.request.DownloadRequest
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import ads.manager.core.AdManager
import ads.manager.core.ConfigManager
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.EnumMap

/**
 * The private constructor means instances come only from Builder, which configures each one before
 * any flow runs.
 */
class AdLoader private constructor() {

    companion object {
        private val TAG = Base64Decryptor.decode(byteArrayOf(), 179)
    }

    /*--------------------------------------------------------------*
     *                        PUBLIC BUILDER
     *--------------------------------------------------------------*/
    open class Builder(owner: LifecycleOwner) {

        /**
         * Each Builder owns exactly one loader, so calling a terminal method again reuses it and
         * overwrites adUnitId and the listener maps.
         */
        private val adLoader = AdLoader().apply {
            this.lifecycleOwnerRef = WeakReference(owner)
        }
        /**
         * An EnumMap holds one function per action, so registering the same action twice keeps
         * only the later function. The terminal calls assign these same map objects to the loader,
         * so listeners added afterwards through this Builder are still seen by it.
         */
        private val listeners by lazy { EnumMap<AdAction, suspend (DownloadRequest) -> Unit>(AdAction::class.java) }
        private val onceListeners by lazy { EnumMap<AdAction, suspend (DownloadRequest) -> Unit>(AdAction::class.java) }

        /**
         * The once flag only selects the map. Because the two maps are separate, an action can
         * have both a persistent and a one-time listener, and both will run.
         */
        private fun putListener(action: AdAction, once: Boolean, fn: suspend (DownloadRequest) -> Unit): Builder {
            if (once) onceListeners[action] = fn else listeners[action] = fn
            return this
        }

        fun onAdClicked(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.CLICK, false, fn)
        fun onceOnAdClicked(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.CLICK, true, fn)
        fun onAdFailed(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.FAILED, false, fn)
        fun onceOnAdFailed(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.FAILED, true, fn)
        fun onAdDismissed(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.DISMISSED, false, fn)
        fun onceOnAdDismissed(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.DISMISSED, true, fn)
        fun onAdImpression(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.IMPRESSION, false, fn)
        fun onceOnAdImpression(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.IMPRESSION, true, fn)
        fun onAdOpened(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.OPENED, false, fn)
        fun onceOnAdOpened(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.OPENED, true, fn)
        fun onShowOnce(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.SHOW, true, fn)
        fun onAdShown(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.SHOW, false, fn)
        fun onceOnAdError(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.ERROR, true, fn)
        fun onAdError(fn: suspend (DownloadRequest) -> Unit): Builder = putListener(AdAction.ERROR, false, fn)

        /**
         * The same function is stored for FAILED and for SHOW. If both actions are reported, it
         * runs once for each.
         */
        fun onceOnAny(fn: suspend (DownloadRequest) -> Unit): Builder {
            putListener(AdAction.FAILED, true, fn)
            putListener(AdAction.SHOW, true, fn)
            return this
        }

        fun onAny(fn: suspend (DownloadRequest) -> Unit): Builder {
            putListener(AdAction.FAILED, false, fn)
            putListener(AdAction.SHOW, false, fn)
            return this
        }

        /**
         * This path goes through notifyAdState, which either reports actions at once or registers
         * a callback for adUnitId. It starts no launch itself.
         */
        fun loadAdUnit(adUnitId: String) {
            adLoader.adUnitId = adUnitId
            adLoader.listeners = listeners
            adLoader.onceListeners = onceListeners
            adLoader.notifyAdState()
        }

        fun loadAd(adUnitId: String) {
            adLoader.adUnitId = adUnitId
            adLoader.listeners = listeners
            adLoader.onceListeners = onceListeners
            adLoader.showOrLoad()
        }

        /**
         * Sets the [AdViewHolder] that is handed over when the ad is loaded.
         */
        fun setAd(ad: AdViewHolder): Builder {
            adLoader.ad = ad
            return this
        }

        fun setAutoShow(autoShow: Boolean): Builder {
            adLoader.autoShow = autoShow
            return this
        }

        /**
         * This is the only place adCallback is assigned. It must come before loadAd, which reads
         * it.
         */
        fun loadWithCallback(adUnitId: String, adCallback: ActivityHost) {
            adLoader.adUnitId = adUnitId
            adLoader.adCallback = adCallback
            adLoader.listeners = listeners
            adLoader.onceListeners = onceListeners
            adLoader.loadAd()
        }
    }

    /*--------------------------------------------------------------*
     *                       INTERNAL STATE
     *--------------------------------------------------------------*/
    private lateinit var adUnitId: String
    /**
     * Reading this before loadWithCallback has assigned it throws
     * UninitializedPropertyAccessException. Only loadAd reads it.
     */
    private lateinit var adCallback: ActivityHost
    /**
     * Stays null until a terminal Builder call assigns it. The getOrCreate helpers fall back to a
     * fresh map if it is still null.
     */
    private var listeners: EnumMap<AdAction, suspend (DownloadRequest) -> Unit>? = null
    private var onceListeners: EnumMap<AdAction, suspend (DownloadRequest) -> Unit>? = null
    private var ad: AdViewHolder? = null
    private var autoShow = false
    private var loading = false

    /**
     * Set in the Builder's apply block, so it is initialised before any flow reads it.
     */
    private lateinit var lifecycleOwnerRef: WeakReference<LifecycleOwner>

    /* ----------------------------------------------------------------- *
     *  Helpers
     * ----------------------------------------------------------------- */


    private fun getContext(): Context {
        // An Activity is itself a Context. A Fragment's requireContext throws if the fragment is
        // not attached. A collected or other owner falls back to the application-wide context.
        return when(val owner = lifecycleOwnerRef.get()){
            is Activity -> owner
            is Fragment -> owner.requireContext()
            else -> AppContextHolder.context
        }
    }

    /* ----------------------------------------------------------------- *
     *  Ad availability
     * ----------------------------------------------------------------- */

    @Suppress("UNUSED_VARIABLE")
    private fun isAdAvailable(): Boolean {
        val value = ConfigManager.getInstance().getEntry(adUnitId);
        value?.type
        Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 206), "${Base64Decryptor.decode(byteArrayOf(), 174)}false]")
        return false
    }

    /* ################################################################## *
     *  Internal helpers
     * ################################################################## */


    private fun getOrCreateListeners() = listeners ?: EnumMap<AdAction, suspend (DownloadRequest) -> Unit>(AdAction::class.java).also { listeners = it }
    /**
     * Both helpers create and store an empty map only when none was assigned, so later lookups and
     * removals act on the stored instance.
     */
    private fun getOrCreateOnceListeners() = onceListeners ?: EnumMap<AdAction, suspend (DownloadRequest) -> Unit>(AdAction::class.java).also { onceListeners = it }

    private fun notifyAdState() {
        // If the unit is not available but AdManager reports a count above zero, IMPRESSION and
        // DISMISSED are reported in that order. Otherwise the loader waits for results through a
        // registered dispatcher.
        if (isAdAvailable()) {
            notifyListener(adUnitId, AdAction.IMPRESSION, DownloadRequest(adUnitId))
            notifyListener(adUnitId, AdAction.DISMISSED, DownloadRequest(adUnitId))
        } else if (AdManager.getInstance().getAdCount(adUnitId)>0) {
            Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 214), Base64Decryptor.decode(byteArrayOf(), 122))
            notifyListener(adUnitId, AdAction.IMPRESSION, DownloadRequest(adUnitId))
            notifyListener(adUnitId, AdAction.DISMISSED, DownloadRequest(adUnitId))
        } else {
            ActivityLauncher.registerCallback(adUnitId, ViewStateDispatcher(adUnitId, ::notifyListener))
        }
    }

    private fun showOrLoad() {
        if (isAdAvailable()) {
            notifyListener(adUnitId, AdAction.CLICK, DownloadRequest(adUnitId))
            notifyListener(adUnitId, AdAction.ERROR, DownloadRequest(adUnitId))
            notifyListener(adUnitId, AdAction.FAILED, DownloadRequest(adUnitId))
        } else {
            // The true argument and the resolved context are passed on together with a dispatcher,
            // so results from the launch come back through notifyListener.
            ActivityLauncher.launchLabelChecked(getContext(), adUnitId, true, ViewStateDispatcher(adUnitId, ::notifyListener))
        }
    }


    /**
     * tag is used only in the log line. Dispatch is keyed solely by action.
     */
    private fun notifyListener(tag:String, action: AdAction, request: DownloadRequest) {
        val logTag = Base64Decryptor.decode(byteArrayOf(), 43)
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 150, builder, tag)
        Log2.traceTagged(logTag, builder.append(Base64Decryptor.decode(byteArrayOf(), 106)).append(action).append(']').toString())
        // If the owner has been garbage-collected, the report is dropped and no listener runs.
        lifecycleOwnerRef.get()?.apply {
            // Main.immediate runs the block without re-dispatching when the caller is already on
            // the main thread. The scope is cancelled when the owner is destroyed.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                getOrCreateListeners()[action]?.invoke(request)
                // whenResumed suspends until the owner reaches RESUMED, so a one-time listener
                // waits while the screen is paused. If the owner is destroyed first, that listener
                // never runs.
                whenResumed {
                    // remove both takes the function out and returns it, so it fires at most once.
                    // For example, with onAdClicked and onceOnAdClicked both set, the first CLICK
                    // runs both, and a second CLICK runs only the persistent listener.
                    getOrCreateOnceListeners().remove(action)?.invoke(request)
                }
            }
        }
    }

    /** Loads the advertisement into [ad], falling back to a [DefaultNativeRender]. */
    private fun loadAd() {
        // Without a holder set via setAd, a DefaultNativeRender is created and kept in ad, so
        // later calls reuse it.
        if (ad == null) {
            Log2.warnDeprecated(Base64Decryptor.decode(byteArrayOf(), 228), Base64Decryptor.decode(byteArrayOf(), 55))
            ad = DefaultNativeRender()
        }
        (ad as? AdBannerView)?.closeAd()
        Log2.traceTagged(Base64Decryptor.decode(byteArrayOf(), 105), "${Base64Decryptor.decode(byteArrayOf(), 123)}$adUnitId]")
        // owner can be null here and is passed on as null. ad fills the viewModelStoreOwner slot
        // below.
        val owner = lifecycleOwnerRef.get()

        // A single ViewStateDispatcher instance to bridge results to the AdLoader's listeners
        val viewStateDispatcher = ViewStateDispatcher(adUnitId, ::notifyListener)

        // The dispatcher built just above is the only listener handed to AdManager, so every
        // result of this load reaches the Builder's listeners through notifyListener.
        AdManager.getInstance().loadAdInternal(
            tag = adUnitId, host = adCallback,
            lifecycleOwner = owner, viewModelStoreOwner = ad, listener = viewStateDispatcher
        )
    }
}
