/*
 * Loads content-feed ads through the Baidu mobads NativeCPUManager and serves them through the
 * MessageRepository methods. loadTab and loadMessages check the current ReaderConfig entry for an
 * app code and a non-empty app id, then requestCpuAd builds the request and suspends until the
 * feed listener hands back a result. loadItems returns fixed tab lists. checkItem and saveItem
 * share adCache, so a section stored for a channel can be read back while prefetch is enabled. One
 * instance is shared through getInstance.
 */
package ads.cpu.loader

import app.auth.model.NewsTab
import app.auth.session.TokenStore
import app.common.util.AppContext
import app.log.log
import app.navigation2.ReaderConfig
import app.network.repository.MessageRepository
import app.prefs.PrefsUtils
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.strings.builder.StringBuilderHelper as DecodedAppender
import app.strings.codec.base64.Base64Decryptor
import ads.cpu.feed.BaiduCpuFeed
import ads.cpu.feed.Section
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.qds.h.StringDecoder
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CpuAdLoader2 : MessageRepository {
    /**
     * Default slot that loadTab passes to loadMessages. It is built once per instance.
     */
    private val slotInfo = NewsTab(
        Base64Decryptor.decodeString(byteArrayOf(), 40),
        Base64Decryptor.decodeString(byteArrayOf(), 227)
    )

    /**
     * Keyed by NewsTab.channel. Only checkItem writes here and only saveItem reads. The references
     * are weak, so a section the rest of the app no longer holds can be collected, and its lookup
     * then yields null.
     */
    private val adCache = HashMap<String, WeakReference<Section>>()

    /**
     * Runs once per instance, so with getInstance it runs on first access, before any request is
     * built.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Runs on Dispatchers.IO and stops at the first missing piece, returning a message-only
     * TaggedValue in each case: no current entry, no appCode, or an appid that is null or empty. A
     * null result from requestCpuAd also becomes a message-only value.
     */
    override suspend fun loadMessages(key: String, slot: NewsTab, count: Int): TaggedValue<Section> =
        withContext(Dispatchers.IO) {
            val entry = ReaderConfig.getInstance().currentEntry
                ?: return@withContext TaggedValue.create(message = Base64Decryptor.decodeString(byteArrayOf(), 180))
            val appCode = entry.appCode
                ?: return@withContext TaggedValue.create(message = StringDecoder.decodeString(byteArrayOf(), 96))
            val appId = appCode.appid
            if (appId.isNullOrEmpty()) {
                return@withContext TaggedValue.create(message = Base64Decryptor.decodeString(byteArrayOf(), 158))
            }
            val response = requestCpuAd(key, count, appId, appCode.code, slot)
            response ?: TaggedValue.create(message = StringDecoder.decodeString(byteArrayOf(), 255))
        }

    /**
     * The count picks a fixed list. 0 gives 11 tabs and 2 gives 8. Any other value, such as 1,
     * gives an empty list that is still wrapped by TaggedValue.of.
     */
    override suspend fun loadItems(count: Int): TaggedValue<List<NewsTab>> {
        val items = ArrayList<NewsTab>()
        when (count) {
            0 -> {
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 64), Base64Decryptor.decodeString(byteArrayOf(), 79)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 71), Base64Decryptor.decodeString(byteArrayOf(), 160)))
                items.add(NewsTab(StringDecoder.decodeString(byteArrayOf(), 238), Base64Decryptor.decodeString(byteArrayOf(), 77)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 30), StringDecoder.decodeString(byteArrayOf(), 83)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 35), StringDecoder.decodeString(byteArrayOf(), 21)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 199), StringDecoder.decodeString(byteArrayOf(), 192)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 66), Base64Decryptor.decodeString(byteArrayOf(), 251)))
                items.add(NewsTab(StringDecoder.decodeString(byteArrayOf(), 6), Base64Decryptor.decodeString(byteArrayOf(), 247)))
                items.add(NewsTab(StringDecoder.decodeString(byteArrayOf(), 71), Base64Decryptor.decodeString(byteArrayOf(), 61)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 191), StringDecoder.decodeString(byteArrayOf(), 47)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 78), Base64Decryptor.decodeString(byteArrayOf(), 239)))
            }
            2 -> {
                items.add(NewsTab(StringDecoder.decodeString(byteArrayOf(), 197), StringDecoder.decodeString(byteArrayOf(), 77)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 229), StringDecoder.decodeString(byteArrayOf(), 202)))
                items.add(NewsTab(StringDecoder.decodeString(byteArrayOf(), 102), Base64Decryptor.decodeString(byteArrayOf(), 230)))
                items.add(NewsTab(StringDecoder.decodeString(byteArrayOf(), 68), StringDecoder.decodeString(byteArrayOf(), 93)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 207), Base64Decryptor.decodeString(byteArrayOf(), 21)))
                items.add(NewsTab(StringDecoder.decodeString(byteArrayOf(), 102), Base64Decryptor.decodeString(byteArrayOf(), 91)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 1), Base64Decryptor.decodeString(byteArrayOf(), 101)))
                items.add(NewsTab(Base64Decryptor.decodeString(byteArrayOf(), 72), Base64Decryptor.decodeString(byteArrayOf(), 65)))
            }
        }
        return TaggedValue.of(items)
    }

    /**
     * Gives null when prefetch is off, when no entry exists for the channel, or when the weakly
     * held section has been collected.
     */
    override suspend fun saveItem(slot: NewsTab): Section? {
        if (ReaderConfig.getInstance().isPrefetchEnabled) {
            val cached = adCache[slot.channel]
            return cached?.get()
        }
        return null
    }

    override suspend fun loadTab(key: String, count: Int): TaggedValue<Section> = loadMessages(key, slotInfo, count)

    /**
     * The caller stays suspended until the listener's accept calls ctx.resume, and its value
     * becomes the result. A continuation may be resumed only once, so a second accept on the same
     * request would throw IllegalStateException.
     */
    suspend fun requestCpuAd(
        key: String,
        count: Int,
        appId: String,
        channelId: String,
        slot: NewsTab
    ): TaggedValue<Section>? = suspendCoroutine { ctx ->
        val sectionRef = BaiduCpuFeed(Base64Decryptor.decodeString(byteArrayOf(), 214))
        // Sets the slot on the feed object before the listener is created from it.
        sectionRef.info = slot
        val manager = NativeCPUManager(
            AppContext.getContext(),
            appId,
            sectionRef.CpuAdListener(object : BooleanConsumer<TaggedValue<Section>> {
                override fun accept(t: TaggedValue<Section>) {
                    ctx.resume(t)
                }
            })
        )
        val requestBuilder = CPUAdRequest.Builder()
        requestBuilder.setDownloadAppConfirmPolicy(1)
        // Reuse the stored user id, or create and store a 16-character one
        var userId = PrefsUtils.getString2(StringDecoder.decodeString(byteArrayOf(), 68), "")
        if (userId.isEmpty()) {
            val uuid = UUID.randomUUID().toString()
            // UUID text is 36 characters. After the replace, substring keeps the first 16
            // characters, and it throws if fewer than 16 remain.
            userId = uuid.replace(Base64Decryptor.decodeString(byteArrayOf(), 133), "").substring(0, 16)
            PrefsUtils.putString(Base64Decryptor.decodeString(byteArrayOf(), 48), userId)
        }
        requestBuilder.setCustomUserId(userId)
        // Maps the reader's level onto the landing-page font. For example, 1 gives LARGE, 2 gives
        // EXTRA_LARGE, and 0 or 5 give REGULAR.
        val fontSize = when (ReaderConfig.getInstance().fontLevel2) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            else -> CpuLpFontSize.REGULAR
        }
        requestBuilder.setLpFontSize(fontSize)
        val logger = TokenStore.instance
        val tag = Base64Decryptor.decodeString(byteArrayOf(), 149)
        val logBuilder = StringBuilder()
        // Builds a log line holding appId and then channelId. It is logged under tag and does not
        // change the request.
        DecodedAppender.appendDecoded(byteArrayOf(), 104, logBuilder, appId)
        logger.log(tag, DecodedAppender.appendDecodedToString(byteArrayOf(), 16, logBuilder, channelId))
        requestBuilder.setSubChannelId(channelId)
        manager.setRequestParameter(requestBuilder.build())
        // 10000 ms is a 10-second limit for this load.
        manager.setRequestTimeoutMillis(10000)
        // A channel that is not an integer, such as "abc" or "", falls back to 1022, while "5"
        // gives 5.
        val channel = slot.channel.toIntOrNull() ?: 1022
        manager.loadAd(count, channel, true)
    }

    /**
     * Stores the section under its slot's channel only when prefetch is on and info is non-null,
     * replacing any earlier entry for that channel. The return value reports whether it was
     * stored.
     */
    override suspend fun checkItem(section: Section): Boolean {
        val info = section.info
        if (ReaderConfig.getInstance().isPrefetchEnabled && info != null) {
            adCache[info.channel] = WeakReference(section)
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 227)
        /**
         * The default lazy mode is synchronized, so concurrent first calls to getInstance still
         * create a single loader.
         */
        private val instanceLazy = lazy { CpuAdLoader2() }

        @JvmStatic
        fun getInstance(): CpuAdLoader2 = instanceLazy.value
    }
}
