package app.analytics

import app.ad.request.LoadCallback
import app.analytics.event.StatsManager
import app.data.binding.EventReporter
import com.app.main.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * N1 from the app's start: the manifest's CoreApplication ran its modules' onAttach/onForeground; its
 * onLowMemory callback hands the modules' onCreate on (first commit), which starts the analytics hub,
 * so a screen's event goes through the hub's thread to the stats hub.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsFromStartTest {

    @Test
    fun screenEventReachesStatsHubOnceTheAppHandsOnOnCreate() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CoreApplication)
        val seen = LinkedBlockingQueue<Pair<String, Map<String, String>>>()
        StatsManager.getDefaultInstance().setEventListener(LoadCallback { name, params -> seen.add(name to HashMap(params)) })

        app.onLowMemory()
        EventReporter.sendEvent("Z_city_add_click", mapOf("city" to "101010100"))

        var event = seen.poll(5, TimeUnit.SECONDS)
        while (event != null && event.first != "Z_city_add_click") event = seen.poll(5, TimeUnit.SECONDS)
        assertEquals("101010100", event?.second?.get("city"))
    }
}
