package app.feature.ui.dialog.sheet

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ads.manager.core.AdAdapter
import ads.manager.core.AdLoader
import ads.manager.core.AdManager
import ad.render.view.AdViewHolder
import app.ad.host.callback.ActivityHost
import app.ad.host.callback.HostListener
import app.binding2.Binding
import app.binding2.CardItem
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad dialog shows its slot's ad in its card and reports how the ad ended to the screen that opened it. */
@RunWith(RobolectricTestRunner::class)
class AdDialogTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val heard = mutableListOf<AdStatus>()
    private var answer: BooleanConsumer<Binding<DownloadRequest>>? = null
    private var card: AdViewHolder? = null

    @After
    fun restore() {
        AdManager.instance.update(null)
    }

    private fun open(adId: String, fromCache: Boolean, owner: FragmentActivity = activity): AdDislikeListener {
        AdManager.instance.update(object : AdLoader by AdAdapter() {
            override fun loadAd(request: DownloadRequest, host: ActivityHost, consumer: BooleanConsumer<Binding<DownloadRequest>>): HostListener? {
                answer = BooleanConsumer { consumer.accept(it) }
                card = request.config
                return null
            }
        })
        val dialog = AdDislikeListener.create(adId, fromCache, BooleanConsumer { heard += it })
        dialog.show(owner.supportFragmentManager, AdDislikeListener.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun dialogShowsTheAdThenReportsItsClose() {
        val dialog = open("home_popup", true)
        val overlay = dialog.requireView().findViewById<View>(com.veldedex.weather.R.id.overlay)!!
        assertEquals(View.VISIBLE, overlay.visibility)

        answer!!.accept(Binding(DownloadRequest("home_popup"), AdStatus.LOADED, ""))
        assertEquals(View.GONE, overlay.visibility)
        answer!!.accept(Binding(DownloadRequest("home_popup"), AdStatus.CLOSED, ""))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(AdStatus.LOADED, AdStatus.CLOSED), heard)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun dialogsCardShowsTheAd() {
        open("home_popup", true)

        val media = View(activity)
        val view = card!!.createView(activity, FrameLayout(activity), CardItem(0, "Sunny deals", "Up to 50%", media, 1, null, "", "", null))
        assertEquals("Sunny deals", view.findViewById<TextView>(com.veldedex.weather.R.id.title_view)!!.text.toString())
        assertEquals(media.parent, view.findViewById<View>(com.veldedex.weather.R.id.media_container))
    }

    @Test
    fun dialogWithoutASlotOrACachedAdClosesAtOnce() {
        val dialog = open("", true)
        assertEquals(listOf(AdStatus.DISMISSED), heard)
        assertFalse(dialog.isAdded)

        heard.clear()
        open("no_cached_ad", false)
        assertEquals(listOf(AdStatus.DISMISSED), heard)
        assertNull(answer)
    }

    @Test
    fun dialogRebuiltAfterARotationClosesAtOnce() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        open("home_popup", true, controller.get())
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(AdDislikeListener.TAG))
    }
}
