package app.ads.core.engine.request.sync

import ads.manager.core.AdConfig
import app.log.Logger2
import app.ads.api.common.ad.slot.AdResult
import app.ads.api.common.ad.slot.model.AdPlugin
import app.network.request.Entry
import app.ads.api.function.ResultConsumer
import app.ad.render.banner.AdTask
import app.ads.core.engine.request.dispatch.AdReporter
import app.ads.core.engine.unit.ActionType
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

    private val logTag = Base64Decryptor.decodeString(byteArrayOf(), 18) + requestEntry().key() + "]"


    private fun verifyCache() {
        var success = true
        var msg = ""
        val ad = getCachedUnit()

        if (ad == null) {
            // 本地无缓存时从预加载管理器获取
            val cached = AdPreloadManager.getInstance().getEntry(requestEntry())
            if (cached == null) {
                msg = StringDecoder.decode(byteArrayOf(), 235) + requestEntry().key() + "]"
                success = false
            } else {
                attachUnit(cached)
            }

        }
        val builder = StringBuilder()
        TextJoiner.appendFlag(byteArrayOf(), 59, builder, success)
        Logger2.log(logTag, TextJoiner.buildWithMessage(byteArrayOf(), 234, builder, msg))
        val result = ActionType.RECEIVED.toEvent()
        result?.let { resultt ->
            consumer?.accept(AdResult(requestPlugin(), resultt, msg))
        }

    }

    override fun close() {
        super.close()
    }

    override fun getPriority(): Int {
        return Int.MIN_VALUE
    }

    override fun level(): Int {
        return requestPlugin().getLevel()
    }

    override fun requestEntry(): Entry {
        return entry
    }

    override fun onActionState(state: ActionType, s: String) {

        if (state.ordinal == 4) {
            /**
             * 确认广告完整性
             */
            verifyCache()
            afterCacheReady()
            return
        }
        when (state.ordinal) {
            8, 9, 10, 11 -> {
                close()
            }

            else -> {

            }

        }
        val result = state.toEvent()
        result?.let { resultt ->
            consumer?.accept(AdResult(requestPlugin(), resultt, s))
        }
    }

    override fun requestPlugin(): AdPlugin {
        return plugin
    }

    override fun start() {
        /**
         * 设定超时
         */
        val timeout = requestPlugin().getTimeout()
        setTimeout(if (timeout == 0L) AdConfig.getInstance().getDefaultTimeout(requestEntry()) else timeout)

        AdReporter.getInstance().report(this)
    }

    override fun order(): Int {
        return requestPlugin().getOrder()
    }
}
