package app.livedata.observer

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** Forwards every value to [observer] except the first one it receives. */
class OneShotObserver<T>(private val observer: Observer<T>) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (!pending.getAndSet(false)) {
            observer.onChanged(value)
        }
    }
}
