package app.data.config

import app.navigation2.ChannelHolder
import app.auth.model.NewsTab
import app.state.TaggedValue
import ads.cpu.feed.Section
import app.config2.CatalogRepository
import app.config2.SessionManager
import com.qds.h.StringDecoder

class ConfigUseCase {

    suspend fun fetchWithCache(url: String, config: NewsTab?, id: Int): TaggedValue<Section> {
        val holder = SessionManager.getInstance()

        // Trùng với session đã lưu → tái sử dụng session (chỉ dùng 1 lần).
        if (holder.userId == CatalogRepository.getInstance().baseUrl && config?.name == holder.currentName
        ) {

                val session = holder.getSession()
                if (session != null) {
                    //chỉ dung 1 lan nay
                    holder.clearSession()
                    return TaggedValue.of(session)
                }

        }

        return CatalogRepository.getInstance().loadPages(url, config, id)
    }

    suspend fun fetchList(id: Int): TaggedValue<List<NewsTab>?> {
        // Tái dùng list đã lưu khi id khớp trang hiện tại.
        val holder = SessionManager.getInstance()
        if (holder.userId == CatalogRepository.getInstance().baseUrl && id == ChannelHolder.getInstance().currentPage) {
            val items = holder.getItems()
            if (items != null && items.isNotEmpty()) {
                return TaggedValue.of(items)
            }
        }
        return CatalogRepository.getInstance().loadList(id)
    }

    suspend fun fetchRaw(config: NewsTab?): Section? {
        return CatalogRepository.getInstance().loadDetail(config)
    }

    companion object {
        @JvmField
        val configTextKey = StringDecoder.decodeString(byteArrayOf(), 165)
    }
}
