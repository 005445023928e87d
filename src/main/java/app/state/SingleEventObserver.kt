package app.state

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Drops the first value delivered and forwards every later one to [observer].
 */
class SingleEventObserver<T>(
    private val observer: Observer<T>
) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (!pending.getAndSet(false)) {
            observer.onChanged(value)
        }
    }
}
