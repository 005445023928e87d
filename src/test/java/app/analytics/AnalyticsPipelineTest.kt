package app.analytics

import analytics.adapter.AnalyticsManager
import android.app.Application
import app.ad.request.LoadCallback
import app.analytics.event.StatsManager
import app.common.util.AppContext
import app.data.binding.EventReporter
import app.di.AppDelegate
import app.ui.base2.AppProvider
import com.branorio.registry.ModuleRegistry
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.AppLifecycleCallbacks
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
 * N1: started as the analytics startup module starts them (the analytics hub, then the lifecycle
 * services the app's registry lists), the events screens send go through the hub's own thread and
 * the key-behaviour manager to the stats hub's listeners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsPipelineTest {

    private val seen = LinkedBlockingQueue<Pair<String, Map<String, String>>>()

    @Before
    fun startAnalytics() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        AppContext.setApplication(app)
        AppProvider.setDelegate(object : AppDelegate {
            override fun getApplication(): Application = app
            override fun gson(): Gson = Gson()
        })
        val hub = AnalyticsManager.getInstance()
        hub.applicationAttachBaseContext(app, app)
        hub.applicationOnCreate(app)
        hub.init(app)
        val services = ModuleRegistry().map[AppLifecycleCallbacks::class.java]!!
        for (i in 0 until services.size()) {
            val service = services.valueAt(i) as AppLifecycleCallbacks
            service.attachApplication(app, app)
            service.onAppCreate(app)
            service.init(app)
        }
        StatsManager.getDefaultInstance().setEventListener(LoadCallback { name, params -> seen.add(name to HashMap(params)) })
    }

    private fun next(name: String): Pair<String, Map<String, String>>? {
        var event = seen.poll(5, TimeUnit.SECONDS)
        while (event != null && event.first != name) event = seen.poll(5, TimeUnit.SECONDS)
        return event
    }

    @Test
    fun screenEventReachesStatsHub() {
        EventReporter.sendEvent("Z_calendar_select_click", mapOf("day" to "12"))

        assertEquals("12", next("Z_calendar_select_click")?.second?.get("day"))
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
