/*
 * Turns each EventRegistry call into an ad load. Every observe variant builds an AdLoader.Builder
 * tied to the caller's LifecycleOwner, attaches the same ad event callbacks and finishes with a
 * load call for the given event name. The callbacks come from the private factory functions at the
 * end, each wrapping the one EventListener2 so that a given ad event reaches a fixed listener
 * method. The variants differ in the view passed to setAd, in whether auto show is on, and in the
 * load method used. Registration checks and activity starts go to AdManager and ActivityLauncher.
 */
package app.databinding.mapper5

import android.content.Context
import app.ad.template.view.AdTemplateSmallView as DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import ad.dispatch.ActivityLauncher
import ad.dispatch.AdLoader
import ad.view.AdViewAdapter
import ad.render.view.AdViewHolder
import ads.manager.core.AdManager
import app.ad.host.callback.ActivityHost
import app.ads.listener.EventListener2
import app.ads.listener.EventRegistry
import app.network.request.DownloadRequest

class EventBridge: EventRegistry {
    /**
     * No setAd call is made here, and the opened-once and show-once events are wired inline, to
     * onTimeout and onFailure, rather than through the shared factories.
     */
    override fun observe(owner: LifecycleOwner, eventName: String, listener: EventListener2) {
        // Fourteen callbacks are attached before auto show is turned on and loadAd is called; each
        // factory call makes a fresh lambda around the same listener.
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
        // True only when AdManager reports at least one ad for the name; a count of zero gives
        // false.
        return AdManager.getInstance().getAdCount(eventName) > 0
    }

    /**
     * Unlike observe, this sets a view holder, never calls setAutoShow and loads through
     * loadWithCallback with the ActivityHost; opened-once still goes inline to onTimeout, while
     * show-once uses onShowOnceHandler.
     */
    override fun observeWithOptions(
        owner: LifecycleOwner,
        eventName: String,
        host: ActivityHost,
        viewHolder: AdViewHolder?,
        listener: EventListener2
    ) {
        // Fall back to the default native renderer when no view holder is given
        val holder: AdViewHolder = viewHolder ?: DefaultNativeRender()

        // With viewHolder null, holder is a new AdTemplateSmallView under its DefaultNativeRender
        // alias, so setAd always receives a non-null holder.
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
        // The spread operator forwards the names as a vararg in the same order; with no names an
        // empty array is passed.
        ActivityLauncher.startActivities(context, *names)
    }

    override fun observeSticky(
        owner: LifecycleOwner,
        eventName: String,
        listener: EventListener2
    ) {
        // Same chain as observe, except that opened-once and show-once come from the factory
        // functions and loading goes through loadAdUnit; onceAdOpenedHandler still calls
        // onTimeout, as the inline lambda in observe does.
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
        // A new AdViewAdapter is created for each call and set as the view; the rest matches
        // observeWithOptions, including loadWithCallback with the host and no setAutoShow.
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

// What each ad event of the loader is to the listener the screen registered.
private fun adImpressionHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = { l.onPrepared(it) }
private fun onceAdImpressionHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = { l.onStarted(it) }
private fun adOpenedHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = { l.onSuccess(it) }
private fun onceAdOpenedHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = { l.onTimeout(it) }
private fun adShownHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = { l.onComplete(it) }
/**
 * Delegates through a bound reference to invoke on a ReleaseLambda constructed around the
 * listener; a new instance is made on each factory call.
 */
private fun onShowOnceHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = ReleaseLambda(l)::invoke
private fun adClickedHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = { l.onProgress(it) }
private fun onceAdClickedHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = { l.onError(it) }
/**
 * Like onShowOnceHandler, passes the event to a DismissLambda built around the listener rather
 * than calling a listener method directly.
 */
private fun adDismissedHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = DismissLambda(l)::invoke
private fun onceAdDismissedHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = PreloadLambda(l)::invoke
private fun adErrorHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = { l.onPaused(it) }
private fun onceAdErrorHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = { l.onResumed(it) }
private fun adFailedHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = { l.onCancel(it) }
private fun onceAdFailedHandler(l: EventListener2): suspend (DownloadRequest) -> Unit = ResolveLambda(l)::invoke
