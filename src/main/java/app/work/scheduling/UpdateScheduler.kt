/*
 * Schedules two kinds of one-time background work through WorkManager and offers small
 * time-formatting helpers. loadDisabledFlag sets a process-wide flag from the current process
 * name, and both scheduling methods return early while that flag is true. enqueueWork always
 * replaces the DailyCheckWorker unique work. scheduleIfIdle first looks up the SyncWorker unique
 * work asynchronously and enqueues only when none is still active. Both requests get their backoff
 * and initial delay from applyConstraintsAndDelay.
 */
package app.work.scheduling

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.cache.ProcessNameReader
import app.common.util.ProcessUtils
import app.data.binding.SdkManager
import app.net.executor.SchedulerExecutor
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import app.ui.base2.AppProvider
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object UpdateScheduler {
    const val ONE_HOUR_SECONDS = 3600L
    /**
     * Step used with the linear backoff policy, so retry waits grow in 15-second steps.
     */
    const val BACKOFF_SECONDS = 15L

    // Set by loadDisabledFlag(); when true, no work is scheduled from this process.
    private var disabled = false

    /**
     * Resolved from AppProvider on every access rather than cached in this object.
     */
    private val context: Context
        get() = AppProvider.application

    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Integer division truncates and parts are not zero-padded, so 3,723,000 ms gives 3723 s
        // and 62 min, which yields "1:2:3".
        val totalSeconds = millis / 1000
        val totalMinutes = totalSeconds / 60
        val hours = totalMinutes / 60
        return "$hours:${totalMinutes - hours * 60}:${totalSeconds - totalMinutes * 60}"
    }

    @JvmStatic
    fun calcSecondOffset(@IntRange(from = 0L, to = 60L) second: Int): Int {
        val currentSecond = Calendar.getInstance()[Calendar.SECOND]
        // A target of 10 at current second 45 gives 35. When they match, diff is 0 and the target
        // itself is returned.
        val diff = Math.abs(second - currentSecond)
        return if (diff > 0) diff else second
    }

    /**
     * Requires a connected network and linear backoff. A zero or negative delay leaves the builder
     * without any initial delay.
     */
    private fun applyConstraintsAndDelay(
        builder: OneTimeWorkRequest.Builder,
        delaySeconds: Long
    ): OneTimeWorkRequest.Builder {
        var builder = builder
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        builder = builder
            .setConstraints(constraints)
                as OneTimeWorkRequest.Builder
        builder = builder
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                BACKOFF_SECONDS,
                TimeUnit.SECONDS
            )
                as OneTimeWorkRequest.Builder
        if (delaySeconds > 0) {
            builder = builder
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                    as OneTimeWorkRequest.Builder
        }
        return builder
    }

    @JvmStatic
    fun formatTimestamp(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded.
        return "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]} ${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]}:${calendar[Calendar.SECOND]}"
    }

    fun enqueueWork(delaySeconds: Long) {
        // Stays false until loadDisabledFlag runs, so calls made before it always schedule.
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        val workName = DailyCheckWorker.workName
        val request = run {
            val builder1 = OneTimeWorkRequest
                .Builder(DailyCheckWorker::class.java)
            applyConstraintsAndDelay(builder1, delaySeconds)
        }.build()
        // REPLACE cancels any pending or running work under this name, so each call restarts the
        // delay.
        workManager.enqueueUniqueWork(
            workName,
            ExistingWorkPolicy.REPLACE,
            request
        )
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 207, builder, delaySeconds)
        val message = builder.append(StringDecoder.decode(byteArrayOf(), 91)).toString()
        SdkManager.logger.warnMessage(message)
    }

    fun loadDisabledFlag() {
        val processName = ProcessUtils.getCurrentProcessName()
        disabled = ProcessNameReader.isForeignProcess(context, processName)
    }

    fun scheduleIfIdle(delaySeconds: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(context)
        val workName = SyncWorker.workName
        val listenableStates = workManager
            .getWorkInfosForUniqueWork(workName)
        val schedulerExecutor = SchedulerExecutor(Schedulers.io())
        // Runs after the lookup completes, on the executor built from the io scheduler.
        listenableStates.addListener({
            // If the lookup fails, this yields null, which is treated as "no existing work", so
            // scheduling goes ahead.
            val states = runCatching { listenableStates.get() }
                .getOrNull()
            val state = states?.firstOrNull()
            // Only the first WorkInfo is checked. Enqueued, running or blocked work is left
            // untouched.
            if (state != null && !state.state.isFinished) {
                SdkManager.logger.traceMessage(
                    SyncWorker.workName + Base64Decryptor.decrypt(byteArrayOf(), 116)
                )
                return@addListener
            }
            val workName = SyncWorker.workName
            val request = run {
                val builder1 = OneTimeWorkRequest
                    .Builder(SyncWorker::class.java)
                // The network requirement set by the helper is overridden here, while backoff and
                // delay are kept.
                applyConstraintsAndDelay(builder1, delaySeconds)
                    .setConstraints(Constraints.NONE)
            }.build()
            // REPLACE is reached only when earlier work is finished or absent, so it never cancels
            // active sync work.
            workManager.enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.REPLACE,
                request
            )
            SdkManager.logger.warnMessage(
                Base64Decryptor.decrypt(byteArrayOf(), 197) + delaySeconds +
                    Base64Decryptor.decrypt(byteArrayOf(), 91)
            )
        }, schedulerExecutor)
    }
}
