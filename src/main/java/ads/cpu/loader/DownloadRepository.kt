/*
 * Fetches news tabs and their content lists from a remote message API and caches a section's items
 * as JSON files. Each load method switches to the IO dispatcher, checks that ReaderConfig has a
 * current entry, reads request parameters from AppStateHolder's config and turns the awaited
 * response into a TaggedValue. Network failures are caught, printed and mapped to a message-only
 * TaggedValue rather than thrown. writeToCache and readFromCache share one file per tab, located
 * through cacheFile, so items written for a tab can later be read back for a tab with the same
 * text.
 */
package ads.cpu.loader

import app.network.api.MessageApi
import app.network.repository.MessageRepository
import ads.cpu.feed.ActionItem as ActionMenu
import ads.cpu.feed.ApiResponse
import ads.cpu.feed.ContentItem
import ads.cpu.feed.Section
import ads.cpu.feed.StatusInfo2
import app.databinding4.AppStateHolder
import app.navigation2.ReaderConfig
import app.auth.model.NewsItem
import app.auth.model.NewsTab
import app.auth.session.TokenStore
import app.core.net.ApiClientFactory
import app.network.ServerAddress
import app.state.TaggedValue
import app.common.util.AppContext
import app.common.util.FileCacheUtils
import app.common.util.FileHelper
import app.common.util.GsonUtils
import app.common.util.TextHasher
import app.typetoken.TypeToken
import com.qds.h.StringDecoder
import app.strings.codec.base64.Base64Decryptor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadRepository : MessageRepository {

    /**
     * Built on first access, so the URL is taken from ReaderConfig only once; later changes to
     * currentUrl do not reach this service.
     */
    private val service: MessageApi by lazy {
        val url = ServerAddress.or(ReaderConfig.getInstance().currentUrl)
        ApiClientFactory.createService(url, MessageApi::class.java)
    }

    override suspend fun loadTab(key: String, page: Int): TaggedValue<Section> {
        return withContext(Dispatchers.IO) {
            // A missing current entry ends the call early with a message and no network request.
            val current = ReaderConfig.getInstance().currentEntry
                ?: return@withContext TaggedValue.create<Section>(
                    message = StringDecoder.decodeString(byteArrayOf(), 209)
                )

            if (!current.matchesState(StringDecoder.decodeString(byteArrayOf(), 35))) {
                return@withContext TaggedValue.create<Section>(
                    message = StringDecoder.decodeString(byteArrayOf(), 253)
                )
            }

            val config = AppStateHolder.getInstance().getConfig()
            // Any Throwable from the request or await, including cancellation, becomes a null
            // response, which toResult reports as a failure message.
            val response = try {
                service.fetchQihooList(
                    config.channelName, config.version,
                    config.appKey, config.channel, config.appId
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            // The tab passed to toResult is built from fixed values, not from the key or page
            // arguments.
            val entry = NewsTab(
                Base64Decryptor.decodeString(byteArrayOf(), 139),
                Base64Decryptor.decodeString(byteArrayOf(), 197)
            )
            toResult(entry, response)
        }
    }

    /**
     * Has three outcomes: a null response gives one message, a response with null or empty result
     * data gives another, and only a non-empty list is bound with the tab into an item returned as
     * the value.
     */
    private fun toResult(tab: NewsTab, response: ApiResponse<List<ContentItem>>?): TaggedValue<Section> {
        if (response == null) {
            return TaggedValue.create<Section>(
                message = Base64Decryptor.decodeString(byteArrayOf(), 187)
            )
        }

        val items = response.data?.result
        if (items.isNullOrEmpty()) {
            return TaggedValue.create<Section>(
                message = Base64Decryptor.decodeString(byteArrayOf(), 153)
            )
        } else {
            val item = ActionMenu(Base64Decryptor.decodeString(byteArrayOf(), 179))
            item.bindItems(tab, items)
            return TaggedValue.of(item)
        }
    }

    /**
     * Returns the list of tabs whose status reports success, or a message when there is no current
     * entry, the request fails or the data is null or empty.
     */
    override suspend fun loadItems(page: Int): TaggedValue<List<NewsTab>> {
        return withContext(Dispatchers.IO) {
            if (ReaderConfig.getInstance().currentEntry == null) {
                return@withContext TaggedValue.create<List<NewsTab>>(
                    message = Base64Decryptor.decodeString(byteArrayOf(), 197)
                ) ?: TaggedValue.create<List<NewsTab>>(
                    message = StringDecoder.decodeString(byteArrayOf(), 216)
                )
            }
            val config = AppStateHolder.getInstance().getConfig()
            val response = try {
                service.fetchTabList(
                    config.channelName, config.version,
                    config.appKey, config.channel, config.appId
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            val result = if (response == null) {
                TaggedValue.create<List<NewsTab>>(
                    message = Base64Decryptor.decodeString(byteArrayOf(), 83)
                )
            } else {
                val data = response.data
                // A non-empty list whose entries all fail still succeeds, with an empty list as
                // its value.
                if (!data.isNullOrEmpty()) {
                    val available = filterAvailable(data)
                    TaggedValue.of<List<NewsTab>>(available)
                } else {
                    TaggedValue.create<List<NewsTab>>(
                        message = StringDecoder.decodeString(byteArrayOf(), 72)
                    )
                }
            }
            result ?: TaggedValue.create<List<NewsTab>>(
                message = StringDecoder.decodeString(byteArrayOf(), 216)
            )
        }
    }

    override suspend fun loadMessages(key: String, tab: NewsTab, page: Int): TaggedValue<Section> {
        return withContext(Dispatchers.IO) {
            if (ReaderConfig.getInstance().currentEntry == null) {
                return@withContext TaggedValue.create<Section>(
                    message = Base64Decryptor.decodeString(byteArrayOf(), 164)
                )
            }
            // The config is read inside the try, so an exception while reading it is also caught
            // and reported as a failed response.
            val response = try {
                val config = AppStateHolder.getInstance().getConfig()
                service.fetchMessageList(
                    config.channelName, config.version,
                    tab.text, config.appKey, config.channel, config.appId
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            return@withContext toResult(tab, response)
        }
    }

    /**
     * Reads rather than writes: it logs the prefetch flag and, only when that flag is on, returns
     * the cached section for the tab, otherwise null.
     */
    override suspend fun saveItem(tab: NewsTab): Section? {
        val enabled = ReaderConfig.getInstance().isPrefetchEnabled
        TokenStore.debug(
            StringDecoder.decodeString(byteArrayOf(), 246),
            Base64Decryptor.decodeString(byteArrayOf(), 232) + enabled
        )
        if (!enabled) return null
        return readFromCache(tab)
    }

    /**
     * Delegates to writeToCache, so the result is true only when the section's items were
     * serialized and written.
     */
    override suspend fun checkItem(section: Section): Boolean {
        return writeToCache(section)
    }

    // Stores the section's items as JSON in the cache file of its tab
    suspend fun writeToCache(section: Section): Boolean {
        return withContext(Dispatchers.IO) {
            val items = section.items
            // Returns false without touching disk when items are null or empty, the section has no
            // tab info, or serialization yields null.
            if (!items.isNullOrEmpty()) {
                val tab = section.info
                if (tab != null) {
                    val track = GsonUtils.toJson(items)
                    if (track != null) {
                        val dst = cacheFile(tab.text)
                        return@withContext FileHelper.writeFile(dst.path, track)
                    }
                }
            }
            false
        }
    }

    // Cache file named by the hash of the key
    private fun cacheFile(key: String): File {
        // The same tab text always hashes to the same name, which is how writeToCache and
        // readFromCache find one file.
        val hash = TextHasher.hashText(key)
        val dir = FileCacheUtils.getCacheFile(AppContext.getContext())
        return File(dir, hash)
    }

    /**
     * Keeps input order and drops failed entries; for three statuses where only the second has
     * isSuccess true, the result holds one NewsTab built from its name and code.
     */
    private fun filterAvailable(items: List<StatusInfo2>): List<NewsTab> {
        val result = mutableListOf<NewsTab>()
        for (tab in items) {
            if (tab.isSuccess) {
                result.add(NewsTab(tab.name, tab.code))
            }
        }
        return result
    }

    suspend fun readFromCache(tab: NewsTab): Section? {
        return withContext(Dispatchers.IO) {
            val dst = cacheFile(tab.text)
            var data = ""
            // A missing or unreadable file yields null from readFile, which falls back to the
            // empty string and makes the method return null.
            data = FileHelper.readFile(dst.path) ?: data
            if (data.isNullOrEmpty()) return@withContext null
            val type = object : TypeToken<List<NewsItem>>() {}.type
            val items = GsonUtils.fromJsonType<List<NewsItem>>(data, type)
            // The returned section is tagged with the requested tab, not with data from the file.
            Section(Base64Decryptor.decodeString(byteArrayOf(), 43)).apply {
                this.info = tab
                this.items = items
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance share
         * one instance; the public constructor still allows other instances.
         */
        private val instanceLazy = lazy { DownloadRepository() }

        @JvmStatic
        fun getInstance(): DownloadRepository = instanceLazy.value

        @JvmField
        val defaultValue: String = Base64Decryptor.decodeString(byteArrayOf(), 129)
    }
}
