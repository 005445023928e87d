/*
 * Holds process-wide settings in one lazily created instance: lists of prefixes, domains,
 * whitelist keys, download listeners and entry filters, a per-key timeout map, and log, debug and
 * offline flags. Setters and add methods return the same instance, so calls can be chained.
 * Lookups such as getEntry, matchesStore and getUniqueJobs read the entry list from storeLiveData,
 * so they give null or false until a TaggedValue is posted there.
 */
package ads.manager.core

import androidx.lifecycle.MutableLiveData
import app.binding2.Binding
import app.binding2.TextFields
import app.network.request.DownloadRequest
import app.network.request.Entry
import app.network.request.EntryList
import app.state.BooleanConsumer
import app.state.Predicate
import app.state.TaggedValue
import com.qds.h.StringDecoder

/**
 * 配置管理器（单例）
 *
 * 管理全局配置：
 * - 域名、前缀、白名单
 * - 超时配置
 * - 日志和调试开关
 * - 离线模式
 */
class ConfigManager private constructor() {

    /* ---------- 内部状态 ---------- */

    /** 是否启用日志 */
    private var logEnabled = false

    /** 是否启用调试 */
    private var debugEnabled = false

    /** 是否为离线模式 */
    private var offlineMode = false

    /* ---------- LiveData ---------- */

    /** 当前条目列表 LiveData */
    val storeLiveData: MutableLiveData<TaggedValue<EntryList>> = MutableLiveData()

    /** 当前文本字段 LiveData */
    val entryLiveData: MutableLiveData<TaggedValue<TextFields>> = MutableLiveData()

    /* ---------- 全局配置集合 ---------- */

    /** 前缀列表 */
    val prefixes: MutableList<String> = ArrayList()

    /** 域名列表 */
    val domains: MutableList<String> = ArrayList()

    /** 白名单列表 */
    val whitelist: MutableList<String> = ArrayList()

    /** 超时配置表：key -> timeout(ms) */
    private val timeouts: MutableMap<String, Long> = mutableMapOf()

    /** 下载监听器列表 */
    val listeners: MutableList<BooleanConsumer<Binding<DownloadRequest>>> = mutableListOf()

    /** 过滤器列表 */
    val filters: MutableList<Predicate<Entry, Boolean>> = mutableListOf()

    /* ---------- Public API ---------- */

    fun setOfflineMode(mode: Boolean): ConfigManager {
        // This one flag is what both isOfflineMode and isEnabled report.
        offlineMode = mode
        return this
    }

    /**
     * @deprecated 请使用 [OpeManager.getInstance().debug]
     */
    @Deprecated("use [OpeManager.getInstance().debug]")
    fun setDebugEnabled(enabled: Boolean): ConfigManager {
        debugEnabled = enabled
        return this
    }

    fun getTimeout(domainOrKey: String): Long {
        // Keys never passed to setTimeout fall back to SHORT_TIMEOUT_MS: getTimeout("x") gives
        // 5000 until setTimeout("x", 20000L) stores 20000.
        return timeouts[domainOrKey] ?: SHORT_TIMEOUT_MS
    }

    fun removeListener(listener: BooleanConsumer<Binding<DownloadRequest>>) {
        // MutableList.remove drops only the first equal element and ignores absent ones, so a
        // listener added twice needs two removals.
        listeners.remove(listener)
    }

    fun setTimeout(domainOrKey: String, timeout: Long): ConfigManager {
        // A second call with the same key replaces the earlier timeout.
        timeouts[domainOrKey] = timeout
        return this
    }

    /**
     * @deprecated 请使用 [OpeManager.getInstance().debug]
     */
    @Deprecated("use [OpeManager.getInstance().debug]")
    fun isDebugEnabled(): Boolean = debugEnabled

    /** 检查是否为离线模式 */
    @Suppress("unused")
    fun isOfflineMode(): Boolean = offlineMode

    fun removeFilter(filter: Predicate<Entry, Boolean>) {
        // As with listeners, only the first matching filter is removed.
        filters.remove(filter)
    }

    fun setLogEnabled(enabled: Boolean): ConfigManager {
        logEnabled = enabled
        return this
    }

