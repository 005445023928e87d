/*
 * Loads remote configuration into two observable holders on AdConfig and then feeds download work
 * into AdQueue. refresh turns the remote slot list into an EntryList through saveItems, stores the
 * result or the error, and then calls retryLoad and startSync. refreshDetails does the same for
 * four text fields through parseItem. Three atomic flags coordinate this: pause holds both
 * starters back, release lets them run, and retryStarted and syncStarted make each starter launch
 * at most once. retryLoad reads the stored slot list, so it must run after refresh has set it.
 */
package app.sync.worker

import app.core.base.coroutine.CoroutineLauncher
import ads.manager.core.ConfigManager.AdConfig as JobManager
import ads.manager.core.ConfigManager.AdConfig
import app.binding2.TextFields
import app.network.request.DownloadRequest
import app.network.request.Entry
import app.network.request.EntryList
import app.settings2.SettingsStore
import app.state.TaggedValue
import ads.placement.AdQueue
import app.ads.preload.AdPreloadManager
import app.ads.core.engine.request.sync.SyncRequest
import app.ad.render.banner.AdController as QueueItem
import app.account.session.ActivityTracker
import app.remote.config.source.holder.ConfigHolder
import app.config.remote2.RemoteConfig
import app.base.deviceinfo.XmlConfig as XmlMapReader
import app.log.log
import app.strings.builder.StringBuilderHelper as TextConcat
import com.qds.h.StringDecoder as TextDecoder
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 负责触发同步和解析配置数据
 */
object SyncManager {

    @JvmField
    val LOG_TAG = StringDecoder.decodeString(byteArrayOf(), 63)

    /**
     * Set once retryLoad launches its delayed job; nothing here clears it, so later calls return
     * null.
     */
    private val retryStarted = AtomicBoolean(false)
    /**
     * The same one-shot guard for startSync, set just before its coroutine launches.
     */
    private val syncStarted = AtomicBoolean(false)
    /**
     * While this is true, retryLoad and startSync return null without setting their own flags, so
     * both can still run after release.
     */
    private val paused = AtomicBoolean(false)

    /** Holds syncing back while the launch screens run. */
    fun pause() {
        paused.set(true)
    }

    /** Lets syncing go on again and starts what was held back. */
    fun release() {
        // compareAndSet lets only the call that flips true to false restart work; a release
        // without a prior pause, or a second release, does nothing.
        if (paused.compareAndSet(true, false)) {
            retryLoad()
            startSync()
        }
    }

    /**
     * 刷新列表数据（slots 和 entries）
     * @param forceRefresh 是否强制刷新（忽略缓存）
     */
    fun refresh(forceRefresh: Boolean) {
        SettingsStore.log(StringDecoder.decodeString(byteArrayOf(), 237), TextConcat.concatFlag(byteArrayOf(), 246, StringBuilder(), forceRefresh))
        
        // Any non-null value counts as cached, including an error value stored by an earlier
        // failed attempt, so only forceRefresh retries after a failure.
        if (!forceRefresh && AdConfig.instance.storeLiveData.value != null) return
        
        CoroutineLauncher.launch {
            // A null config or an empty slot list makes saveItems throw; the exception is caught
            // here and stored as an error value instead of ending the coroutine.
            val result = try {
                TaggedValue.of<EntryList>(saveItems(ConfigHolder.getInstance().config))
            } catch (exception: Exception) {
                exception.printStackTrace()
                TaggedValue.create(message = exception.message)
            }
            // This must be assigned before retryLoad, which reads storeLiveData to decide whether
            // to run.
            AdConfig.instance.storeLiveData.value = result
            
            // 列表刷新后开启重试加载并启动同步
            retryLoad()
            startSync()
        }
    }

    /**
     * 开始同步广告数据到队列
     *
     * @return Job对象，如果已启动或无需同步则返回null
     */
    fun startSync(): Job? {
        // A paused call returns without setting syncStarted, so release can start the sync later.
        if (syncStarted.get() || paused.get()) return null
        
        // JobManager is an import alias of AdConfig, so this is the same singleton that holds the
        // live data.
        if (!JobManager.instance.isEnabled()) {
            SettingsStore.warn(TextDecoder.decode(byteArrayOf(), 62), StringDecoder.decodeString(byteArrayOf(), 209))
            return null
        }
        
        val adSlots = JobManager.instance.getUniqueJobs()
        if (adSlots.isNullOrEmpty()) {
            SettingsStore.warn(StringDecoder.decodeString(byteArrayOf(), 70), StringDecoder.decodeString(byteArrayOf(), 217))
            return null
        }
        
        // The flag is set only after both checks pass, so a disabled config or an empty job list
        // lets a later call try again.
        syncStarted.set(true)
        return CoroutineLauncher.launch {
            for (slot in adSlots) {
                SettingsStore.log(StringDecoder.decodeString(byteArrayOf(), 184), StringDecoder.decodeString(byteArrayOf(), 254) + slot)
                // Each unique job becomes one SyncRequest built from its key; three jobs give
                // three enqueueFirst calls in list order.
                val adRequest = DownloadRequest(slot.getKey())
                val syncRequest = SyncRequest(adRequest, slot)
                AdQueue.getInstance().enqueueFirst(syncRequest)
            }
        }
    }

