package app.notify.schedule

import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.ui.common.core.util.NamedValue
import app.common.util.AppContext
import app.data.cache.ContentRepository
import app.di.AppDelegate
import app.network.ServerAddress
import app.network.api2.NetworkModule
import app.notification.WeatherNotificationManager
import app.server.StandInServer
import app.ui.base2.AppProvider
import app.weather.model2.ForecastParser
import com.google.gson.Gson
import com.veldedex.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.math.roundToInt

/** W6/W7: the notification worker, enqueued by WorkScheduler and run by WorkManager, posts the weather notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeatherWorkersTest {
    @Test
    fun notificationWorkerPostsTheCurrentTemperature() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.setApplication(app)
        AppProvider.setDelegate(object : AppDelegate {
            override fun getApplication() = RuntimeEnvironment.getApplication()
            override fun gson() = Gson()
        })
        app.applicationInfo.metaData = Bundle().apply { putString(ServerAddress.KEY, StandInServer.start(0)) }
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        val realtime = NetworkModule.apiClient.getRealtimeWeather("121.47", "31.23").blockingFirst().data!!.result!!
        ContentRepository.itemLiveData.postValue(NamedValue.ValueOnly(realtime))

        WorkScheduler.scheduleRetryWork(app, 1L)
        val manager = app.getSystemService(NotificationManager::class.java)
        var posted = shadowOf(manager).getNotification(WeatherNotificationManager.NOTIFICATION_ID)
        val deadline = System.currentTimeMillis() + 10_000
        while (posted == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
            posted = shadowOf(manager).getNotification(WeatherNotificationManager.NOTIFICATION_ID)
        }
        assertNotNull(posted)
        val view = posted!!.contentView.apply(app, null)
        assertEquals(ForecastParser().toText(realtime.temperature.roundToInt()), view.findViewById<TextView>(R.id.c0c).text.toString())
        val state = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkScheduler.NOTIFICATION).get().single().state
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }
}
