/*
 * Routes list, page and detail requests to one of two MessageRepository implementations, picked on
 * every call by comparing the current base URL with a decoded constant. loadPages picks tab or
 * message loading depending on whether an AdDislikeListener is passed. For type 1 with a result
 * where isDefaultId() is false, it tries to replace the section with items parsed from a bundled
 * asset. It then reports the outcome through NotifyHelper and logs a checkItem result. One
 * instance is created lazily and handed out by getInstance.
 */
package app.config2

import ads.cpu.feed.ActionItem as ActionMenu
import ads.cpu.feed.Section
import ads.cpu.loader.CpuAdLoader2
import ads.cpu.loader.DownloadRepository
import app.auth.model.NewsTab as AdDislikeListener
import app.auth.model.NewsItem
import app.auth.session.TokenStore
import app.common.util.AppContext
import app.lifecycle.dispatch.NotifyHelper
import app.log.debug
import app.navigation2.ReaderConfig
import app.network.repository.MessageRepository
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import com.google.gson.Gson
import app.typetoken.TypeToken
import com.google.gson.stream.JsonReader
import com.qds.h.StringDecoder
import java.io.InputStreamReader

/**
 * 列表仓库，根据当前配置选择对应实现
 */
class CatalogRepository private constructor() {

    suspend fun loadList(typeId: Int): TaggedValue<List<AdDislikeListener>> {
        return selectSource().loadItems(typeId)
    }

    suspend fun loadPages(
        keyword: String,
        error: AdDislikeListener?,
        type: Int
    ): TaggedValue<Section> {
        // A null error means a plain tab load, and a non-null one is passed on to loadMessages.
        var resp: TaggedValue<Section> = if (error == null) {
            selectSource().loadTab(keyword, type)
        } else {
            selectSource().loadMessages(keyword, error, type)
        }
        // 从本地资源读取列表数据并替换结果
        if (!resp.isDefaultId() && type == 1) {
            // Any exception while opening or parsing the asset is swallowed, so resp keeps the
            // value returned by the source.
            try {
                val gson = Gson()
                val stream = AppContext.getContext().assets
                    .open(Base64Decryptor.decrypt(byteArrayOf(), 232))
                stream.use { inputStream ->
                    val item: ActionMenu = ActionMenu(Base64Decryptor.decrypt(byteArrayOf(), 14))
                    val model =
                        JsonReader(
                            InputStreamReader(
                                inputStream,
                                Charsets.UTF_8
                            )
                        )
                    // This local type shadows the Int parameter only inside this block, and the
                    // type == 1 check further down still sees the parameter.
                    val type = object : TypeToken<List<NewsItem>>() {}.type
                    val list: List<NewsItem> = gson.fromJson(model, type)
                    for (news in list) {
                        // Each parsed item gets a holder bound to the new ActionMenu before the
                        // list is attached to it.
                        news.resource = item.ItemHolder(news)
                    }
                    item.info = error
                    item.items = list
                    resp = TaggedValue.of(item)
                }
            } catch (e: Exception) {
                // 读取失败时保留原结果
            }
        }
        // Flag 1 is sent with isDefaultId of the final resp, so it reflects any asset replacement.
        NotifyHelper.INSTANCE.showNotification(1, resp.isDefaultId())
        val section: Section? = resp.value
        if (type == 1 && section != null) {
            val result = selectSource().checkItem(section)
            TokenStore.instance.debug(
                Base64Decryptor.decrypt(byteArrayOf(), 112),
                Base64Decryptor.decrypt(byteArrayOf(), 49) + result
            )
        }
        return resp
    }

    fun getBaseUrl(): String {
        // Falls back to the decoded default when there is no current entry or its state is null.
        return ReaderConfig.getInstance().currentEntry?.state
            ?: StringDecoder.decodeString(byteArrayOf(), 140)
    }

    fun selectSource(): MessageRepository {
        val baseUrl = getBaseUrl()
        // The choice is made again on every call, so changing ReaderConfig's current entry
        // switches the source for later calls.
        return if (baseUrl == Base64Decryptor.decrypt(byteArrayOf(), 22)) {
            CpuAdLoader2.getInstance()
        } else {
            DownloadRepository.getInstance()
        }
    }

    suspend fun loadDetail(config: AdDislikeListener?): Section? {
        // A null config is replaced by an AdDislikeListener built from two decoded strings, so
        // saveItem always gets an item.
        val item = config
            ?: AdDislikeListener(Base64Decryptor.decrypt(byteArrayOf(), 193), Base64Decryptor.decrypt(byteArrayOf(), 68))
        return selectSource().saveItem(item)
    }

    companion object {
        private val instanceLazy: kotlin.Lazy<CatalogRepository> = kotlin.lazy<CatalogRepository> { CatalogRepository() }
        @JvmField
        val tag: String = StringDecoder.decodeString(byteArrayOf(), 37)

        @JvmStatic
        fun getInstance(): CatalogRepository {
            return instanceLazy.value
        }
    }
}
