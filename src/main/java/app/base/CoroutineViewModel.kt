/*
 * Base ViewModel whose launch helpers run a block in viewModelScope, discard its result, and catch
 * any Throwable, printing it so the coroutine ends instead of failing.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class CoroutineViewModel: ViewModel() {

    // 在协程中执行，捕获并打印异常
    fun <T> launch(block: suspend () -> T): Job = viewModelScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun <T> launchSafely(block: suspend () -> T,onError: (Throwable) -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
            // onError runs in the same coroutine, after the stack trace is printed.
            onError(t)
        }
    }

}
