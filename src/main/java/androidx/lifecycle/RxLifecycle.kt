package androidx.lifecycle

import java.io.Closeable

/** Closes [closeable] when this view model is cleared (kept as one of the model's tags). */
fun ViewModel.bindRxLifecycleTrigger(closeable: Closeable) {
    setTagIfAbsent(closeable.javaClass.name, closeable)
}
