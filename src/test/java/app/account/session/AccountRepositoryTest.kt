package app.account.session

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ad.dispatch.ActivityLauncher
import ad.mediation.adapter.AdItem
import ad.mediation.adapter.NativeBridge
import ads.manager.core.ConfigManager
import app.ad.model.AdRequest
import app.network.request.AdStatus
import app.network.request.Entry
import app.network.request.EntryList
import app.session.handler.SessionHandler
import app.state.TaggedValue
import app.ui.dialog3.DialogUtils
import com.c.h.PageActivity
import com.veltazo.launch.RequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Real loader: the ad page asks engine B's facade, which the start joins to AccountRepository. */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {

    private val entry = Entry("page_one", "native", "card")

    private fun serve() {
        ConfigManager.getInstance().storeLiveData.value = TaggedValue.of(EntryList(listOf(entry)))
    }

    private var page: org.robolectric.android.controller.ActivityController<PageActivity>? = null

    /** Opens the placement's ad page as the app does and returns what its caller is told. */
    private fun openPage(key: String): List<AdStatus> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<AdStatus>()
        ActivityLauncher.launchShare(host, key) { answers += it }
        page = Robolectric.buildActivity(PageActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return answers
    }

    private class LoadedAd(activity: Activity, item: AdItem) : AdRequest(activity, item)

    @Test
    fun theAdPageGetsThePooledAdOfItsPlacementThroughTheRealLoader() {
        serve()
        val item = AdItem(hashMapOf(AdItem.KEY_ID to "7", AdItem.KEY_TYPE to "native"))
        val loaded = LoadedAd(Robolectric.buildActivity(Activity::class.java).setup().get(), item)
        item.bindNativeData(loaded)
        NativeBridge.getInstance().setParam(item.getId(), loaded)
        SessionHandler(entry).onOpen(item)

        // The placement hands the card over: the request's result and its end both report the card
        // (LOADED); no click is reported and the page stays showing it.
        assertEquals(listOf(AdStatus.PENDING, AdStatus.LOADED, AdStatus.LOADED), openPage("page_one"))
        assertFalse(page!!.get().isFinishing)
    }

    @Test
    fun withoutConfigOrEntryThePageFailsAndAPlacementWithNoAdIsSkipped() {
        assertEquals(listOf(AdStatus.FAILED), openPage("page_one"))
        serve()
        assertEquals(listOf(AdStatus.FAILED), openPage("page_two"))
        // A placement with no ad: the request finds no card, the page closes and reports the error when
        // it is gone; the placement's load has ended, so the next request is loaded again, not parked.
        repeat(2) {
            val answers = openPage("page_one")
            assertTrue(page!!.get().isFinishing)
            page!!.destroy()
            assertEquals(listOf(AdStatus.PENDING, AdStatus.ERROR), answers)
        }
    }

    /** The weather page's ad dialog (DialogUtils) opens the request page; being queued is no failure, a placement with no ad is. */
    @Test
    fun aDialogHearsFailureOnlyWhenItsPlacementHasNoAd() {
        ConfigManager.getInstance().storeLiveData.value = TaggedValue.of(EntryList(listOf(Entry("dialog_one", "native", "dialog"))))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        DialogUtils.showDialog(host, "dialog_one", { heard += "success" }, { heard += "dismiss" }, { heard += "failure" })
        val request = Robolectric.buildActivity(RequestActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(emptyList<String>(), heard)
        assertTrue(request.get().isFinishing)

        request.destroy()
        assertEquals(listOf("failure"), heard)
    }
}
