/*
 * Wraps one ad unit so that its request follows the host screen's lifecycle. attach sends the
 * request under the entry's key and binds the result. It also registers a listener that turns the
 * unit's state changes into posted statuses, and observes the lifecycle owner found for the
 * context. load and cancel act on the unit only after a successful attach. Destroying the owner
 * posts one CANCELLED status.
 */
package app.ads.core.engine.queue

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.device.util.Logger2
import app.log.log
import app.binding2.AbstractPageLoader as AdController
import app.network.request.AdStatus as AdEvent
import app.settings2.SettingsStore as StateLogger
import app.account.session.activity.ActivityHelper
import app.session.handler.ActionHandler
import app.ads.nativead.card.AdEvent as ActionType
import app.ads.nativead.card.NativeAdCard as AdUnit
import ad.mediation.adapter.AdManager2 as GlobalAdCache
import app.strings.builder.StringBuilderHelper as TextJoiner
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * 自动生命周期管理：
 * - 绑定宿主 Context 对应的 LifecycleOwner
 * - 页面销毁时回调取消事件
 */
class LifecycleAdTask(
    val context: Context
) : AdController(context), LifecycleObserver {

    /**
     * Set only when attach finishes without an exception; cancel clears it.
     */
    private var internalTask: AdUnit? = null

    /**
     * Any exception makes attach return false and leaves internalTask unset, so a later load does
     * nothing.
     */
    fun attach(task: AdUnit): Boolean {
        return try {
            val entry = task.getEntry()
            val lifecycleOwner = findLifecycleOwner()

            // 设置请求参数
            val listener = ObserverListener(entry.getKey())
            // The listener is created before the request so that states reported during the
            // request already reach postStatus.
            bind(entry, task.requestAd(context, entry.getKey(), lifecycleOwner, listener))

            // 设置静音模式和生命周期
            task.setMuted(true)
            // When no lifecycle owner is found for the context, no observer is added, and
            // onDestroy will never be called for this task.
            lifecycleOwner?.lifecycle?.addObserver(this)

            // 注册到全局预缓存
            GlobalAdCache.getSharedInstance().registerListenerById(task.getHandler(), listener)
            this.internalTask = task
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * 监听内部能力状态变化
     */
    inner class ObserverListener(s: String) : ActionHandler(s) {

        /**
         * Each state is logged first. States whose toEvent gives null are only logged and never
         * posted.
         */
        override fun setState(state: ActionType, s: String) {
            super.setState(state, s)
            val tag = StringDecoder.decode(byteArrayOf(), 23)
            val builder = StringBuilder()
                .append(Base64Decryptor.decodeString(byteArrayOf(), 66)).append(state)
            StateLogger.log(tag, TextJoiner.buildWithValue(byteArrayOf(), 125, builder, s))
            val ad = state.toEvent()
            ad?.let {
                this@LifecycleAdTask.postStatus(it, s)
            }

        }
    }

    private fun findLifecycleOwner(): LifecycleOwner? {
        return ActivityHelper.findLifecycleOwner(context)
    }

    /**
     * Does nothing before a successful attach or after cancel.
     */
    override fun load() {
        internalTask?.start()
    }

    /**
     * 页面销毁：回调取消事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 156), StringDecoder.decode(byteArrayOf(), 60))
        // The compare-and-set lets only the first call that finds the flag false post CANCELLED,
        // so repeated destroy events give one status.
        if (cancelled.compareAndSet(false, true)) {
            postStatus(AdEvent.CANCELLED, "")
            //回调结束
        }
    }


    /**
     * 显式断开对生命周期的监听与释放
     */
    override fun cancel() {
        // The owner is looked up again rather than stored, and the observer is removed before the
        // unit is released and dropped.
        findLifecycleOwner()?.lifecycle?.removeObserver(this)
        internalTask?.onRelease()
        internalTask = null
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 63)
    }
}
