/*
 * Implements EventRegistry without keeping any state: each method logs through Log2.logError using
 * a decoded label plus its input. Methods that take a listener then call a fixed sequence of its
 * callbacks synchronously, each with a new DownloadRequest wrapping the same taskId. The owner,
 * lifecycle and policy arguments are never read, so no callback waits on or is bound to a
 * LifecycleOwner.
 */
package app.scheduling.lifecycle

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ad.host.callback.ActivityHost
import ad.render.view.AdViewHolder
import app.ads.listener.EventListener2
import app.ads.listener.EventRegistry
import app.log2.Log2
import app.network.request.DownloadRequest
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * 默认的任务调度器实现。
 * 记录日志，并立即以给定任务标识回调监听器。
 */
class DefaultTaskScheduler : EventRegistry {

    /**
     * Calls six callbacks in order (destroyed, resumed, paused, stopped, cancel, retry), all
     * before this method returns.
     */
    override fun observe(
        owner: LifecycleOwner,
        taskId: String,
        listener: EventListener2
    ) {
        Log2.logError(StringDecoder.decodeString(byteArrayOf(), 246), Base64Decryptor.decrypt(byteArrayOf(), 208) + taskId)
        listener.onDestroyed(DownloadRequest(taskId))
        listener.onResumed(DownloadRequest(taskId))
        listener.onPaused(DownloadRequest(taskId))
        listener.onStopped(DownloadRequest(taskId))
        listener.onCancel(DownloadRequest(taskId))
        listener.onRetry(DownloadRequest(taskId))
    }

    /**
     * Returns true for any taskId, whether or not it was observed, because no registrations are
     * stored.
     */
    override fun isRegistered(taskId: String): Boolean {
        Log2.logError(StringDecoder.decodeString(byteArrayOf(), 3), Base64Decryptor.decrypt(byteArrayOf(), 8) + taskId)
        return true
    }

    /**
     * Ignores policy and lifecycle and fires only destroyed then resumed, matching observeWith.
     */
    override fun observeWithOptions(
        owner: LifecycleOwner,
        taskId: String,
        lifecycle: ActivityHost,
        policy: AdViewHolder?,
        listener: EventListener2
    ) {
        Log2.logError(StringDecoder.decodeString(byteArrayOf(), 207), Base64Decryptor.decrypt(byteArrayOf(), 177) + taskId)
        listener.onDestroyed(DownloadRequest(taskId))
        listener.onResumed(DownloadRequest(taskId))
    }

    /**
     * Only logs; the tags start nothing and reach no listener.
     */
    override fun start(context: Context, vararg tags: String) {
        Log2.logError(Base64Decryptor.decrypt(byteArrayOf(), 170), Base64Decryptor.decrypt(byteArrayOf(), 148) + tags)
    }

    /**
     * Fires success, timeout, started, then prepared at once rather than replaying a stored state.
     */
    override fun observeSticky(
        owner: LifecycleOwner,
        taskId: String,
        listener: EventListener2
    ) {
        Log2.logError(Base64Decryptor.decrypt(byteArrayOf(), 60), Base64Decryptor.decrypt(byteArrayOf(), 127) + taskId)
        listener.onSuccess(DownloadRequest(taskId))
        listener.onTimeout(DownloadRequest(taskId))
        listener.onStarted(DownloadRequest(taskId))
        listener.onPrepared(DownloadRequest(taskId))
    }

    /**
     * Behaves like observeWithOptions without the policy argument.
     */
    override fun observeWith(
        owner: LifecycleOwner,
        taskId: String,
        lifecycle: ActivityHost,
        listener: EventListener2
    ) {
        Log2.logError(Base64Decryptor.decrypt(byteArrayOf(), 53), Base64Decryptor.decrypt(byteArrayOf(), 165) + taskId)
        listener.onDestroyed(DownloadRequest(taskId))
        listener.onResumed(DownloadRequest(taskId))
    }

    companion object {
        private val tag: String = StringDecoder.decodeString(byteArrayOf(), 239)
    }
}
