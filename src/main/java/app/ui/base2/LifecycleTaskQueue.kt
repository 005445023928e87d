/*
 * Queues Runnables and runs them only while the owner's lifecycle is at least RESUMED: enqueue
 * drains at once when resumed, and otherwise tasks wait for StateObserver's onResume. An
 * AtomicBoolean lets one caller drain at a time, and runPending locks only each poll, so tasks run
 * outside the lock. refreshLifecycle registers the observer again when the owner now reports
 * another Lifecycle.
 */
package app.ui.base2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.wrapper.DefaultLifecycleObserverWrapper
import app.lifecycle.wrapper.LifecycleObserverBase
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 排队的任务只在生命周期处于RESUMED时执行
 */
class LifecycleTaskQueue(private val lifecycleOwner: LifecycleOwner) {
    private val tasks = LinkedList<Runnable>()
    private val running: AtomicBoolean = AtomicBoolean(false)
    private val observer: StateObserver

    init {
        observer = StateObserver()
        registerObserver(lifecycleOwner)
    }

    private fun registerObserver(lifecycleOwner: LifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(DefaultLifecycleObserverWrapper(observer))
        observer.setLifecycle(lifecycle)
    }


    private fun drain() {
        // A caller that finds a drain in progress returns at once and leaves the queue to the loop
        // already running.
        if (running.compareAndSet(false, true)) {
            runPending()
            running.compareAndSet(true, false)
        }
    }

    private fun runPending() {
        synchronized(tasks) {
            if (tasks.isEmpty()) {
                return
            }
        }
        while (true) {
            var runnable: Runnable? = null
            try {
                // Only the poll is locked, so other threads can enqueue while a task runs.
                synchronized(tasks) { runnable = tasks.poll() }
            } catch (e: Exception) {
            }
            if (runnable != null) {
                // A task that calls enqueue from run() finds running set, so its drain returns and
                // this loop runs the new task on a later pass.
                runnable!!.run()
            } else {
                break
            }
        }
    }


    val isResumed: Boolean
        get() = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)


    fun refreshLifecycle() {
        val lifecycle = lifecycleOwner.lifecycle
        // A collected weak reference gives null, which also counts as a new Lifecycle.
        if (lifecycle != observer.getLifecycle()) {
            registerObserver(lifecycleOwner)
            if (isResumed) {
                drain()
            }
        }
    }


    fun enqueue(task: Runnable) {
        synchronized(tasks) { tasks.add(task) }
        if (isResumed) {
            drain()
        }
    }

    inner class StateObserver : LifecycleObserverBase {
        private var lifecycleRef: WeakReference<Lifecycle>? = null

        fun setLifecycle(lifecycle: Lifecycle?) {
            if (lifecycle != null) {
                lifecycleRef = WeakReference(lifecycle)
            } else {
                if (lifecycleRef != null) {
                    lifecycleRef!!.clear()
                    lifecycleRef = null
                }
            }
        }

        fun getLifecycle(): Lifecycle? {
            return if (lifecycleRef == null) null else lifecycleRef!!.get()
        }

        override fun onCreate(owner: LifecycleOwner) {}

        override fun onStart(owner: LifecycleOwner) {}

        /**
         * Each move into RESUMED runs whatever was queued in the meantime.
         */
        override fun onResume(owner: LifecycleOwner) {
            drain()
        }

        override fun onPause(owner: LifecycleOwner) {}

        override fun onStop(owner: LifecycleOwner) {}

        override fun onDestroy(owner: LifecycleOwner) {}
    }
}
