package app.ad.render.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import app.ad.template.view.AdTemplateSmallView as DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ad.model.AdRequest
import ad.render.view.AdBannerView
import ad.render.view.AdViewHolder
import app.ads.nativead.card.OverlayView
import app.ads.nativead.type.isTrackedUrl
import app.binding2.CardItem
import app.network.request.DownloadRequest
import app.session.handler.ActionHandler
import app.settings2.SettingsStore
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

    fun tryAttach(
        request: DownloadRequest,
        host: OverlayView,
        handler: ActionHandler?
    ): Boolean {
        return try {
            val context = host.getContext()
                ?: throw Exception(StringDecoder.decodeString(byteArrayOf(), 101))
            var listener = request.getListener()
            if (listener == null) {
                listener = requestAd(
                    context, request.getUrlString(),
                    request.getOwner(), handler
                )
                request.setListener(listener)
            }
            var holder = request.getFallbackConfig()
            if (holder == null) {
                holder = resolveRenderer(request, listener)
                request.setFallbackConfig(holder)
            }
            var view = holder.getView()
            if (view == null) {
                view = createAdView(context, holder, listener)
                holder.setView(view)
            }
            host.attachScript(view, getType())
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
            val context = host.getContext()
                ?: throw Exception(StringDecoder.decodeString(byteArrayOf(), 0))
            var listener = request.getListener()
            if (listener == null) {
                listener = requestAd(
                    context, request.getUrlString(),
                    request.getOwner(), handler
                )
                request.setListener(listener)
            }
            var holder = request.getFallbackConfig()
            if (holder == null) {
                holder = resolveRenderer(request, listener)
                request.setFallbackConfig(holder)
            }
            // A banner view from the configured renderer takes precedence over the holder's own view.
            val card = request.getConfig()
            val view = if (card is AdBannerView)
                card.createBannerView(context, createLoader()) else null
            var fallback = if (view != null) view else holder.getView()
            if (fallback == null) {
                fallback = createAdView(context, holder, listener)
                holder.setView(fallback)
            }
            if (view != null && card is AdBannerView) {
                SettingsStore.log(
                    Base64Decryptor.decodeString(byteArrayOf(), 96),
                    Base64Decryptor.decodeString(byteArrayOf(), 57)
                )
                card.showAd(host)
            } else {
                SettingsStore.log(
                    Base64Decryptor.decodeString(byteArrayOf(), 59),
                    StringDecoder.decodeString(byteArrayOf(), 113)
                )
                host.attachScript(fallback, getType())
            }
            if (fallback is ViewGroup) {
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

    private fun resolveRenderer(
        request: DownloadRequest,
        card: CardItem
    ): AdViewHolder {
        return if (isTrackedUrl(getType())) {
            request.getProxyConfig() ?: DefaultNativeDrawRender()
        } else if (card.getColumnCount() == 4) {
            request.getCacheConfig() ?: DefaultNativeModelRender()
        } else {
            request.getConfig() ?: DefaultNativeRender()
        }
    }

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
        layout.setPadding(
            native.paddingStart, native.paddingTop,
            native.paddingEnd, native.paddingBottom
        )
        native.setPadding(0, 0, 0, 0)
        layout.addRatioChild(
            native,
            card.getMode(),
            card.getPosition(),
            card.getColumnCount()
        )
        return layout
    }

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 60)
    }
}
