/*
 * Adapts a LifecycleStateListener to androidx's LifecycleEventObserver by passing every owner and
 * event straight to base. Equals and hashCode depend only on base, so wrappers around equal
 * listeners are interchangeable, and toString prints base inside the fixed prefix.
 */
package app.lifecycle.wrapper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.strings.builder.StringBuilderHelper

class LifecycleEventObserverWrapper(@JvmField val base: LifecycleStateListener) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        base.onStateChanged(source, event)
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        val tsString = StringBuilderHelper.newBuilder("ObscureLifecycleEventObserverWrapper(base=")
            .append(base).append(')').toString()
        return tsString
    }

    /**
     * Any other type, including DefaultLifecycleObserverWrapper, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LifecycleEventObserverWrapper) return false
        val that = other
        return when {
            base != that.base -> false
            else -> true
        }
    }
}
