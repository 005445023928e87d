package app.sync.worker

import ad.mediation.adapter.AdItem
import ads.manager.core.ConfigManager
import app.ads.nativead.card.AdEvent
import app.network.request.Entry
import app.network.request.EntryList
import app.state.TaggedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session's ad events as ViewHelper passes them on, and its look-ups in the synced placements. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewHelperTest {

    @Test
    fun onlyOpenShowAndCancelReachTheAd() {
        fun stateAfter(event: AdEvent) = AdItem().also { ViewHelper.handleAction(it, event) }.state

        assertEquals(AdItem.STATE_SHOWN, stateAfter(AdEvent.OPEN))
        assertEquals(AdItem.STATE_CLOSED, stateAfter(AdEvent.SHOW))
        assertEquals(AdItem.STATE_CLICKED, stateAfter(AdEvent.CANCEL))
        for (event in listOf(AdEvent.QUEUED, AdEvent.CLICK, AdEvent.ERROR)) {
            assertEquals(AdItem.STATE_REQUEST, stateAfter(event))
        }
    }

    @Test
    fun lookupsReadTheSyncedPlacementsAndFailWithoutThem() {
        val store = ConfigManager.getInstance().storeLiveData
        store.value = null
        assertFalse(ViewHelper.isAllowedUrl("splash"))

        store.value = TaggedValue.of(EntryList(listOf(Entry("launch", "splash", "unit-1"))))
        try {
            assertTrue(ViewHelper.isTrackedUrl("launch"))
            assertTrue(ViewHelper.isAllowedUrl("splash"))
            assertTrue(ViewHelper.isExcludedUrl("unit-1"))
            assertFalse(ViewHelper.isAllowedUrl("launch"))
        } finally {
            store.value = null
        }
    }
}
