package app.analytics

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.request.LoadCallback
import app.analytics.event.StatsManager
import app.data.binding.EventReporter
import app.databinding.mapper4.HostFragment
import app.lifecycle.dispatch.ModuleDispatcher
import app.navigation2.ReaderConfig
import app.stats.AnalyticsTracker
import com.app.main.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Analytics from the app's start: the manifest's CoreApplication's onCreate hands its modules' onForeground
 * on, where the analytics module starts the hub, so a screen's event goes through the hub's thread to
 * the stats hub.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsFromStartTest {

    private val seen = LinkedBlockingQueue<Pair<String, Map<String, String>>>()

    private fun startHub() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CoreApplication)
        StatsManager.getDefaultInstance().setEventListener(LoadCallback { name, params -> seen.add(name to HashMap(params)) })
    }

    @Test
    fun screenEventReachesStatsHubFromTheStart() {
        startHub()
        EventReporter.sendEvent("Z_city_add_click", mapOf("city" to "101010100"))

        var event = seen.poll(5, TimeUnit.SECONDS)
        while (event != null && event.first != "Z_city_add_click") event = seen.poll(5, TimeUnit.SECONDS)
        assertEquals("101010100", event?.second?.get("city"))
    }

    /** The feed tab's page registers the page tracker; the page's create/destroy reports its time on screen. */
    @Test
    fun pageTimeReachesStatsHubThroughTheTrackerTheFeedTabRegisters() {
        startHub()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HostFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val key = ReaderConfig.instance.pageEntries.entries.single { e -> e.value.any { it is AnalyticsTracker } }.key
        seen.clear()

        ModuleDispatcher.dispatchCreate(key)
        Thread.sleep(50)
        ModuleDispatcher.dispatchDestroy(key)

        var event = seen.poll(5, TimeUnit.SECONDS)
        while (event != null && event.second.values.singleOrNull()?.toLongOrNull() == null) event = seen.poll(5, TimeUnit.SECONDS)
        assertTrue(event!!.second.values.single().toLong() >= 50)
    }
}
