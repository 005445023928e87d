package app.analytics

import android.app.Application
import app.ad.request.LoadCallback
import app.analytics.event.StatsManager
import app.logging.events.LoggerFacade
import app.ui.base2.TestApp
import com.search.StartupInitializer
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Started by the analytics startup module (the analytics hub, the lifecycle services the app's
 * registry lists, the log facade's tracker), the events that screens and the log facade send go
 * through the hub's own thread and the key-behaviour manager to the stats hub's listeners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsPipelineTest {

    private val seen = LinkedBlockingQueue<Pair<String, Map<String, String>>>()

    @Before
    fun startAnalytics() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        TestApp.install()
        val module = StartupInitializer()
        module.onAttach(app, app, true)
        module.onForeground(app, true)
        StatsManager.getDefaultInstance().setEventListener(LoadCallback { name, params -> seen.add(name to HashMap(params)) })
    }

    private fun next(name: String): Pair<String, Map<String, String>>? {
        var event = seen.poll(5, TimeUnit.SECONDS)
        while (event != null && event.first != name) event = seen.poll(5, TimeUnit.SECONDS)
        return event
    }

    @Test
    fun loggedEventReachesStatsHubThroughTheTracker() {
        LoggerFacade.getInstance().trackEvent("Z_ad_request", mapOf("slot" to "home"))

        assertEquals("home", next("Z_ad_request")?.second?.get("slot"))
    }

    @Test
    fun keyedEventReportedAtMostTenTimesADay() {
        for (i in 0 until 12) app.metrics.EventReporter.reportKeyedEvent("label", "v$i")

        val values = mutableListOf<String>()
        var event = seen.poll(5, TimeUnit.SECONDS)
        while (event != null) {
            event.second.values.filter { it.startsWith("v") }.forEach { values.add(it) }
            event = seen.poll(2, TimeUnit.SECONDS)
        }
        assertEquals((0 until 10).map { "v$it" }, values)
    }
}
