package app.core.state

import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.base2.AppProvider
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

/** Re-enqueues a [RetryWorker] after its back-off and reads the retry record its input carries. */
object WorkScheduler {

    fun enqueueWork(workerClass: Class<*>, delayMillis: Long) {
        val request = OneTimeWorkRequest.Builder(workerClass.asSubclass(ListenableWorker::class.java))
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(AppProvider.application)
            .enqueueUniqueWork(workerClass.name, ExistingWorkPolicy.REPLACE, request)
    }

    fun loadRecord(json: String): RetryPolicy? =
        runCatching { Gson().fromJson(json, RetryPolicy::class.java) }.getOrNull()
}
