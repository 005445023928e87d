/*
 * Base class for ad renderers that put a native ad card into an OverlayView. Subclasses supply the
 * ad type, loader, readiness check and the requestAd call that builds a CardItem. tryAttach and
 * tryShow follow the same lazy path. Each reuses the card in request.listener or requests one,
 * reuses the view holder in request.fallbackConfig or picks one, and reuses the holder's view or
 * builds one, caching each result on the request. Both catch any exception, print it, warn the
 * handler and return false. tryShow also prefers a banner view when the request config is an
 * AdBannerView.
 */
package app.ad.render.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.template.view.AdTemplateBannerView as DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import app.ad.template.view.AdTemplateSmallView as DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ad.model.AdRequest
import ad.render.view.AdBannerView
import ad.render.view.AdViewHolder
import app.ads.nativead.card.OverlayView
import app.sync.worker.ViewHelper.isTrackedUrl
import app.binding2.CardItem
import app.network.request.DownloadRequest
import app.session.handler.ActionHandler
import app.settings2.SettingsStore
import app.log.log
import app.state.BooleanConsumer as ValueConsumer
import app.strings.codec.base64.Base64Decryptor
import app.ui.widget.RatioLayout
import com.qds.h.StringDecoder

abstract class AdRenderer {

    abstract fun getType(): String

    abstract fun getRetryCount(): Int

    abstract fun getTimeout(): Int

    open fun onRelease() {}

    @Throws(Exception::class)
    abstract fun createLoader(): AdRequest

    abstract fun isReady(): Boolean

    @Throws(Exception::class)
    abstract fun requestAd(
        context: Context,
        key: String?,
        owner: LifecycleOwner?,
        handler: ActionHandler?
    ): CardItem

    /**
     * Returns true only once the view is attached. Because the card, holder and view are cached on
     * the request, a repeat call skips straight to attaching.
     */
    fun tryAttach(
        request: DownloadRequest,
        host: OverlayView,
        handler: ActionHandler?
    ): Boolean {
        return try {
            // A host without a context throws into the catch below, so the call returns false with
            // a warning.
            val context = host.context
                ?: throw Exception(StringDecoder.decodeString(byteArrayOf(), 101))
            var listener = request.listener
            if (listener == null) {
                listener = requestAd(
                    context, request.url,
                    request.owner, handler
                )
                request.listener = listener
            }
            var holder = request.fallbackConfig
            if (holder == null) {
                holder = resolveRenderer(request, listener)
                // Once cached, the holder is reused on later calls even if the card's column count
                // would pick another renderer.
                request.fallbackConfig = holder
            }
            var view = holder.getView()
            if (view == null) {
                view = createAdView(context, holder, listener)
                holder.setView(view)
            }
            host.attachScript(view, getType())
            // Only a ViewGroup is registered with the holder, so a plain View is attached but
            // never registered.
            if (view is ViewGroup) {
                holder.registerView(context, view, listener)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            handler?.showWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 137)
                        + e.message
            )
            false
        }
    }

    fun tryShow(
        request: DownloadRequest,
        host: OverlayView,
        handler: ActionHandler?
    ): Boolean {
        return try {
            val context = host.context
                ?: throw Exception(StringDecoder.decodeString(byteArrayOf(), 0))
            var listener = request.listener
            if (listener == null) {
                listener = requestAd(
                    context, request.url,
                    request.owner, handler
                )
                request.listener = listener
            }
            var holder = request.fallbackConfig
            if (holder == null) {
                holder = resolveRenderer(request, listener)
                request.fallbackConfig = holder
            }
            // A banner view from the configured renderer takes precedence over the holder's own view.
            val card = request.config
            // createLoader runs on every call where the config is an AdBannerView; if it throws,
            // tryShow returns false.
            val view = if (card is AdBannerView)
                card.createBannerView(context, createLoader()) else null
            var fallback = if (view != null) view else holder.getView()
            if (fallback == null) {
                // When a banner view exists, no holder view is built and nothing is stored on the
                // holder.
                fallback = createAdView(context, holder, listener)
                holder.setView(fallback)
            }
            if (view != null && card is AdBannerView) {
                SettingsStore.log(
                    Base64Decryptor.decodeString(byteArrayOf(), 96),
                    Base64Decryptor.decodeString(byteArrayOf(), 57)
                )
                // In the banner branch the host is handed to the card, and attachScript is not
                // called.
                card.showAd(host)
            } else {
                SettingsStore.log(
                    Base64Decryptor.decodeString(byteArrayOf(), 59),
                    StringDecoder.decodeString(byteArrayOf(), 113)
                )
                host.attachScript(fallback, getType())
            }
            if (fallback is ViewGroup) {
                // This also runs in the banner branch, so a banner view that is a ViewGroup is
                // registered with the holder.
                holder.registerView(context, fallback, listener)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            handler?.showWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 38)
                        + e.message
            )
            false
        }
    }

    abstract fun canShow(
        request: DownloadRequest,
        host: OverlayView,
        handler: ActionHandler?
    ): Boolean

    /**
     * Checks in order. A tracked type uses proxyConfig or a new DefaultNativeDrawRender. Otherwise
     * a card with exactly 4 columns uses cacheConfig or a new DefaultNativeModelRender. Any other
     * card uses config or a new DefaultNativeRender. For example, an untracked type with 3 columns
     * and a null config gets a fresh DefaultNativeRender.
     */
    private fun resolveRenderer(
        request: DownloadRequest,
        card: CardItem
    ): AdViewHolder {
        return if (isTrackedUrl(getType())) {
            request.proxyConfig ?: DefaultNativeDrawRender()
        } else if (card.columns == 4) {
            request.cacheConfig ?: DefaultNativeModelRender()
        } else {
            request.config ?: DefaultNativeRender()
        }
    }

    /**
     * Wraps the holder's native view in a RatioLayout sized by the card's mode, position and
     * columns. A shown event from the holder triggers a call to isReady().
     */
    private fun createAdView(
        context: Context,
        holder: AdViewHolder,
        card: CardItem
    ): View {
        val layout = RatioLayout(context)
        holder.showConsumer(
            layout,
            ValueConsumer<Boolean> { shown -> if (shown) isReady() })

        val native = holder.createView(context, layout, card)
        // Padding moves from the native view to the wrapper, so it is applied once, outside the
        // ratio-sized child.
        layout.setPadding(
            native.paddingStart, native.paddingTop,
            native.paddingEnd, native.paddingBottom
        )
        native.setPadding(0, 0, 0, 0)
        layout.addRatioChild(
            native,
            card.mode,
            card.position,
            card.columns
        )
        return layout
    }

    companion object {
        /**
         * Shared log tag that is exposed as a static field to Java callers.
         */
        @JvmField
        val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 60)
    }
}
