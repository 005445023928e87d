package app.work.scheduling

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** The hourly check: starts a sync unless one is pending, then schedules the next check. */
class DailyCheckWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        UpdateScheduler.scheduleIfIdle(0)
        UpdateScheduler.enqueueWork(UpdateScheduler.ONE_HOUR_SECONDS)
        return Result.success()
    }

    companion object {
        @JvmField
        val workName: String = DailyCheckWorker::class.java.name
    }
}
