package app.common.base.core.ui.timeout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs an action after a timeout in the given scope unless the returned [Job] is cancelled first. */
class TimeoutJobBuilder(private val scope: CoroutineScope) {

    fun schedule(timeoutMillis: Long, action: () -> Unit): Job =
        Job(scope.launch {
            delay(timeoutMillis)
            action()
        })

    class Job(private val job: kotlinx.coroutines.Job) {
        fun cancel() = job.cancel()
    }
}
