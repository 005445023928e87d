package app.ads.core.engine.queue

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.log.Logger2
import app.ad.render.banner.AdController
import app.ads.nativead.card.AdEvent
import app.ads.api.common.state.log.StateLogger
import app.ads.core.engine.ext.context.findLifecycleOwner
import app.session.handler.ActionHandler
import app.ads.core.engine.unit.ActionType
import app.ads.core.engine.unit.AdUnit
import app.cache.ad.global.GlobalAdCache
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

    private var internalTask: AdUnit? = null

    fun attach(task: AdUnit): Boolean {
        return try {
            val entry = task.getPlacement()
            val lifecycleOwner = findLifecycleOwner()

            // 设置请求参数
            val listener = ObserverListener(entry.key())
            setupRequest(entry, task.requestAd(context, entry.key(), lifecycleOwner, listener))

            // 设置静音模式和生命周期
            task.setMuted(true)
            lifecycleOwner?.lifecycle?.addObserver(this)

            // 注册到全局预缓存
            GlobalAdCache.getInstance().addEntry(task.cachedAd(), listener)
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

        override fun onStateChanged(state: ActionType, s: String) {
            super.onStateChanged(state, s)
            val tag = StringDecoder.decode(byteArrayOf(), 23)
            val builder = StringBuilder()
                .append(Base64Decryptor.decodeString(byteArrayOf(), 66)).append(state)
            StateLogger.log(tag, TextJoiner.buildWithValue(byteArrayOf(), 125, builder, s))
            val ad = state.toEvent()
            ad?.let {
                this@LifecycleAdTask.dispatchEvent(it, s)
            }

        }
    }

    private fun findLifecycleOwner(): LifecycleOwner? {
        return context.findLifecycleOwner()
    }

    override fun load() {
        internalTask?.onStop()
    }

    /**
     * 页面销毁：回调取消事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 156), StringDecoder.decode(byteArrayOf(), 60))
        if (doneFlag().compareAndSet(false, true)) {
            dispatchEvent(AdEvent.CANCEL, "")
            //回调结束
        }
    }


    /**
     * 显式断开对生命周期的监听与释放
     */
    override fun cancel() {
        findLifecycleOwner()?.lifecycle?.removeObserver(this)
        internalTask?.onRelease()
        internalTask = null
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 63)
    }
}
