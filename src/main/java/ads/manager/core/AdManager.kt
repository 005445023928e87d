/*
 * Acts as a process-wide singleton front for loading and showing ads. Most calls log a debug line,
 * then forward to an AdLoader obtained through getOrCreate(), whose concrete type comes from
 * create(). Requests are built here from a tag plus an optional lifecycle owner, scope, priority,
 * retry count or configure callback. Calls that go through loadAd get their listener wrapped, so
 * the caller hears each result first and then every listener registered on ConfigManager. The
 * loadAdRequest family calls the delegate's tryShowAd directly and skips that fan-out.
 */
package ads.manager.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.lazy.LazyValue
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.ad.host.callback.ActivityHost
import app.ad.host.callback.HostListener
import app.core2.Logger2 as AdLogger
import app.binding2.AbstractPageLoader as AdSource
import app.binding2.Binding
import app.network.request.DownloadRequest
import ad.render.view.AdViewHolder as RequestScope
import ad.host.view.ActivityHost as ActivityViewHost
import ad.host.view.GroupHost as ViewGroupHost
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as MessageBuilder
import com.qds.h.StringDecoder
import ads.manager.core.ConfigManager

/**
 * AdManager - 单例门面，记录日志后把调用委托给懒加载的 AdLoader 实现（AdAdapter）。
 *
 * 广告加载：loadAdInternal / loadAdRequest
 */
class AdManager private constructor() : LazyValue<AdLoader>(), AdLoader {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still construct one
         * AdManager. getInstance, instance() and the instance property all read this same holder.
         */
        private val instanceLazy = lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = instanceLazy.value

        /** The names screens use for the same instance. */
        @JvmStatic
        fun instance(): AdManager = instanceLazy.value

        /**
         * JvmName renames the getter so its JVM name doesn't clash with the getInstance() function
         * above.
         */
        @get:JvmName("instanceValue")
        val instance: AdManager
            get() = instanceLazy.value

        /** The companion under the name the dialog launcher uses. */
        val COMPANION: Companion get() = this

