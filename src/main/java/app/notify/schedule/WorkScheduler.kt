package app.notify.schedule

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Enqueues the weather workers: the refresh (unique, replaced by each new run time), the morning
 * reminder once the data has loaded, and the notification update after each refresh.
 */
object WorkScheduler {
    const val REFRESH = "weather_refresh"
    const val REMINDER = "weather_reminder"
    const val NOTIFICATION = "weather_notification"

    /** The morning reminder check, [delaySeconds] from now. */
    fun scheduleWork(context: Context, delaySeconds: Long) =
        enqueue(context, REMINDER, OneTimeWorkRequest.Builder(ReminderWorker::class.java), delaySeconds)

    /** The notification update, [delaySeconds] from now. */
    fun scheduleRetryWork(context: Context, delaySeconds: Long) =
        enqueue(context, NOTIFICATION, OneTimeWorkRequest.Builder(WidgetCleanupWorker::class.java), delaySeconds)

    /** The next background refresh, [delaySeconds] from now, in place of any one pending. */
    fun rescheduleUniqueWork(context: Context, delaySeconds: Long) =
        enqueue(context, REFRESH, OneTimeWorkRequest.Builder(RefreshWorker::class.java), delaySeconds)

    fun formatTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.time)

    private fun enqueue(context: Context, name: String, builder: OneTimeWorkRequest.Builder, delaySeconds: Long) {
        val request = builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS).addTag(name).build()
        WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
    }
}
