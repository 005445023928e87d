package app.databinding.mapper5

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import ad.dispatch.ActivityLauncher
import app.ads.loader.bridge.dispatch.AdLoader
import ad.view.AdViewAdapter
import ad.render.view.AdViewHolder
import ads.manager.core.AdManager
import app.ad.host.callback.ActivityHost
import app.ads.listener.EventListener2
import app.ads.listener.EventRegistry

class EventBridge: EventRegistry {
    override fun observe(owner: LifecycleOwner, eventName: String, listener: EventListener2) {
        AdLoader.Builder(owner)
            .onAdImpression(adImpressionHandler(listener))
            .onceOnAdOpened { adEvent -> listener.onTimeout(adEvent) }
            .onAdDismissed(adDismissedHandler(listener))
            .onceOnAdDismissed(onceAdDismissedHandler(listener))
            .onAdClicked(adClickedHandler(listener))
            .onceOnAdClicked(onceAdClickedHandler(listener))
            .onAdError(adErrorHandler(listener))
            .onceOnAdError(onceAdErrorHandler(listener))
            .onAdOpened(adOpenedHandler(listener))
            .onceOnAdFailed(onceAdFailedHandler(listener))
            .onAdFailed(adFailedHandler(listener))
            .onceOnAdImpression(onceAdImpressionHandler(listener))
            .onAdShown(adShownHandler(listener))
            .onShowOnce { adEvent -> listener.onFailure(adEvent) }
            .setAutoShow(true)
            .loadAd(eventName)
    }

    override fun isRegistered(eventName: String): Boolean {
        return AdManager.instance().getAdCount(eventName) > 0
    }

    override fun observeWithOptions(
        owner: LifecycleOwner,
        eventName: String,
        host: ActivityHost,
        viewHolder: AdViewHolder?,
        listener: EventListener2
    ) {
        // Fall back to the default native renderer when no view holder is given
        val holder: AdViewHolder = viewHolder ?: DefaultNativeRender()

        AdLoader.Builder(owner)
            .setAd(holder)
            .onAdImpression(adImpressionHandler(listener))
            .onceOnAdOpened { adEvent -> listener.onTimeout(adEvent) }
            .onAdDismissed(adDismissedHandler(listener))
            .onceOnAdDismissed(onceAdDismissedHandler(listener))
            .onAdClicked(adClickedHandler(listener))
            .onceOnAdClicked(onceAdClickedHandler(listener))
            .onAdError(adErrorHandler(listener))
            .onceOnAdError(onceAdErrorHandler(listener))
            .onAdOpened(adOpenedHandler(listener))
            .onceOnAdFailed(onceAdFailedHandler(listener))
            .onAdFailed(adFailedHandler(listener))
            .onceOnAdImpression(onceAdImpressionHandler(listener))
            .onAdShown(adShownHandler(listener))
            .onShowOnce(onShowOnceHandler(listener))
            .loadWithCallback(eventName, host)
    }

    override fun start(context: Context, vararg names: String) {
        ActivityLauncher.instance.startActivities(context,  *names)
    }

    override fun observeSticky(
        owner: LifecycleOwner,
        eventName: String,
        listener: EventListener2
    ) {
        AdLoader.Builder(owner)
            .onAdImpression(adImpressionHandler(listener))
            .onceOnAdOpened(onceAdOpenedHandler(listener))
            .onAdDismissed(adDismissedHandler(listener))
            .onceOnAdDismissed(onceAdDismissedHandler(listener))
            .onAdClicked(adClickedHandler(listener))
            .onceOnAdClicked(onceAdClickedHandler(listener))
            .onAdError(adErrorHandler(listener))
            .onceOnAdError(onceAdErrorHandler(listener))
            .onAdOpened(adOpenedHandler(listener))
            .onceOnAdFailed(onceAdFailedHandler(listener))
            .onAdFailed(adFailedHandler(listener))
            .onceOnAdImpression(onceAdImpressionHandler(listener))
            .onAdShown(adShownHandler(listener))
            .onShowOnce(onShowOnceHandler(listener))
            .setAutoShow(true)
            .loadAdUnit(eventName)
    }

    override fun observeWith(
        owner: LifecycleOwner,
        eventName: String,
        host: ActivityHost,
        listener: EventListener2
    ) {
        AdLoader.Builder(owner).setAd(AdViewAdapter())
            .onAdImpression(adImpressionHandler(listener))
            .onceOnAdOpened { adEvent -> listener.onTimeout(adEvent) }
            .onAdDismissed(adDismissedHandler(listener))
            .onceOnAdDismissed(onceAdDismissedHandler(listener))
            .onAdClicked(adClickedHandler(listener))
            .onceOnAdClicked(onceAdClickedHandler(listener))
            .onAdError( adErrorHandler(listener))
            .onceOnAdError( onceAdErrorHandler(listener))
            .onAdOpened(adOpenedHandler(listener))
            .onceOnAdFailed( onceAdFailedHandler(listener))
            .onAdFailed(adFailedHandler(listener))
            .onceOnAdImpression( onceAdImpressionHandler(listener))
            .onAdShown(adShownHandler(listener))
            .onShowOnce( onShowOnceHandler(listener))
            .loadWithCallback(eventName, host)
    }
}
