package app.work.scheduling

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.sync.worker.SyncManager

/** The periodic sync: refreshes the slot list and the detail fields from the current config. */
class SyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        SyncManager.refresh(true)
        SyncManager.refreshDetails(true)
        return Result.success()
    }

    companion object {
        @JvmField
        val workName: String = SyncWorker::class.java.name
    }
}
