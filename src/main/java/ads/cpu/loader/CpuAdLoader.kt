/*
 * Loads Baidu CPU SDK feed content and returns it as a coroutine result. Both public fetch methods
 * read the current entry from ReaderConfig. When the entry, its appCode or the appid is missing,
 * they return a TaggedValue built from a message alone. Otherwise they call loadAds with a page
 * number, the code as sub-channel, the appid as placement, one of the two companion parameter sets
 * and a list scene. loadAds suspends, configures and sends an SDK request, and resumes through
 * ResumeListener once the AdReporter listener delivers a result.
 */
package ads.cpu.loader

import ads.cpu.feed.BaiduCpuFeed as AdReporter
import ads.cpu.feed.Section
import app.common.util.AppContext
import app.navigation2.ReaderConfig
import app.auth.model.NewsTab as AdDislikeListener
import app.prefs.PrefsUtils
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.qds.h.StringDecoder
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 百度 CPU 信息流广告加载器
 * 封装百度 SDK 的广告加载，通过 suspendCoroutine 转为协程调用。
 */
class CpuAdLoader {

    /**
     * fetchCpuAds uses defaultParams and fetchCpuAdsByKeyword uses fallbackParams; the chosen
     * set's channel string decides the channel number that loadAds passes to the SDK.
     */
    companion object {
        /** 默认参数 */
        val defaultParams = AdDislikeListener(Base64Decryptor.decrypt(byteArrayOf(), 232), Base64Decryptor.decrypt(byteArrayOf(), 9))
        /** 关键词请求使用的参数 */
        val fallbackParams = AdDislikeListener(Base64Decryptor.decrypt(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 208))
        /** 默认标签 */
        @JvmField
        val defaultTag = Base64Decryptor.decrypt(byteArrayOf(), 137)
    }

    /**
     * 获取 CPU 广告列表（第 1 页）
     * 挂起函数，通过 withContext(IO) 切换线程
     */
    suspend fun fetchCpuAds(): TaggedValue<Section> = withContext(Dispatchers.IO) {
        // Each lookup failure stops the chain with its own message, so no SDK request is made
        // without an entry, an appCode and a non-empty appid.
        val entry = ReaderConfig.getInstance().currentEntry
            ?: return@withContext TaggedValue.create(message = Base64Decryptor.decrypt(byteArrayOf(), 124))
        val code = entry.appCode
            ?: return@withContext TaggedValue.create(message = StringDecoder.decode(byteArrayOf(), 253))
        val pid = code.appid
        if (pid.isNullOrEmpty()) {
            return@withContext TaggedValue.create(message = Base64Decryptor.decrypt(byteArrayOf(), 62))
        }
        // Always requests page 1 with list scene 19 and no keywords.
        loadAds(
            entry = 1,
            cardFormat = code.code,
            placementId = pid,
            codeKey = defaultParams,
            titleStyle = 19,
            query = null
        )
    }

    /**
     * 根据关键词获取 CPU 广告
     * 挂起函数，通过 withContext(IO) 切换线程
     * @param entry 请求的页码
     */
    suspend fun fetchCpuAdsByKeyword(query: String, entry: Int): TaggedValue<Section> = withContext(Dispatchers.IO) {
        val entryData = ReaderConfig.getInstance().currentEntry
            ?: return@withContext TaggedValue.create(message = StringDecoder.decode(byteArrayOf(), 83))
        val code = entryData.appCode
            ?: return@withContext TaggedValue.create(message = Base64Decryptor.decrypt(byteArrayOf(), 16))
        val pid = code.appid
        if (pid.isNullOrEmpty()) {
            return@withContext TaggedValue.create(message = StringDecoder.decode(byteArrayOf(), 214))
        }
        // Passes the caller's page through unchanged and uses list scene 15; the query reaches
        // setKeyWords only if it is non-empty.
        loadAds(
            entry = entry,
            cardFormat = code.code,
            placementId = pid,
            codeKey = fallbackParams,
            titleStyle = 15,
            query = query
        )
    }

    /**
     * 底层广告加载
     * 使用 suspendCoroutine 将 SDK 回调桥接为协程
     */
    suspend fun loadAds(
        entry: Int,
        cardFormat: String,
        placementId: String,
        codeKey: AdDislikeListener,
        titleStyle: Int,
        query: String?
    ): TaggedValue<Section> = suspendCoroutine { cont ->
        // 创建响应包装器，结果经 ResumeListener 恢复协程
        val response = AdReporter(Base64Decryptor.decrypt(byteArrayOf(), 76))
        // The chosen parameter set is stored on the response wrapper, whose CpuAdListener becomes
        // the SDK callback below.
        response.info = codeKey

        // The coroutine resumes only when that listener hands a result to ResumeListener; if the
        // SDK never calls back, the caller stays suspended.
        val manager = NativeCPUManager(
            AppContext.getContext(), placementId,
            response.CpuAdListener(ResumeListener(cont))
        )

        val builder = CPUAdRequest.Builder()
        builder.setDownloadAppConfirmPolicy(1)

        // 获取或生成用户 ID
        val uid = PrefsUtils.getString2(StringDecoder.decode(byteArrayOf(), 111), "")
        // A stored user ID is reused; otherwise a random UUID, after the replacement, is cut to
        // its first 16 characters and written to prefs before being sent.
        val resolvedUid = if (uid.isEmpty()) {
            val generated = UUID.randomUUID().toString()
                .replace(StringDecoder.decode(byteArrayOf(), 148), "")
                .substring(0, 16)
            PrefsUtils.putString(StringDecoder.decode(byteArrayOf(), 200), generated)
            generated
        } else uid
        builder.setCustomUserId(resolvedUid)

        builder.setListScene(titleStyle)
        if (!query.isNullOrEmpty()) builder.setKeyWords(query)
        builder.addExtra(Base64Decryptor.decrypt(byteArrayOf(), 48), Base64Decryptor.decrypt(byteArrayOf(), 64))

        // 按阅读字号档位设置落地页字号
        val cpuFontLevel = ReaderConfig.getInstance().fontLevel2
        // Font level 1 maps to LARGE and 2 to EXTRA_LARGE; any other value, including 0 or
        // negatives, gives REGULAR.
        builder.setLpFontSize(when (cpuFontLevel) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            else -> CpuLpFontSize.REGULAR
        })

        builder.setSubChannelId(cardFormat)
        manager.setRequestParameter(builder.build())
        manager.setRequestTimeoutMillis(10000)
        // A channel string that is not an integer, such as "abc", falls back to 1022.
        manager.loadAd(entry, codeKey.channel.toIntOrNull() ?: 1022, true)
    }

    /**
     * 桥接回调到协程
     */
    class ResumeListener(private val continuation: Continuation<TaggedValue<Section>>) : BooleanConsumer<TaggedValue<Section>> {
        /**
         * A continuation from suspendCoroutine may be resumed only once, so a second callback for
         * the same request would throw IllegalStateException.
         */
        override fun accept(result: TaggedValue<Section>) {
            continuation.resume(result)
        }
    }
}