        /**
         * Decoded once when the companion is initialised. JvmField exposes it to Java as a plain
         * static field with no getter.
         */
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 220)
    }

    // 默认日志消费者
    private object LogConsumer : BooleanConsumer<Binding<DownloadRequest>> {
        /**
         * Only logs the result and drives nothing else, so callers using it learn the outcome only
         * from the log.
         */
        override fun accept(result: Binding<DownloadRequest>) {
            AdLogger.logDebug(StringDecoder.decode(byteArrayOf(), 53),
                StringDecoder.decode(byteArrayOf(), 135) + result)
        }
    }

    /**
     * Factory for the delegate: every forwarding method below reaches the AdAdapter built here
     * through getOrCreate().
     */
    override fun create(): AdLoader = AdAdapter()

    override fun loadAd(
        request: DownloadRequest,
        host: ActivityHost,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ): HostListener? {
        AdLogger.logDebug(Base64Decryptor.decrypt(byteArrayOf(), 254),
            Base64Decryptor.decrypt(byteArrayOf(), 229) + request)
        // 结果先交给调用方，再分发给全局注册的监听器
        return getOrCreate().loadAd(request, host, BooleanConsumer { result ->
            listener.accept(result)
            // Runs after the caller's listener, so a throw from that listener keeps the global
            // listeners from getting this result. The list is read at each delivery, so listeners
            // registered after loadAd was called still receive it.
            ConfigManager.getInstance().listeners.forEach { it.accept(result) }
        })
    }


    /**
     * Logs the tag, then returns the delegate's tagged source unchanged, with no listener
     * wrapping.
     */
    override fun getAdSource(context: Context, tag: String): TaggedValue<AdSource> {
        AdLogger.logDebug(Base64Decryptor.decrypt(byteArrayOf(), 98),
            MessageBuilder.buildMessage(byteArrayOf(), 212, StringBuilder(), tag))
        return getOrCreate().getAdSource(context, tag)
    }

    /**
     * 记录日志后委托展示
     */
    override fun tryShowAd(
        request: DownloadRequest,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ): Boolean {
        
        // Only the request URL is logged. Unlike loadAd, the listener goes to the delegate as
        // given, so ConfigManager listeners are not told about this result.
        AdLogger.logDebug(Base64Decryptor.decrypt(byteArrayOf(), 51),
            Base64Decryptor.decrypt(byteArrayOf(), 228) + request.url)
        return getOrCreate().tryShowAd(request, listener)
    }

    /**
     * 核心广告加载入口
     */
    fun loadAdInternal(
        tag: String,
        host: ActivityHost,
        lifecycleOwner: LifecycleOwner? = null,
        viewModelStoreOwner: RequestScope? = null,
        priority: Int = 320,
        retryCount: Int = 0,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ): HostListener? {
        // Priority and retryCount are set after construction. With the defaults,
        // loadAdInternal(tag, host, listener = l) yields priority 320 and retryCount 0. Going
        // through loadAd means global listeners see the result too.
        val request = DownloadRequest(tag, lifecycleOwner, viewModelStoreOwner).apply {
            this.priority = priority
            this.retryCount = retryCount
        }
        return loadAd(request, host, listener)
    }

    /** The name the weather page's ad card uses for [loadAdInternal] with its default priority and retries. */
    fun loadWithDefaults(
        tag: String,
        host: ActivityHost,
        lifecycleOwner: LifecycleOwner?,
        viewModelStoreOwner: RequestScope?,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ): HostListener? = loadAdInternal(tag, host, lifecycleOwner, viewModelStoreOwner, listener = listener)

    /**
     * Forwarded without a log line, unlike getAdCount.
     */
    override fun isAdLoaded(tag: String): Boolean = getOrCreate().isAdLoaded(tag)
    /**
     * Goes through getAdCount, so it logs. A count of 0 gives false; three cached ads give true.
     */
    fun hasAd(tag: String): Boolean = getAdCount(tag) > 0
    override fun getAdCount(tag: String): Int {
        AdLogger.logDebug(Base64Decryptor.decrypt(byteArrayOf(), 51),
            MessageBuilder.formatMessage(byteArrayOf(), 64, StringBuilder(), tag))
        return getOrCreate().getAdCount(tag)
    }
    /**
     * These cache and lifecycle calls forward straight to the delegate with no logging or listener
     * handling.
     */
    override fun removeAd(tag: String) = getOrCreate().removeAd(tag)
    override fun preload() = getOrCreate().preload()
    override fun show() = getOrCreate().show()
    override fun pause() = getOrCreate().pause()
    override fun resume() = getOrCreate().resume()
    override fun release() = getOrCreate().release()

    /**
     * 按广告位标识直接请求展示
     */
    fun loadAdRequest(
        tag: String,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ): Boolean {

        
        AdLogger.logDebug(Base64Decryptor.decrypt(byteArrayOf(), 62),
            MessageBuilder.buildMessage(byteArrayOf(), 70, StringBuilder(), tag))

        // Only the tag is set. This path calls the delegate's tryShowAd directly, so this class's
        // tryShowAd log is skipped and the ConfigManager listeners are not notified.
        val request = DownloadRequest(tag)
        return getOrCreate().tryShowAd(request, listener)
    }

    /**
     * 使用默认日志消费者请求展示
     */
    fun loadAdRequestWithLog(tag: String): Boolean = loadAdRequest(tag, LogConsumer)

    /** The name dialogs use for [loadAdRequestWithLog]. */
    fun showAd(tag: String): Boolean = loadAdRequestWithLog(tag)

    fun loadAdWithTimeout(
        tag: String,
        timeoutMs: Long,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ): Boolean {
        
        val logTag = StringDecoder.decode(byteArrayOf(), 112)
        // One builder collects the whole message: appendMessage writes its part for the tag, then
        // a decoded suffix and the timeout in milliseconds are appended.
        val builder = StringBuilder()
        MessageBuilder.appendMessage(byteArrayOf(), 110, builder, tag)
        AdLogger.logDebug(logTag,
            builder.append(StringDecoder.decode(byteArrayOf(), 216)).append(timeoutMs).toString())

        // The timeout value travels in the request's timestamp field. Like loadAdRequest, this
        // calls the delegate's tryShowAd directly and bypasses the global listeners.
        val request = DownloadRequest(tag).apply { timestamp = timeoutMs }
        return getOrCreate().tryShowAd(request, listener)
    }

    // ==================== 容器简易加载 ====================

    /**
     * 简易广告加载 - 适用于 Activity
     *
     * @param tag 广告位标识
     * @param activity Activity 实例
     * @param lifecycleOwner LifecycleOwner 实例
     * @param listener 广告加载结果回调
     */
    fun loadActivityAd(
        tag: String,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ): HostListener? {
        // The Activity is wrapped in an ActivityViewHost. Going through loadAd gives the request
        // log and the global listener fan-out.
        return loadAd(
            request = DownloadRequest(tag, lifecycleOwner),
            host = ActivityViewHost(activity),
            listener = listener
        )
    }

    /**
     * 简易广告加载 - 适用于 Banner 广告位
     *
     * 支持在容器内指定布局注入点
     *
     * @param tag 广告位标识
     * @param container 广告容器（ViewGroup）
     * @param lifecycleOwner LifecycleOwner 实例
     * @param listener 广告加载结果回调
     */
    fun bindBanner(
        tag: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ): HostListener? {
        // The container is wrapped in a ViewGroupHost, so the delegate targets that ViewGroup.
        // Results reach the global listeners as in loadAd.
        return loadAd(
            request = DownloadRequest(tag, lifecycleOwner),
            host = ViewGroupHost(container),
            listener = listener
        )
    }

    // ==================== 请求配置 ====================

    /**
     * 加载前先由 configure 配置请求
     *
     * @param tag 广告位标识
     * @param host 广告宿主
     * @param lifecycleOwner LifecycleOwner 实例
     * @param configure 配置回调，加载前对请求调用一次
     * @param listener 广告加载结果回调
     */
    fun loadAdWithListeners(
        tag: String,
        host: ActivityHost,
        lifecycleOwner: LifecycleOwner,
        configure: BooleanConsumer<DownloadRequest>,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ): HostListener? {
        // configure runs exactly once and synchronously, before the request reaches loadAd. Any
        // fields it sets, such as priority, retryCount or timestamp, are already in place when
        // loading starts.
        val request = DownloadRequest(tag, lifecycleOwner).apply {
            configure.accept(this)
        }
        return loadAd(request, host, listener)
    }

}
