/*
 * Singleton that caches a tab list and the current session, and decides when to refresh them.
 * refresh treats the stored session as fresh when the repository base URL equals the session key
 * and the time since the last stored refresh is under the configured timeout. Otherwise it loads
 * the tab list, fetches a session for the first tab, and on success stores it along with the
 * current time. refreshWithCallback runs refresh in a launched coroutine, unless caching is
 * disabled or the shared refreshing flag shows a refresh is already running.
 */
package app.config2

import com.qds.h.StringDecoder
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.prefs.PrefsUtils
import app.log.logError
import app.log.logInfo
import app.auth.session.TokenStore
import app.auth.model.NewsTab
import app.navigation2.ReaderConfig as ChannelHolder
import app.core.base.coroutine.CoroutineLauncher
import app.state.BooleanConsumer
import ads.cpu.feed.Section

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 会话缓存管理（单例）
 */
class SessionManager private constructor() {

    /**
     * Written only by loadItems, and only when the loaded list is non-empty, so a failed or empty
     * load keeps the previous list.
     */
    var items: List<NewsTab>? = null
        private set
    
    // 当前会话数据
    var session: Section? = null
        /**
         * Replaced only when refresh succeeds and cleared by clearSession; its key is what
         * getUserId returns.
         */
        private set
    
    // 当前是否正在刷新
    private val refreshing = AtomicBoolean(false)

    companion object {
        // Built on first access to instance; Kotlin's default lazy is synchronized, so only one
        // instance is created.
        private val lazyInstance: SessionManager by lazy {
            SessionManager()
        }

        @JvmField
        val logTag: String = Base64Decryptor.decodeString(byteArrayOf(), 82)
        
        private val cacheKey: String = StringDecoder.decodeString(byteArrayOf(), 119)
        
        @JvmStatic
        val instance: SessionManager
            get() = lazyInstance
    }

    private fun putLastRefresh(time: Long) {
        PrefsUtils.putLong(Base64Decryptor.decodeString(byteArrayOf(), 172), time)
    }

	/**
	 * Returns 0 when nothing was stored, which makes the elapsed time equal the full epoch
	 * milliseconds, so the cache check fails unless the timeout is enormous.
	 */
	private fun getRefreshTime(): Long {
        return PrefsUtils.getLong2(StringDecoder.decodeString(byteArrayOf(), 229), 0L)
    }

    /**
     * 刷新会话数据
     */
    suspend fun refresh(): Boolean {
        val logger = TokenStore.instance
        logger.logInfo(Base64Decryptor.decodeString(byteArrayOf(), 187), StringDecoder.decodeString(byteArrayOf(), 75))
        // Set before any work and cleared in finally, so refreshWithCallback skips new launches
        // during a refresh even if this one throws.
        refreshing.set(true)
        var result = false

        try {
            // 检查缓存是否过期
            val lastKey = CatalogRepository.getInstance().getBaseUrl()
            // Elapsed milliseconds, e.g. stored 1_000_000 and now 1_030_000 gives 30_000, compared
            // against cacheTimeout.
            val cacheTime = Date().time - getRefreshTime()
            val cacheTimeout = ChannelHolder.instance.cacheTimeout
        
            // With no session, getUserId is empty, so this branch needs an empty base URL; taking
            // it leaves result false.
            if (lastKey == getUserId() && cacheTime < cacheTimeout) {
                // 使用缓存数据
                val tag = StringDecoder.decodeString(byteArrayOf(), 31)
                val builder = StringBuilder()
                TextBuilder.appendDecodedLong(byteArrayOf(), 113, builder, cacheTime)
                TextBuilder.appendDecodedLongAlt(byteArrayOf(), 114, builder, cacheTimeout)
                logger.logInfo(tag, TextBuilder.appendDecodedAndBuild(byteArrayOf(), 153, builder))
            } else {
                val list = loadItems(0, lastKey)
                if (list.isNullOrEmpty()) {
                    logger.logError(StringDecoder.decodeString(byteArrayOf(), 15), Base64Decryptor.decodeString(byteArrayOf(), 105))
                } else {
                    // 取列表中的第一个模块用于获取session
                    val firstTab = list[0]
                    val fetched = fetchSessionFor(firstTab)
                
                    if (fetched == null) {
                        // 获取会话失败
                        logger.logError(Base64Decryptor.decodeString(byteArrayOf(), 61), StringDecoder.decodeString(byteArrayOf(), 161))
                    } else {
                        // 会话获取成功
                        session = fetched
                        // The timestamp moves only on success, so a failed refresh is retried on
                        // the next call.
                        putLastRefresh(Date().time)
                        result = true
                    }
                }
            }
        } finally {
            refreshing.set(false)
        }

        logger.logInfo(Base64Decryptor.decodeString(byteArrayOf(), 151), 
            StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), 202))
                .append(result)
                .toString())
        return result
    }
    
    /**
     * 检查是否有可用会话
     */
    fun hasSession(): Boolean {
        return session != null
    }
    
    /**
     * 清除会话缓存
     */
    fun clearSession() {
        val logger = TokenStore.instance
        logger.logInfo(StringDecoder.decodeString(byteArrayOf(), 253), 
            StringDecoder.decodeString(byteArrayOf(), 189))
        session = null
    }

    /**
     * Cached items are reused only when lastKey matches the session key and items is non-null;
     * otherwise list id is loaded, and a null or empty result is returned without being cached.
     */
    suspend fun loadItems(id: Int, lastKey: String): List<NewsTab>? {
        return (if (lastKey == getUserId()) items else null) ?: CatalogRepository.getInstance().loadList(
            id
        ).value.let { 
            if (!it.isNullOrEmpty()) {
                items = it
            }
            it
        }
    }

    fun getUserId(): String {
        return session?.key ?: ""
    }

    /***
     * 非阻塞模式刷新会话数据
     */
    fun refreshWithCallback(callback: BooleanConsumer<Boolean>? = null) {
        // These early returns never invoke callback.
        if (!ChannelHolder.instance.isCacheEnabled) {
            TokenStore.instance.logInfo(Base64Decryptor.decodeString(byteArrayOf(), 104), Base64Decryptor.decodeString(byteArrayOf(), 55))
            return
        }
        
        if (refreshing.get()) {
            TokenStore.instance.logInfo(Base64Decryptor.decodeString(byteArrayOf(), 141), Base64Decryptor.decodeString(byteArrayOf(), 253))
            return
        }

        CoroutineLauncher.launch {
            val result = refresh()
            callback?.accept(result)
        }
    }

    suspend fun fetchSessionFor(firstTab: NewsTab): Section? {
        // Requests page 1 for the given tab and returns null when the repository value is null.
        return CatalogRepository.getInstance().loadPages("", firstTab, 1).value
    }
    
    /**
     * 获取当前会话名称
     */
    fun getCurrentName(): String? {
        // Null when there is no session or its info is null.
        return session?.info?.channel
    }
}
