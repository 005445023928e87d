/*
 * Bridges a lifecycle owner's events and host callbacks to an abstract ad task. handleHost resets
 * the flags, binds the host to the delegate and re-registers this object as an observer, or calls
 * onResume directly when there is no owner. ON_CREATE calls onStart when canStart passes, and
 * ON_RESUME calls dispatchWork when isReady passes. dispatchWork runs runTask only if the object
 * is not closed, not already running, and the owner is resumed or absent. The atomic flags closed
 * and running carry this state between calls, and reset clears both.
 */
package app.ads.loader.session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ad.host.callback.ActivityHost
import app.ad.host.callback.HostListener as CardListener
import app.ads.host.api.core.log.LogTag
import app.log2.Log2
import app.ads.nativead.card.AdEvent
import app.ads.nativead.card.OverlayView
import app.ad.render.banner.AdTask
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

// 把 Activity 生命周期转换成广告加载任务的事件。
abstract class BridgeCallback(
    private val owner: LifecycleOwner?
) : CardListener, LifecycleObserver {

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decodeString(byteArrayOf(), 146)
    }

    var delegate = OverlayView()
    abstract fun getConfig(): AdTask

    /**
     * Holds the last runTask result, so a true result blocks later dispatches until reset.
     */
    val running = AtomicBoolean(false)
    var state: AdEvent = AdEvent.IDLE
    /**
     * Set by close or onDestroy. While it is set, dispatchWork does nothing.
     */
    private var closed = AtomicBoolean(false)

    @Throws(Exception::class)
    abstract fun runTask(): Boolean // 执行 task 的具体任务

    abstract fun onStart()

    /**
     * The constructor owner takes priority over the delegate's owner. A null result means no
     * lifecycle gating applies and no observer gets registered.
     */
    fun getOwner(): LifecycleOwner? = owner ?: delegate.lifecycleOwner

    /**
     * Closing marks the object closed, detaches it from the lifecycle and clears the delegate's
     * view. A later handleHost call can revive it through reset.
     */
    override fun close() {
        Log2.debug(LogTag.ADS, StringDecoder.decodeString(byteArrayOf(), 53), Base64Decryptor.decodeString(byteArrayOf(), 248))
        closed.set(true)
        getOwner()?.lifecycle?.removeObserver(this)
        delegate.clearView()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE) // 表示这个方法会在生命周期事件为 ON_CREATE 时被调用，也就是当与 LifecycleOwner 关联的生命周期创建时执行该方法  // 这里的 ON_CREATE 表示生命周期的创建状态
    fun onCreate() {
        Log2.debug(LogTag.ADS, Base64Decryptor.decodeString(byteArrayOf(), 181), Base64Decryptor.decodeString(byteArrayOf(), 203) + canStart())
        if (canStart()) onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log2.debug(LogTag.ADS, StringDecoder.decodeString(byteArrayOf(), 124), Base64Decryptor.decodeString(byteArrayOf(), 144) + state)
        // compareAndSet lets DESTROYED be handled only once, and skips it entirely if close
        // already ran.
        if (closed.compareAndSet(false, true)) handleState(AdEvent.DESTROYED)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val isReady = isReady()
        Log2.debug(LogTag.ADS, Base64Decryptor.decodeString(byteArrayOf(), 179), StringBuilderHelper.appendDecoded(byteArrayOf(), 124, StringBuilder(), isReady))
        if (isReady) dispatchWork()
    }

    override fun handleHost(host: ActivityHost): Boolean {
        reset()
        host.onHostResult(toString())
        delegate.bindHost(host)
        // Removing before adding avoids a double registration. A newly added observer is replayed
        // events up to the current state, so ON_CREATE and ON_RESUME can fire immediately.
        getOwner()?.lifecycle?.run { removeObserver(this@BridgeCallback); addObserver(this@BridgeCallback) } ?: onResume()
        return true
    }

    /**
     * The state is stored first, so canStart and isReady see it even when the ordinal triggers no
     * action.
     */
    open fun handleState(s: AdEvent, msg: String = "") {
        state = s
        // 按枚举序号分派：3 继续执行任务，8..11 结束
        when (s.ordinal) {
            3 -> dispatchWork()
            8, 9, 10, 11 -> close()
            else -> {}
        }
    }

    open fun reset() {
        closed.set(false)
        delegate.clearView()
        running.set(false)
    }

    /**
     * Starting needs an ordinal of 0, 4 or 9 to 11 and no listener on the config. For example,
     * ordinal 4 with a null listener calls onStart.
     */
    fun canStart(): Boolean {
        // 序号 0、4、9、10、11 的状态允许重新开始
        val ready = state.ordinal.let { it == 0 || it == 4 || it in 9..11 }
        val noListener = getConfig().listener == null
        Log2.debug(
            LogTag.ADS,
            StringDecoder.decodeString(byteArrayOf(), 248),
            Base64Decryptor.decodeString(byteArrayOf(), 86) + state + Base64Decryptor.decodeString(byteArrayOf(), 206) + noListener
        )
        return ready && noListener
    }

    /**
     * This is the reverse of canStart's listener check: the state must be LOADED and a listener
     * must be present.
     */
    fun isReady(): Boolean {
        val loaded = state == AdEvent.LOADED
        val hasListener = getConfig().listener != null
        Log2.debug(
            LogTag.ADS,
            Base64Decryptor.decodeString(byteArrayOf(), 21),
            StringBuilderHelper.appendDecoded(byteArrayOf(), 15, StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 195)).append(state), hasListener)
        )
        return loaded && hasListener
    }

    open fun dispatchWork() {
        Log2.debug(LogTag.ADS, Base64Decryptor.decodeString(byteArrayOf(), 176), StringDecoder.decodeString(byteArrayOf(), 116))

        when {
            closed.get() -> Log2.debug(LogTag.ADS, Base64Decryptor.decodeString(byteArrayOf(), 172), Base64Decryptor.decodeString(byteArrayOf(), 156))

            running.get() -> Log2.debug(LogTag.ADS, Base64Decryptor.decodeString(byteArrayOf(), 64), StringDecoder.decodeString(byteArrayOf(), 77))

            else -> {
                val lifecycle = getOwner()?.lifecycle
                // A missing lifecycle does not block the task, but a lifecycle in any state other
                // than RESUMED does.
                if (lifecycle != null && lifecycle.currentState != Lifecycle.State.RESUMED) {
                    Log2.debug(
                        LogTag.ADS,
                        Base64Decryptor.decodeString(byteArrayOf(), 48),
                        StringDecoder.decodeString(byteArrayOf(), 131) + lifecycle.currentState + "]"
                    )
                    return
                }
                try {
                    runTask().let {
                        // A false result leaves running clear, so a later resume or state 3 can
                        // try the task again.
                        running.set(it)
                        Log2.debug(LogTag.ADS, Base64Decryptor.decodeString(byteArrayOf(), 216), Base64Decryptor.decodeString(byteArrayOf(), 26) + it + "]")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Failures are routed through handleState, so FAILED's ordinal decides whether
                    // this also closes the object.
                    handleState(AdEvent.FAILED, e.message ?: "")
                    Log2.debug(LogTag.ADS, Base64Decryptor.decodeString(byteArrayOf(), 243), StringDecoder.decodeString(byteArrayOf(), 248) + e.message)
                }
            }
        }
    }
}
