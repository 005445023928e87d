/*
 * Adapts a Kotlin function into a LiveData Observer by forwarding each value.
 */
package app.binder.state

import androidx.lifecycle.Observer

internal class CallbackObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = callback(value)
}
