/*
 * Single-method interface, so a lambda can receive each owner and event.
 */
package app.lifecycle.wrapper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun interface LifecycleStateListener {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
