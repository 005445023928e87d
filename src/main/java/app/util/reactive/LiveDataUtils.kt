package app.util.reactive

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Disposes of the given [Disposable] if not null and not already disposed. */
fun Disposable?.disposeIfActive() {
    if (this != null && !this.isDisposed) this.dispose()
}

/** Observes the receiver until the [predicate] returns `true` for the value in question. */
fun <T> LiveData<T>.observeForeverUntil(predicate: (T) -> Boolean) {
    var obs: Observer<T>? = null
    obs = Observer { value ->
        if (predicate(value)) {
            this.removeObserver(obs!!)
        }
    }
    this.observeForever(obs)
}

/** Observes the receiver until the [predicate] returns `true` for the value in question, then removes all observers of [owner]. */
fun <T> LiveData<T>.observeUntil(owner: LifecycleOwner, predicate: (T) -> Boolean) {
    this.observe(owner, Observer { value -> notifyUntilDone(predicate, owner, value) })
}

private fun <T> LiveData<T>.notifyUntilDone(
        predicate: (T) -> Boolean,
        owner: LifecycleOwner,
        value: T) {
    if (predicate(value)) {
        this.removeObservers(owner)
    }
}