    fun getEntryTimeout(@Suppress("UNUSED_PARAMETER") entry: Entry): Long {
        // Every entry gets LONG_TIMEOUT_MS; the timeouts map is not consulted.
        return LONG_TIMEOUT_MS
    }

    fun isLogEnabled(): Boolean = logEnabled

    fun addDomain(domain: String): ConfigManager {
        // Duplicates are kept, and insertion order is the order getUniqueJobs searches domains.
        domains.add(domain)
        return this
    }

    fun addListener(listener: BooleanConsumer<Binding<DownloadRequest>>): ConfigManager {
        listeners.add(listener)
        return this
    }

    /** 判断是否匹配指定类型 */
    fun matchesStore(listType: String): Boolean {
        val store = getCurrentStore()
        // Comparing with true turns a missing store into false instead of null.
        return store?.isTypeOfEntryFound(listType, 0) == true
    }

    fun addPrefix(prefix: String): ConfigManager {
        prefixes.add(prefix)
        return this
    }

    fun addFilter(filter: Predicate<Entry, Boolean>): ConfigManager {
        filters.add(filter)
        return this
    }

    /** 获取当前条目列表 */
    fun getCurrentStore(): EntryList? {
        // Gives null both when nothing has been posted and when the posted TaggedValue holds null.
        return storeLiveData.value?.value
    }

    /** The name the ad loader gives [getCurrentStore]. */
    fun getEntryList(): EntryList? = getCurrentStore()

    fun getCurrentEntry(): TextFields? {
        return entryLiveData.value?.value
    }

    fun getEntry(key: String): Entry? {
        // Uses the same second argument, 0, that getUniqueJobs passes for prefixes.
        return getCurrentStore()?.findEntry(key, 0)
    }

    fun addWhitelist(key: String): ConfigManager {
        whitelist.add(key)
        return this
    }

    /** Whether the sync queues the placements' ads (the switch the application sets with [setOfflineMode]). */
    fun isEnabled(): Boolean = offlineMode

    /** The distinct entries of the current store that the prefixes, domains and whitelist name, as the preload picks them. */
    fun getUniqueJobs(): List<Entry>? {
        // Returns null, not an empty list, when no store is posted, so callers can tell the two
        // apart.
        val store = getCurrentStore() ?: return null
        // Each list is searched with its own second argument (0, 1, 2), misses are dropped, and
        // distinct keeps the first occurrence: an entry found by both a prefix and a domain
        // appears once, at the prefix's position.
        return (prefixes.mapNotNull { store.findEntry(it, 0) } + domains.mapNotNull { store.findEntry(it, 1) } +
            whitelist.mapNotNull { store.findEntry(it, 2) }).distinct()
    }

    /**
     * The lazy delegate uses the default synchronized mode, so the first call from any thread
     * creates the single instance and every accessor returns it. The instance property's getter is
     * named instanceValue on the JVM because its default name, getInstance, would clash with
     * getInstance().
     */
    companion object AdConfig {
        @JvmField
        val ENCODED_NAME: String = StringDecoder.decodeString(byteArrayOf(), 201)

        /** 短超时（5 秒） */
        const val SHORT_TIMEOUT_MS = 5000L

        /** 长超时（60 秒） */
        const val LONG_TIMEOUT_MS = 60000L

        /** 单例实例（线程安全） */
        private val instanceLazy: Lazy<ConfigManager> = lazy { ConfigManager() }

        /**
         * 获取单例实例
         *
         * @return ConfigManager 实例
         */
        @JvmStatic
        fun getInstance(): ConfigManager = instanceLazy.value

        /** The same instance, in the forms the callers name it. */
        val instance: ConfigManager @JvmName("instanceValue") get() = instanceLazy.value
        val config: ConfigManager get() = instanceLazy.value
        fun instance(): ConfigManager = instanceLazy.value

        /**
         * @deprecated 使用 [OpeManager.getInstance().debug]
         */
        @Deprecated("use [OpeManager.getInstance().debug]")
        @JvmStatic
        private fun clearLegacyDebug() {
            // No-op
        }
    }
}
