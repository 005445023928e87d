/*
 * Adapts a LifecycleObserverBase to androidx's DefaultLifecycleObserver by forwarding each of the
 * six lifecycle callbacks unchanged to base. Equality and hash code come from base alone, so a new
 * wrapper around the same base equals an earlier one wherever observers are looked up by equality.
 */
package app.lifecycle.wrapper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.strings.builder.StringBuilderHelper

class DefaultLifecycleObserverWrapper(@JvmField val base: LifecycleObserverBase) :
    DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        base.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        base.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        base.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        base.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        base.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        base.onStop(owner)
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    /**
     * The text names the class as ObscureDefaultLifecycleObserverWrapper, followed by base's own
     * toString in parentheses.
     */
    override fun toString(): String {
        val tsString = StringBuilderHelper.newBuilder("ObscureDefaultLifecycleObserverWrapper(base=")
            .append(base).append(')').toString()
        return tsString
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultLifecycleObserverWrapper) return false
        val that = other
        // Only base is compared, which keeps equals consistent with hashCode.
        return when {
            base != that.base -> false
            else -> true
        }
    }
}
