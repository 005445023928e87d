/*
 * Adapts a native ad view to the banner plug-in interface. Only createBannerView builds a real
 * view, and it remembers that view so later showAd and closeAd calls reach it. The other view
 * hooks return a blank view or null, or do nothing.
 */
package ad.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.render.view.AdBannerView as AdPlugin
import app.binding2.CardItem
import app.state.BooleanConsumer
import app.ad.model.AdRequest
import app.ad.model.NativeAdData
import app.ad.nativeview.NativeAdView
import ad.dialog.view.NativeAdView3
import ad.mediation.adapter.ViewBridge

class AdViewAdapter : AdPlugin {

    /**
     * Stays null until createBannerView runs, so showAd and closeAd do nothing before then.
     */
    private var currentAd: NativeAdView? = null

    override fun createView(context: Context, viewGroup: ViewGroup, item: CardItem): View {
        return View(context)
    }

    override fun registerView(context: Context, viewGroup: ViewGroup, item: CardItem) = Unit

    override fun setView(view: View) = Unit

    override fun getView(): View? = null

    override fun showAd(ad: ViewBridge) {
        currentAd?.showAd(ad)
    }

    override fun closeAd() {
        currentAd?.closeAd()
    }

    override fun showConsumer(container: ViewGroup, consumer: BooleanConsumer<Boolean>) {
    }

    override fun createBannerView(context: Context, request: AdRequest): View {
        // A request that is not NativeAdData throws ClassCastException here.
        val nav = request as NativeAdData
        val view = NativeAdView3(context, nav)
        currentAd = view
        return view
    }

}
