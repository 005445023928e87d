package app.sync.worker

import android.content.Intent
import android.os.Looper
import ads.manager.core.ConfigManager
import app.network.request.Entry
import app.network.request.EntryList
import app.state.Predicate
import app.state.TaggedValue
import com.jaltara.widget.WidgetLaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Placements and preload: the synced ad config's placements go to the ad queue (sync and preload) once the launch screen lets the sync go. */
@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {

    private val config = ConfigManager.getInstance()

    /** The keys of the entries that reach the queue, dropped there by a filter. */
    private val seen = mutableListOf<String>()
    private val filter = object : Predicate<Entry, Boolean> {
        override fun apply(value: Entry): Boolean { seen += value.getKey(); return true }
    }

    @Before
    fun watchTheQueue() { config.addFilter(filter) }

    @After
    fun stopWatching() {
        config.removeFilter(filter)
        config.domains.remove("splash")
        config.storeLiveData.value = null
    }

    @Test
    fun theLaunchScreenLetsTheSyncQueueTheConfiguredPlacements() {
        config.storeLiveData.value = TaggedValue.of(EntryList(listOf(Entry("launch", "splash", "unit-1"), Entry("other", "banner", "unit-3"))))
        config.addDomain("splash") // the start has switched the sync on (CoreApplication)
        SyncManager.pause()

        Robolectric.buildActivity(WidgetLaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(setOf("launch"), seen.toSet())
    }
}
