package app.notify.schedule

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.widget.FrameLayout
import android.widget.TextView
import app.base.ui.common.core.util.NamedValue
import app.data.cache.LocationRepository
import app.notification.WeatherNotificationManager
import app.weather.model.LocationInfo
import com.veldedex.weather.R
import app.ui.base2.TestApp
import com.widget.WidgetTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** The notification worker, enqueued by WorkScheduler and run by WorkManager, posts the ongoing weather notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeatherWorkersTest {
    @After
    fun tearDown() = WidgetTestSupport.reset()

    @Test
    fun notificationWorkerPostsTheOngoingNotification() {
        val app = RuntimeEnvironment.getApplication()
        TestApp.install()
        WidgetTestSupport.initWorkManager(app)
        LocationRepository.selectedLocationLiveData.value = NamedValue.ValueOnly(LocationInfo().apply { name = "Haidian" })

        WorkScheduler.scheduleRetryWork(app, 1L)
        val manager = app.getSystemService(NotificationManager::class.java)
        var posted = shadowOf(manager).getNotification(WeatherNotificationManager.NOTIFICATION_ID)
        val deadline = System.currentTimeMillis() + 10_000
        while (posted == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            posted = shadowOf(manager).getNotification(WeatherNotificationManager.NOTIFICATION_ID)
        }
        assertNotNull(posted)
        assertEquals(true, posted!!.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        // (the weather itself stops at the parser's hidden name tables, see README: the card shows the place)
        val card = posted.contentView.apply(app, FrameLayout(app))
        assertEquals("Haidian", card.findViewById<TextView>(R.id.qvc)!!.text.toString())
        val state = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkScheduler.NOTIFICATION).get().single().state
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }

    @Test
    fun refreshWorkerRetriesUntilACityIsSelected() {
        val app = RuntimeEnvironment.getApplication()
        TestApp.install()
        WidgetTestSupport.initWorkManager(app)

        WorkScheduler.rescheduleUniqueWork(app, 0L)
        var info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkScheduler.REFRESH).get().single()
        val deadline = System.currentTimeMillis() + 10_000
        while ((info.runAttemptCount == 0 || info.state == WorkInfo.State.RUNNING) && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkScheduler.REFRESH).get().single()
        }
        // no place is selected on a first run: the worker asks WorkManager to run it again later
        assertEquals(1, info.runAttemptCount)
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
    }

    @Test
    fun reminderQueuedByTheSchedulerEndsOutsideTheMorning() {
        val app = RuntimeEnvironment.getApplication()
        TestApp.install()
        WidgetTestSupport.initWorkManager(app)
        val zone = TimeZone.getDefault()
        // a zone where it is now 15:00 (the reminder only looks at the data between 05:00 and 13:00)
        val utcHour = ZonedDateTime.now(ZoneOffset.UTC).hour
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(27 - utcHour, 24) - 12)))
        try {
            WorkScheduler.scheduleWork(app, 0L)
            var info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkScheduler.REMINDER).get().single()
            val deadline = System.currentTimeMillis() + 10_000
            while (!info.state.isFinished && System.currentTimeMillis() < deadline) {
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkScheduler.REMINDER).get().single()
            }
            assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
