/*
 * Runs a request for one plugin and entry, and passes state changes to an optional consumer as
 * results. On the state at ordinal 4, it checks that a listener exists and falls back to the
 * preload manager if there is none. It then reports RECEIVED with any failure message and cancels
 * itself. reset arms a timeout and places the task in the shared queue.
 */
package app.ads.core.engine.request.sync

import ads.manager.core.ConfigManager as AdConfig
import app.log.Logger2
import app.binding2.Binding as AdResult
import app.network.request.DownloadRequest as AdPlugin
import app.network.request.Entry
import app.state.BooleanConsumer as ResultConsumer
import app.ad.render.banner.AdTask
import ads.placement.AdQueue as AdReporter
import app.ads.preload.AdPreloadManager
import app.ads.nativead.card.AdEvent as ActionType
import app.strings.builder.StringBuilderHelper as TextJoiner
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * 同步请求：校验缓存并回传状态事件
 */
class SyncRequest(
    private val plugin: AdPlugin,
    private val entry: Entry,
    private val consumer: ResultConsumer<AdResult<AdPlugin>>? = null
) : AdTask(plugin, entry) {

    /**
     * Built once, after the constructor's entry is set, so it always shows this task's entry key.
     */
    private val logTag = Base64Decryptor.decodeString(byteArrayOf(), 18) + getEntry().getKey() + "]"


    /**
     * success stays true when a listener already exists or the preload manager supplies one. With
     * neither, msg names the entry key. The consumer gets RECEIVED in both cases, and only msg
     * shows the failure.
     */
    private fun verifyCache() {
        var success = true
        var msg = ""
        val ad = getListener()

        if (ad == null) {
            // 本地无缓存时从预加载管理器获取
            val cached = AdPreloadManager.getInstance().findLoadable(getEntry())
            if (cached == null) {
                msg = StringDecoder.decode(byteArrayOf(), 235) + getEntry().getKey() + "]"
                success = false
            } else {
                setListener(cached)
            }

        }
        val builder = StringBuilder()
        TextJoiner.appendFlag(byteArrayOf(), 59, builder, success)
        Logger2.debug(logTag, TextJoiner.buildWithMessage(byteArrayOf(), 234, builder, msg))
        val result = ActionType.RECEIVED.toEvent()
        result?.let { resultt ->
            consumer?.accept(AdResult(getRequest(), resultt, msg))
        }

    }

    override fun close() {
        super.close()
    }

    /**
     * Lowest possible value; the ordering comes from getWeight instead.
     */
    override fun getPriority(): Int {
        return Int.MIN_VALUE
    }

    override fun getCode(): Int {
        return getRequest().retryCount
    }

    override fun getEntry(): Entry {
        return entry
    }

    override fun setState(state: ActionType, s: String) {

        // States are matched by their position in ActionType, so reordering that enum changes this
        // branch. This state is never forwarded itself.
        if (state.ordinal == 4) {
            /**
             * 确认广告完整性
             */
            verifyCache()
            cancel()
            return
        }
        when (state.ordinal) {
            // These four states close the task, but they are still forwarded to the consumer
            // below.
            8, 9, 10, 11 -> {
                close()
            }

            else -> {

            }

        }
        val result = state.toEvent()
        result?.let { resultt ->
            consumer?.accept(AdResult(getRequest(), resultt, s))
        }
    }

    override fun getRequest(): AdPlugin {
        return plugin
    }

    override fun reset() {
        /**
         * 设定超时
         */
        val timeout = getRequest().timestamp
        // A timestamp of 0 means use the configured entry timeout. Any other value, for example
        // 5000, is passed to scheduleAfter as it is.
        scheduleAfter(if (timeout == 0L) AdConfig.getInstance().getEntryTimeout(getEntry()) else timeout)

        AdReporter.getInstance().enqueue(this)
    }

    override fun getWeight(): Int {
        return getRequest().priority
    }
}
