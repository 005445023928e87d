/*
 * Tracks which AdEvent types have occurred, accepting most types only once through atomic flags.
 * dispatchAction hands its work to runOnMainThread, flips the flag matching the event's ordinal
 * and calls the overridable setState only when that flip succeeds. The is-methods read the flags
 * from any thread. elapsedMillis measures time since construction.
 */
package app.session.handler

import android.os.Handler
import android.os.Looper
import app.ads.nativead.card.AdEvent
import app.state.BooleanConsumer
import com.qds.h.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class LifecycleController : DelayedTask() {

    companion object {
        @JvmField
        val encodedText: String = StringDecoder.decode(
            byteArrayOf(),
            0xec,
        )
    }

    /**
     * Bound to the main looper, so posted callbacks run on the main thread whichever thread posts
     * them.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Wall-clock start time, so a change to the device clock also shifts elapsedMillis.
     */
    private val createdAt: Long = System.currentTimeMillis()

    /**
     * Starts as LaunchHost and changes only through setState.
     */
    private var state: AdEvent = AdEvent.LaunchHost
    private val preparingFlag = AtomicBoolean(false)
    private val startedFlag = AtomicBoolean(false)
    private val pausedFlag = AtomicBoolean(false)
    private val resumedFlag = AtomicBoolean(false)
    private var stoppedFlag = AtomicBoolean(false)
    private var destroyedFlag = AtomicBoolean(false)
    private var finishedFlag = AtomicBoolean(false)
    private var cancelledFlag = AtomicBoolean(false)
    private var failedFlag = AtomicBoolean(false)

    class MainThreadRunnable(private val callback: BooleanConsumer<Boolean>) : Runnable {
        override fun run() {
            callback.accept(true)
        }
    }

    fun dispatchAction(event: AdEvent, value: String = "") {
        runOnMainThread(object : BooleanConsumer<Boolean> {
            override fun accept(b: Boolean) {
                // Each event position passes only the first time, except position 6 which always passes.
                val shouldUpdateState = when (event.ordinal) {
                    1 -> preparingFlag.compareAndSet(false, true)
                    2 -> startedFlag.compareAndSet(false, true)
                    // Ordinals 3 and 9 share one flag, so whichever comes first updates state and
                    // the later one is dropped; 5 and 10 work the same way.
                    3, 9 -> pausedFlag.compareAndSet(false, true)
                    4 -> resumedFlag.compareAndSet(false, true)
                    5, 10 -> stoppedFlag.compareAndSet(false, true)
                    6 -> {
                        finishedFlag.set(true)
                        true
                    }
                    7 -> destroyedFlag.compareAndSet(false, true)
                    8 -> cancelledFlag.compareAndSet(false, true)
                    11 -> failedFlag.compareAndSet(false, true)
                    else -> false
                }
                if (shouldUpdateState) {
                    setState(event, value)
                }
            }
        })
    }

    /**
     * On the main thread the callback runs before this returns; from any other thread it is queued
     * and runs later.
     */
    fun runOnMainThread(callback: BooleanConsumer<Boolean>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(true)
        } else {
            mainHandler.post(MainThreadRunnable(callback))
        }
    }

    /**
     * Subclasses can override this to react to changes; value is unused here.
     */
    open fun setState(newState: AdEvent, value: String = "") {
        state = newState
    }

    fun getState(): AdEvent = state

    fun isResumed(): Boolean = resumedFlag.get()

    fun isPaused(): Boolean = pausedFlag.get()

    fun isStopped(): Boolean = stoppedFlag.get()

    fun isDestroyed(): Boolean = destroyedFlag.get()

    fun isFinished(): Boolean = finishedFlag.get()

    fun isStarted(): Boolean = startedFlag.get()

    fun isCancelled(): Boolean = cancelledFlag.get()

    fun isFailed(): Boolean = failedFlag.get()

    /**
     * Example: created at 1000 ms and read at 4500 ms gives 3500.
     */
    val elapsedMillis: Long get() = System.currentTimeMillis() - createdAt
}
