/*
 * Caches native ad cards in memory, keyed by a content string, and decides which config entries
 * still need loading. findLoadable prefers a ready param from AdManager2 and otherwise picks a
 * card from the cache. countEntries adds a 0/1 ready flag to the number of live cached cards,
 * after it prunes the cache. isAllowedUrl is true when that sum is positive, and the request
 * builders use it to skip entries that already have an ad. One shared instance comes from
 * getInstance.
 */
package app.ads.preload

import ads.manager.core.ConfigManager
import app.settings2.SettingsStore as LogModule
import app.network.request.DownloadRequest
import app.network.request.Entry
import app.network.request.EntryList
import app.log.log as writeLog
import app.ads.nativead.card.NativeAdCard
import app.ad.render.banner.AdController as LoadRequest
import app.ads.core.engine.request.sync.SyncRequest
import app.sync.worker.ViewHelper as AdTypeChecker
import ad.mediation.adapter.AdItem
import ad.mediation.adapter.AdManager2
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class AdPreloadManager {
  /**
   * Lists are created on the first addEntry and shrunk by removeEntry and pruneExpired. Lookups
   * use Entry.getContent(), so a card must be added under that string to be counted or found.
   */
  private val entriesByKey: MutableMap<String, MutableList<NativeAdCard>> = mutableMapOf()

  /** 获取未取消的原生广告实例列表 */
  fun getValidEntries(s: String): List<NativeAdCard>? =
    entriesByKey[s]?.filter { it.getHandler().getState() != AdItem.STATE_CLOSED }

  /** 查找可用的广告（优先使用已就绪的参数，其次按类型从缓存中选取 getHeight 最大的实例） */
  fun findLoadable(o: Entry): NativeAdCard? {
    // The ready param is looked up by getKey(), while the cache below is looked up by
    // getContent().
    val ad = AdManager2.getSharedInstance().getReadyParam(o.getKey())
    LogModule.writeLog(
      Base64Decryptor.decodeString(byteArrayOf(), 158),
      StringBuilder().append(Base64Decryptor.decodeString(byteArrayOf(), 175)).append(ad?.getEcpm())
        .append(StringDecoder.decodeString(byteArrayOf(), 106))
        .append(ad?.getName()).append(Base64Decryptor.decodeString(byteArrayOf(), 28))
        .append(ad?.getAdType()).toString()
    )

    // A ready param is wrapped in a new card on each call; it is not stored in entriesByKey.
    val data = ad?.let { NativeAdCard(o, it) }

    // 没有就绪参数且类型符合时，从缓存中选取实例
    val result = data ?: if (AdTypeChecker.isAllowedUrl(o.type)) {
      // The cache is used only when there is no ready param and the type passes
      // AdTypeChecker.isAllowedUrl; otherwise the result is null.
      findBestEntry(o.getContent())
    } else {
      null
    }

    LogModule.writeLog(
      Base64Decryptor.decodeString(byteArrayOf(), 58),
      StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 188)).append(result?.getHandler()?.getEcpm())
        .append(Base64Decryptor.decodeString(byteArrayOf(), 126))
        .append(result?.getHandler()?.getName()).append(StringDecoder.decodeString(byteArrayOf(), 60))
        .append(result?.getHandler()?.getAdType()).toString()
    )
    // 返回结果
    return result
  }

  /** 从 key 对应的缓存列表中移除指定实例 */
  fun removeEntry(s: String, o: NativeAdCard) {
    entriesByKey[s]?.let {
      // Removal matches by equality, so an absent card leaves the list unchanged. An emptied list
      // stays in the map.
      if (it.isNotEmpty()) it.remove(o)
    }
  }

  /** 将实例添加到 key 对应的缓存列表 */
  fun addEntry(s: String, o: NativeAdCard) {
    LogModule.writeLog(
      Base64Decryptor.decodeString(byteArrayOf(), 164),
      StringBuilderHelper.joinTextAndBuild(byteArrayOf(), 203, StringBuilder(), s)
    )
    // Duplicates are not checked, so adding the same card twice makes it count twice in
    // countEntries.
    entriesByKey.getOrPut(s) { mutableListOf() }.add(o)
  }

  /** 按 key 查找 Entry 并生成加载请求 */
  fun findEntryByKey(s: String): LoadRequest? {
    val store = ConfigManager.getInstance().getCurrentStore()
    if (store == null) {
      LogModule.writeLog(
        Base64Decryptor.decodeString(byteArrayOf(), 105),
        Base64Decryptor.decodeString(byteArrayOf(), 47)
      )
      return null
    }
    // 按类型 2 查找 entry
    val entry = store.findEntry(s, 2)
    if (entry == null) {
      LogModule.writeLog(
        Base64Decryptor.decodeString(byteArrayOf(), 229),
        StringBuilderHelper.appendTextAndBuild(byteArrayOf(), 163, StringBuilder(), s)
      )
      return null
    }
    // 符合条件时返回加载请求
    val allowed = isEligible(entry)
    return if (allowed) {
      // The request pairs a DownloadRequest built from the entry key with the entry itself.
      SyncRequest(DownloadRequest(entry.getKey()), entry)
    } else {
      LogModule.writeLog(
        StringDecoder.decodeString(byteArrayOf(), 186),
        StringBuilderHelper.appendTextAndBuild(byteArrayOf(), 89, StringBuilder(), s)
      )
      null
    }
  }

  /** 判定 Entry 是否在前缀、类型或白名单列表中（且当前没有可用广告） */
  private fun isEligible(o: Entry): Boolean {
    val config = ConfigManager.getInstance()
    // When isLogEnabled is false, no entry is eligible, whatever the lists hold.
    if (!config.isLogEnabled()) {
      LogModule.writeLog(
        Base64Decryptor.decodeString(byteArrayOf(), 204),
        StringBuilder()
          .append(Base64Decryptor.decodeString(byteArrayOf(), 212))
          .append(o.getContent()).toString()
      )
      return false
    }
    // This rejects entries that already have a ready or cached ad. The check also prunes that
    // entry's cache as a side effect.
    if (isAllowedUrl(o)) {
      LogModule.writeLog(
        Base64Decryptor.decodeString(byteArrayOf(), 152),
        StringBuilder()
          .append(Base64Decryptor.decodeString(byteArrayOf(), 210))
          .append(o.getContent()).toString()
      )
      return false
    }
    // Each list is matched against a different field: prefixes against the key, domains against
    // the type, and the whitelist against the content.
    return config.prefixes.contains(o.getKey()) ||
        config.domains.contains(o.type) ||
        config.whitelist.contains(o.getContent())
  }

  /** 是否已有可用（已就绪或已缓存）的广告 */
  fun isAllowedUrl(o: Entry): Boolean = countEntries(o) > 0

  /** 统计已就绪与已缓存的广告数量 */
  fun countEntries(o: Entry): Int {
    val readyCount = readyFlag(o)
    val prunedCount = pruneAndCount(o)
    val builder = StringBuilder()
    StringBuilderHelper.appendNumber(byteArrayOf(), 38, builder, readyCount)
    LogModule.writeLog(
      StringDecoder.decodeString(byteArrayOf(), 128),
      StringBuilderHelper.appendNumberAndBuild(byteArrayOf(), 4, builder, prunedCount)
    )
    // For example, a ready ad plus two live cached cards gives 1 + 2 = 3.
    return readyCount + prunedCount
  }

  /** 获取待加载之实例列表 */
  fun getEntryListOrNull(): List<LoadRequest>? {
    val config = ConfigManager.getInstance()
    // The list is built only when isOfflineMode is true; otherwise the result is null, not empty.
    if (!config.isOfflineMode()) {
      LogModule.writeLog(
        Base64Decryptor.decodeString(byteArrayOf(), 172),
        StringDecoder.decodeString(byteArrayOf(), 191)
      )
      return null
    }
    val store = config.getCurrentStore() ?: run {
      LogModule.writeLog(
        StringDecoder.decodeString(byteArrayOf(), 98),
        StringDecoder.decodeString(byteArrayOf(), 108)
      )
      return null
    }
    return collectCandidates(store)
  }

  /** 收集待加载之实例列表 */
  private fun collectCandidates(store: EntryList): List<LoadRequest>? {
    // 收集前缀、域名和白名单中的 Entry 项
    val entries = mutableSetOf<Entry>().apply {
      // The set drops repeats, by Entry equality, among the entries found through more than one
      // list.
      collectByType(store, 0)?.let { addAll(it) }
      collectByType(store, 1)?.let { addAll(it) }
      collectByType(store, 2)?.let { addAll(it) }
    }
    // Null means no list produced an entry. The mapping below can still return an empty list when
    // every entry already has an ad.
    if (entries.isEmpty()) return null

    // 跳过已有可用广告的 Entry，生成加载请求列表
    return entries.mapNotNull { entry ->
      if (isAllowedUrl(entry)) return@mapNotNull null
      SyncRequest(DownloadRequest(entry.getKey()), entry)
    }
  }

  /** 根据前缀类型，收集对应的 Entry 实例 */
  private fun collectByType(store: EntryList, type: Int): List<Entry>? {
    // 根据前缀类型提取字符串列表
    val prefixList = when (type) {
      // The type picks the config list and is also passed to findEntry. Callers here pass only 0,
      // 1 or 2.
      0 -> ConfigManager.getInstance().prefixes
      1 -> ConfigManager.getInstance().domains
      2 -> ConfigManager.getInstance().whitelist
      else -> ConfigManager.getInstance().prefixes
    }
    // 遍历字符串列表，查找对应的 Entry
    if (prefixList.isEmpty()) return null
    // Names with no matching entry are dropped, so the result can be an empty list.
    return prefixList.mapNotNull { store.findEntry(it, type) }
  }

  /** 释放并移除 isFullscreen() 为真的实例 */
  private fun pruneExpired(s: String) {
    val entries = entriesByKey[s] ?: return
    if (entries.isEmpty()) return
    val iter = entries.iterator()
    while (iter.hasNext()) {
      val entry = iter.next()
      // Matching cards are released before removal. Removing through the iterator lets the list
      // shrink while it is walked.
      if (entry.isFullscreen()) {
        val builder = StringBuilder()
        StringBuilderHelper.appendText(byteArrayOf(), 231, builder, s)
        LogModule.writeLog(
          StringDecoder.decodeString(byteArrayOf(), 11),
          builder.append(StringDecoder.decodeString(byteArrayOf(), 89)).append(entry.getTimeout()).toString()
        )
        entry.onRelease()
        iter.remove()
      }
    }
  }

  private fun pruneAndCount(o: Entry): Int {
    // Pruning runs first, so released cards are never counted.
    pruneExpired(o.getContent())
    val entries = getValidEntries(o.getContent()) // 保存 getValidEntries 结果
    // A key with no list gives 0.
    return entries?.size ?: 0 // 安全访问 size
  }

  /**
   * The result is 1 or 0, so it can be added directly to the cache count.
   */
  private fun readyFlag(o: Entry): Int = if (AdManager2.getSharedInstance().isADReady(o.getKey())) 1 else 0

  /**
   * 获取 getHeight 最大的原生广告实例
   */
  private fun findBestEntry(s: String): NativeAdCard? = getValidEntries(s)?.let { list ->
    list.firstOrNull()?.let { first ->
      var best = first
      for (entry in list.drop(1)) {
        // Only a strictly larger timeout replaces the current best, so ties keep the earlier card;
        // timeouts [5, 9, 9] select the card at index 1.
        if (best.getTimeout() < entry.getTimeout()) {
          best = entry
        }
      }
      best
    }
  }

  companion object {
    /**
     * Kotlin's default lazy is synchronized, so every getInstance call returns the same manager.
     */
    private val instanceLazy = lazy { AdPreloadManager() }
    @JvmField val logTag = Base64Decryptor.decodeString(byteArrayOf(), 128)

    @JvmStatic
    fun getInstance(): AdPreloadManager = instanceLazy.value
  }
}
