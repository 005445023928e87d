package app.ads.nativead.card

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ImageView
import android.view.View
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import ad.mediation.adapter.AdItem
import ad.mediation.adapter.AdManager2
import ad.mediation.adapter.NativeBridge
import ads.manager.core.ConfigManager
import app.network.request.EntryList
import app.state.TaggedValue
import app.ad.model.AdRequest
import app.ads.feed.card.view.template.renderer.NativeTemplateRenderer
import app.ads.preload.AdPreloadManager
import com.veldedex.weather.R
import app.network.request.DownloadRequest
import app.network.request.Entry
import ad.host.view.GroupHost
import app.session.handler.ActionHandler
import app.session.handler.SessionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A native ad the load callback pools is taken from the pool, made into a card, and its close and click reach the show handler. */
@RunWith(RobolectricTestRunner::class)
class NativeAdCardTest {

    private class Recorder(name: String) : ActionHandler(name) {
        val seen = mutableListOf<AdEvent>()
        override fun setState(newState: AdEvent, value: String) {
            super.setState(newState, value)
            seen += newState
        }
    }

    private class LoadedAd(activity: Activity, item: AdItem) : AdRequest(activity, item) {
        init {
            mTitle = "Rain at noon"
            mDesc = "Umbrella sale"
            mButtonText = "Open"
            mLogoBitmap = LOGO
        }
    }

    private companion object {
        val LOGO: Bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The card the load callback pools for a native ad of [entry]'s placement. */
    private fun pooledCard(entry: Entry, item: AdItem): NativeAdCard {
        // the served config lists a placement of this type, so its native ads are pooled
        ConfigManager.getInstance().storeLiveData.value = TaggedValue(1, value = EntryList(listOf(entry)))
        val loaded = LoadedAd(activity, item)
        item.bindNativeData(loaded)
        NativeBridge.getInstance().setParam(item.getId(), loaded)

        SessionHandler(entry).onOpen(item)
        val card = AdPreloadManager.getInstance().findLoadable(entry)
        assertNotNull(card)
        assertSame(item, card!!.getHandler())
        return card
    }

    @Test
    fun pooledNativeAdBecomesACardWhoseCloseAndClickReachTheHandler() {
        val item = AdItem(hashMapOf(AdItem.KEY_ID to "7", AdItem.KEY_TYPE to "native"))
        val card = pooledCard(Entry("unit-1", "native", "feed"), item)

        val handler = Recorder("unit-1")
        val cardItem = card.requestAd(activity, "slot", null, handler)
        assertEquals("Rain at noon", cardItem.title)

        cardItem.clickListener!!.onClick(FrameLayout(activity))
        AdManager2.getSharedInstance().registerListenerById(item, handler)
        AdManager2.getSharedInstance().closeAd(item)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdEvent.DESTROYED, AdEvent.CLICK), handler.seen)
    }

    @Test
    fun aPooledCardRendersThroughTheDetailListTemplate() {
        val card = pooledCard(Entry("unit-3", "native", "detail"), AdItem(hashMapOf(AdItem.KEY_ID to "9", AdItem.KEY_TYPE to "native")))
        val cardItem = card.requestAd(activity, "slot", null, Recorder("unit-3"))

        val view = NativeTemplateRenderer().createView(activity, FrameLayout(activity), cardItem)

        assertEquals("Rain at noon", view.findViewById<TextView>(R.id.title_view)!!.text.toString())
        assertEquals("Umbrella sale", view.findViewById<TextView>(R.id.desc_view)!!.text.toString())
        assertSame(cardItem.anchorView, view.findViewById<FrameLayout>(R.id.media_container)!!.getChildAt(0))
        // the network's logo the load hands over shows in the template's logo view
        val logo = view.findViewById<ImageView>(R.id.logo_view)!!
        assertEquals(View.VISIBLE, logo.visibility)
        assertSame(LOGO, (logo.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun aPooledCardAttachedToAPageStartsShowingOnceItsViewIsLaidOut() {
        val item = AdItem(hashMapOf(AdItem.KEY_ID to "10", AdItem.KEY_TYPE to "native"))
        val card = pooledCard(Entry("unit-4", "native", "feed"), item)
        val page = FrameLayout(activity)
        activity.setContentView(page)
        val host = OverlayView()
        host.bindHost(GroupHost(page))

        assertTrue(card.tryAttach(DownloadRequest("unit-4"), host, Recorder("unit-4")))
        shadowOf(Looper.getMainLooper()).idle()
        // the card starts: it leaves the pool, so no other slot is handed the ad it shows
        assertNull(AdPreloadManager.getInstance().getValidEntries("feed")?.firstOrNull { it === card })
    }

    @Test
    fun aPooledCardWhoseAdIsGoneWarnsItsHandlerInsteadOfShowing() {
        val card = NativeAdCard(Entry("unit-2", "native", "feed"), AdItem(hashMapOf(AdItem.KEY_ID to "8")))
        val host = OverlayView()
        host.bindHost(GroupHost(FrameLayout(activity)))
        val handler = Recorder("unit-2")

        assertFalse(card.tryAttach(DownloadRequest("unit-2"), host, handler))
        assertEquals(listOf(AdEvent.WARNING), handler.seen)
    }
}
