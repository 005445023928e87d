package ads.placement

import android.app.Activity
import ad.mediation.adapter.AdItem
import ads.manager.core.ConfigManager
import ads.manager.core.JobManager
import app.ad.render.banner.BannerAdRenderer
import app.ads.nativead.card.AdEvent
import app.ads.preload.AdPreloadManager
import app.network.request.DownloadRequest
import app.network.request.Entry
import app.network.request.EntryList
import app.session.handler.SessionHandler
import app.state.Predicate
import app.state.ResultConsumer
import app.state.TaggedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ad requests go through the placements queue: a banner request takes the native card the preload pooled; a filtered one is cancelled. */
@RunWith(RobolectricTestRunner::class)
class AdQueueTest {

    private fun banner(entry: Entry, seen: MutableList<AdEvent>) =
        BannerAdRenderer(DownloadRequest(entry.getKey()), entry, ResultConsumer { event, _ -> seen += event })

    @Test
    fun aBannerRequestTakesThePreloadedNativeCard() {
        val entry = Entry("banner-1", "native", "home")
        ConfigManager.getInstance().storeLiveData.value = TaggedValue(1, value = EntryList(listOf(entry)))
        val item = AdItem(hashMapOf(AdItem.KEY_ID to "11"))
        SessionHandler(entry).onOpen(item)
        val card = AdPreloadManager.getInstance().getValidEntries("home")!!.single()

        val seen = mutableListOf<AdEvent>()
        val request = banner(entry, seen)
        request.reset()

        assertSame(card, request.getListener())
        // the placement's READY (the card) and FINISHED (the load's end) both report the card, never a click
        assertEquals(listOf(AdEvent.QUEUED, AdEvent.READY, AdEvent.READY), seen)
    }

    @Test
    fun aRequestAFilterMatchesIsCancelledAndNotPlaced() {
        val entry = Entry("banner-2", "native", "news")
        val filter = object : Predicate<Entry, Boolean> {
            override fun apply(value: Entry) = value.getKey() == "banner-2"
        }
        ConfigManager.getInstance().addFilter(filter)
        try {
            val seen = mutableListOf<AdEvent>()
            val request = banner(entry, seen)
            AdQueue.getInstance().enqueue(request)
            assertEquals(listOf(AdEvent.QUEUED, AdEvent.CANCEL), seen)
            assertNull(request.getListener())
        } finally {
            ConfigManager.getInstance().removeFilter(filter)
        }
    }

    /** The engine's state logger (registered by the ad lifecycle service the start modules run) keeps an updated ad as a job when the config names its adapter. */
    @Test
    fun anUpdatedAdIsKeptAsAJobOnlyWhenTheConfigNamesItsAdapter() {
        ConfigManager.getInstance().storeLiveData.value = TaggedValue(1, value = EntryList(listOf(Entry("banner-3", "native", "gdt"))))

        fun loaded(id: String, sdk: String) = AdItem(hashMapOf(AdItem.KEY_ID to id, AdItem.KEY_SDK to sdk, AdItem.KEY_TYPE to "native")).apply { notifySuccess() }
        loaded("13", "other").notifyUpdate("", "")
        assertNull(JobManager.getInstance().highestPriorityJob)

        val item = loaded("14", "gdt")
        item.notifyUpdate("", "")
        val job = JobManager.getInstance().highestPriorityJob!!
        assertEquals("14", job.rule.getKey())
        assertEquals("gdt", job.rule.getContent())

        item.onShow()
        assertNull(JobManager.getInstance().highestPriorityJob)
    }
}
