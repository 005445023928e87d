/*
 * Provides a base WorkManager worker that runs a suspending doWork on the main coroutine scope and
 * turns its Boolean outcome into the ListenableFuture result. After each run it records attempts
 * in a process-wide map keyed by a string from input data. When shouldReschedule allows, it
 * re-enqueues itself with a delay from computeBackoff. Subclasses supply doWork and
 * shouldReschedule, and they may override the delay bounds and the policy.
 */
package app.core.state

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.google.common.util.concurrent.ListenableFuture
import com.qds.h.StringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class RetryWorker(appContext: Context, workerParams: WorkerParameters) :
    ListenableWorker(appContext, workerParams) {
    open val minDelay: Long get() = MIN_DELAY_MILLIS
    open val maxDelay: Long get() = MAX_DELAY_MILLIS
    open val retryPolicy: RetryPolicy?
        get() = inputData.getString(StringDecoder.decode(byteArrayOf(), 161))?.let(WorkScheduler::loadRecord)

    abstract suspend fun doWork(): Boolean
    abstract fun shouldReschedule(): Boolean

    /**
     * The future completes with success or failure from doWork, or exceptionally if it throws; the
     * finally block runs after either outcome, so the reschedule check follows every run.
     */
    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture { completer ->
            MainScope().launch {
                try {
                    val success = doWork()
                    recordAttempt(success)
                    val workerResult = if (success) Result.success() else Result.failure()
                    completer.set(workerResult)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Log2.getInstance()
                        .getLogger(StringDecoder.decode(byteArrayOf(), 241))
                        .error(
                            Base64Decryptor.decode(byteArrayOf(), 116),
                            Base64Decryptor.decode(byteArrayOf(), 94) + ex.message
                        )
                    completer.setException(ex)
                } finally {
                    if (shouldReschedule()) {
                        val retryDelay = computeBackoff(failureCount, retryPolicy)
                        // A zero delay skips re-enqueueing; otherwise 100 ms is added, so a 120000
                        // ms delay is enqueued as 120100 ms.
                        if (retryDelay != 0L) {
                            WorkScheduler.enqueueWork(javaClass, retryDelay + 100)
                        }
                    }
                }
            }
        }

    /**
     * Only a successful run changes the map, storing the current count plus one under the
     * input-data key; an absent key leaves it untouched.
     */
    open fun recordAttempt(success: Boolean) {
        if (success) {
            inputData.getString(Base64Decryptor.decode(byteArrayOf(), 71))?.let { key ->
                FAILURE_COUNTS[key] = failureCount + 1
            }
        }
    }

    /**
     * A missing input key or map entry yields 0.
     */
    open val failureCount: Int
        get() {
            val key = inputData.getString(StringDecoder.decode(byteArrayOf(), 111))
            return FAILURE_COUNTS[key] ?: 0
        }

    // Remaining part of the maximum delay for exponential policies, otherwise the minimum delay.
    open fun computeBackoff(attempts: Int, policy: RetryPolicy?): Long {
        if (policy == null) return minDelay
        val baseDelay = maxDelay
        val timeout = policy.elapsedMillis()
        // With maxDelay 14400000 ms, a true result and 3600000 ms elapsed, the result is 10800000
        // ms; a false result or more than 14400000 ms elapsed gives minDelay.
        return when {
            (!policy.result || timeout > baseDelay) -> minDelay
            else -> baseDelay - timeout
        }
    }

    companion object {
        @JvmField
        val TAG_KEY: String = StringDecoder.decode(byteArrayOf(), 98)
        val MIN_DELAY_MILLIS: Long = TimeUnit.MINUTES.toMillis(2)
        val MAX_DELAY_MILLIS: Long = TimeUnit.MINUTES.toMillis(240)
        /**
         * Because it lives in the companion, every worker instance in the process shares these
         * counts, and they exist only in memory.
         */
        private val FAILURE_COUNTS = HashMap<String?, Int?>()
    }
}