    /**
     * 刷新详情数据
     * @param forceRefresh 是否强制刷新（忽略缓存）
     */
    fun refreshDetails(forceRefresh: Boolean) {
        SettingsStore.log(TextDecoder.decode(byteArrayOf(), 152), TextConcat.concatFlag(byteArrayOf(), 14, StringBuilder(), forceRefresh))
        
        // Applies the same caching rule as refresh, but to entryLiveData.
        if (!forceRefresh && AdConfig.instance.entryLiveData.value != null) return
        
        CoroutineLauncher.launch {
            val result = try {
                TaggedValue.of<TextFields>(parseItem(ConfigHolder.getInstance().xmlReader))
            } catch (exception: Exception) {
                exception.printStackTrace()
                TaggedValue.create(message = exception.message)
            }
            AdConfig.instance.entryLiveData.value = result
        }
    }

    /**
     * 解析TextFields配置
     *
     * @param xmlReader XML映射读取器
     * @return 解析后的TextFields对象
     */
    suspend fun parseItem(xmlReader: XmlMapReader?): TextFields {
        // A null reader throws here, and refreshDetails stores the exception message as an error
        // value.
        if (xmlReader == null) {
            throw NullPointerException(TextDecoder.decode(byteArrayOf(), 137))
        }
        val textFields = TextFields()
        // Missing keys fall back to an empty string, so a reader without these entries still
        // yields a TextFields with all four fields set.
        textFields.alpha = xmlReader.getOrDefault(TextDecoder.decode(byteArrayOf(), 177), "")
        textFields.beta = xmlReader.getOrDefault(TextDecoder.decode(byteArrayOf(), 23), "")
        textFields.gamma = xmlReader.getOrDefault(StringDecoder.decodeString(byteArrayOf(), 249), "")
        textFields.delta = xmlReader.getOrDefault(TextDecoder.decode(byteArrayOf(), 111), "")
        SettingsStore.log(StringDecoder.decodeString(byteArrayOf(), 171), TextDecoder.decode(byteArrayOf(), 45) + textFields)
        return textFields
    }

    /**
     * 保存Slot数据并返回EntryList
     *
     * @param config Slot配置
     * @return EntryList对象
     */
    suspend fun saveItems(config: RemoteConfig?): EntryList {
        if (config == null) {
            throw NullPointerException(TextDecoder.decode(byteArrayOf(), 195))
        }
        val slots = config.slots
        if (slots.isNullOrEmpty()) {
            throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 244))
        }
        // The loop runs on Dispatchers.IO, and the caller resumes with the EntryList when it
        // finishes.
        return withContext(Dispatchers.IO) {
            val entries: ArrayList<Entry> = ArrayList<Entry>()
            for (item in slots) {
                val name = item.getSlotId()
                // A slot is kept only when its slot id, type and first id are all non-null; three
                // slots with one null type give an EntryList of two entries.
                if (name == null) continue
                val key = item.getType()
                if (key == null) continue
                val id = item.getFirstId()
                if (id == null) continue
                entries.add(Entry(name, key, id))
            }
            SettingsStore.log(StringDecoder.decodeString(byteArrayOf(), 176), TextDecoder.decode(byteArrayOf(), 145) + entries.size + "]")
            SettingsStore.logList(StringDecoder.decodeString(byteArrayOf(), 8), entries)
            EntryList(entries)
        }
    }

    /**
     * 延迟后重试加载缓存广告
     */
    fun retryLoad(): Job? {
        if (retryStarted.get() || paused.get()) return null
        
        val dataList = AdConfig.instance.storeLiveData.value
        // The delayed reload runs only when a slot list exists and isDefaultId() is true; a null
        // list or a false result falls through to the warning below.
        if (dataList != null && dataList.isDefaultId()) {
            val activityTracker = ActivityTracker.getInstance()
            val resumed = activityTracker.isTrackedResumed
            // When the tracked activity is not resumed, this returns null without setting
            // retryStarted, so a later call can still start the reload.
            if (!resumed) {
                SettingsStore.warn(TextDecoder.decode(byteArrayOf(), 119), TextConcat.concat(byteArrayOf(), 128, StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 149)).append(resumed)))
                return null
            }
            retryStarted.set(true)
            return CoroutineLauncher.launch {
                // Waits 5000 ms before reading the preloaded entries.
                delay(5000)
                val list: List<QueueItem>? = AdPreloadManager.getInstance().getEntryListOrNull()
                SettingsStore.log(StringDecoder.decodeString(byteArrayOf(), 252), TextDecoder.decode(byteArrayOf(), 107) + list?.size + ']')
                // When getEntryListOrNull returns null, nothing is enqueued and the log line above
                // shows a null size.
                list?.forEach { request ->
                    AdQueue.getInstance().enqueueFirst(request)
                }
            }
        }
        SettingsStore.warn(TextDecoder.decode(byteArrayOf(), 33), TextConcat.concat(byteArrayOf(), 210, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 142)).append(dataList?.isDefaultId())))
        return null
    }
}
