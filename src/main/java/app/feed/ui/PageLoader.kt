/*
 * Interleaves ad entries into feed lists and loads feed pages in a coroutine, publishing results
 * to two LiveData streams. insertAds keeps insertOffset and firstPage between calls, so ad spacing
 * carries over from one appended chunk to the next; a reset restarts the spacing. loadPage picks a
 * page number from pageCounter and fetches it through configUseCase. Reset loads go to
 * pageLiveData and other loads go to fallbackLiveData, with ad requests around the fetch when
 * preloading is off.
 */
package app.feed.ui

import ads.cpu.feed.MenuEntry
import ads.cpu.feed.Section
import ads.manager.core.AdManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.core.net.AppHolder
import app.data.config.ConfigUseCase
import app.lifecycle.dispatch.TileBinder
import app.navigation2.ReaderConfig
import app.auth.model.NewsTab as FeedCategory
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

class PageLoader(private val configUseCase: ConfigUseCase) {
    val pageLiveData = MutableLiveData<TaggedValue<Section>>()
    val fallbackLiveData = MutableLiveData<TaggedValue<Section>>()

    private var pageCounter = AtomicInteger(0)
    private var insertOffset = 0
    private var firstPage = true

    /**
     * The first gap uses startPage; once an ad has been placed, later gaps use preloadCount.
     */
    private fun pageLimit(): Int {
        return if (firstPage) ReaderConfig.instance.startPage else ReaderConfig.instance.preloadCount
    }

    fun insertAds(context: Context, reset: Boolean, items: List<Any>): List<Any> {
        val flag = ReaderConfig.instance.isPreloadEnabled
        // With preloading enabled the list comes back unchanged, and the spacing state is left
        // untouched.
        if (flag) return items

        val result = items.toMutableList()
        if (reset) {
            firstPage = true
            insertOffset = 0
        }

        var start = pageLimit() - insertOffset
        // The start is clamped at zero for the case where the carried-over offset is larger than
        // the current limit.
        if (start < 0) {
            start = 0
        }

        var index = start
        while (index < result.size) {
            result.add(index, MenuEntry(StringDecoder.decodeString(byteArrayOf(), 113), TileBinder.randomTile(index + 1), TileBinder.createNativeRender(index + 1)))
            firstPage = false
            // Adding pageLimit() + 1 leaves exactly pageLimit() items between ads. For example,
            // with 12 items, startPage 3 and preloadCount 5, ads land at index 3 and index 9.
            index = index + pageLimit() + 1
        }

        // Records how many entries follow the last ad. In the example, 14 - (15 - 5) = 4, so the
        // next chunk gets its first ad after one more item.
        insertOffset = result.size - (index - pageLimit())
        return result
    }

    fun loadPage(key: String, reset: Boolean, entry: FeedCategory?) {
        AppHolder.textSize.launch {
            if (!ReaderConfig.instance.isPreloadEnabled) {
                if (AdManager.getInstance().getAdCount(StringDecoder.decodeString(byteArrayOf(), 127)) < 2) {
                    AdManager.getInstance().loadAdRequestWithLog(Base64Decryptor.decodeString(byteArrayOf(), 40))
                }
            }

            // A reset always requests page 1. Otherwise the request is for the page after the last
            // one counted.
            val page = if (reset) 1 else pageCounter.get() + 1
            val result = configUseCase.fetchWithCache(key, entry, page)
            if (result.isDefaultId()) {
                pageCounter.set(page)
            }

            if (reset) {
                pageLiveData.value = result
                if (!result.isDefaultId()) {
                    // A successful reset is followed by a raw section fetch, which overwrites
                    // pageLiveData when it returns a non-null section.
                    publishSection(entry)
                }
            } else {
                fallbackLiveData.value = result
            }

            if (!ReaderConfig.instance.isPreloadEnabled) {
                if (AdManager.getInstance().getAdCount(StringDecoder.decodeString(byteArrayOf(), 0)) < 4) {
                    AdManager.getInstance().loadAdRequestWithLog(Base64Decryptor.decodeString(byteArrayOf(), 205))
                }
            }
        }
    }

    suspend fun publishSection(entry: FeedCategory?) {
        val section = configUseCase.fetchRaw(entry)
        if (section != null) {
            pageLiveData.value = TaggedValue.of(section)
        }
    }

    companion object {
        const val ENABLED = true
        val KEY_ONE = StringDecoder.decodeString(byteArrayOf(), 43)
        private val KEY_TWO = StringDecoder.decodeString(byteArrayOf(), 135)
    }
}
