package app.sync.worker

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ads.manager.core.ConfigManager
import app.account.session.ActivityTracker
import app.base.deviceinfo.XmlConfig
import app.di.AppDelegate
import app.ui.base2.AppProvider
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import app.network.request.Entry
import app.network.request.EntryList
import app.remote.config.source.holder.ConfigHolder
import app.state.Predicate
import app.state.TaggedValue
import app.state.TrackedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The ad-config sync: settings into the holder, placements into the ad queue, and what holds each back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncManagerTest {

    class TrackedScreen : FragmentActivity(), TrackedActivity

    private val config = ConfigManager.getInstance()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The keys of the entries that reach the queue, dropped there by a filter. */
    private val seen = mutableListOf<String>()
    private val filter = object : Predicate<Entry, Boolean> {
        override fun apply(value: Entry): Boolean { seen += value.key; return true }
    }

    @Before
    fun watchTheQueue() {
        AppProvider.setDelegate(object : AppDelegate {
            override fun getApplication() = RuntimeEnvironment.getApplication()
            override fun gson() = Gson()
        })
        config.addFilter(filter)
    }

    @After
    fun stopWatching() { config.removeFilter(filter) }

    @Test
    fun placementsOfTheSyncedStoreGoToTheQueueOnceWhenEnabledAndNotHeld() {
        config.storeLiveData.value = TaggedValue.of(EntryList(listOf(
            Entry("launch", "splash", "unit-1"), Entry("feed", "native", "unit-2"), Entry("other", "banner", "unit-3"))))
        config.addDomain("splash").addWhitelist("unit-1").addPrefix("feed")

        config.setOfflineMode(false)
        assertNull(SyncManager.startSync())
        config.setOfflineMode(true)
        SyncManager.pause()
        assertNull(SyncManager.startSync())
        assertTrue(seen.isEmpty())

        SyncManager.release()
        idle()
        assertEquals(setOf("launch", "feed"), seen.toSet())
        assertEquals(2, seen.size)
        assertNull(SyncManager.startSync())
    }

    @Test
    fun theFirstTrackedScreenQueuesThePreloadCandidatesFiveSecondsLater() {
        config.storeLiveData.value = TaggedValue.of(EntryList(listOf(Entry("launch", "splash", "unit-1"))))
        config.setOfflineMode(true).addDomain("splash")
        assertNull(SyncManager.retryLoad())

        val screen = Robolectric.buildActivity(TrackedScreen::class.java).setup().get()
        ActivityTracker.getInstance().onActivityResumed(screen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(seen.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("launch"), seen)
        assertNull(SyncManager.retryLoad())
    }

    @Test
    fun refreshDetailsFillsTheHolderFromTheSettingsXmlAndFailsWithoutIt() {
        ConfigHolder.getInstance().xmlReader = null
        SyncManager.refreshDetails(true)
        idle()
        assertFalse(config.entryLiveData.value!!.isDefaultId())

        ConfigHolder.getInstance().xmlReader = object : XmlConfig() {
            override val fileName = "settings"
            override fun openStream() = "<settings><a>1</a></settings>".byteInputStream()
        }
        SyncManager.refreshDetails(true)
        idle()
        assertTrue(config.entryLiveData.value!!.isDefaultId())
        assertNotNull(config.getCurrentEntry())
    }

    @Test
    fun refreshKeepsAStoreItHasUnlessForcedAndReportsAConfigItCannotRead() {
        val kept = TaggedValue.of(EntryList(emptyList()))
        config.storeLiveData.value = kept
        SyncManager.refresh(false)
        idle()
        assertTrue(config.storeLiveData.value === kept)

        SyncManager.refresh(true)
        idle()
        assertFalse(config.storeLiveData.value!!.isDefaultId())
        assertNull(config.getCurrentStore())
    }
}
