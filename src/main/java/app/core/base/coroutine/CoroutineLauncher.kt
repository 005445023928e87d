package app.core.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** App-wide launcher on the main thread, for loads that outlive a screen and publish to LiveData. */
object CoroutineLauncher {
    private val scope: CoroutineScope = MainScope()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
