/*
 * Loads pages of results from ConfigLoader for the current query and publishes each on one of two
 * LiveData streams. fillPlaceholders splices menu entries into loaded lists at a fixed spacing
 * that carries across pages. search stores the query, requests an ad if none is held, then
 * refreshes.
 */
package app.paging.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qds.h.StringDecoder
import ads.cpu.feed.MenuEntry
import ads.cpu.feed.Section
import ads.manager.core.AdManager
import app.base.CoroutineViewModel
import app.data.config.ConfigLoader
import app.lifecycle.dispatch.TileBinder
import app.navigation2.ReaderConfig
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import java.util.concurrent.atomic.AtomicInteger

class PageViewModel(private val repository: ConfigLoader) : CoroutineViewModel() {

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 151)
        private val KEY: String = StringDecoder.decodeString(byteArrayOf(), 52)
    }

    val refreshLiveData = MutableLiveData<TaggedValue<Section>>()
    val loadMoreLiveData = MutableLiveData<TaggedValue<Section>>()

    /**
     * Last page number confirmed by fetch; the next load-more asks for this plus one.
     */
    private var pageCounter = AtomicInteger(0)
    /**
     * Selects startPage as the first spacing after a reset and preloadCount after the first
     * insertion.
     */
    private var initialLoad = true
    /**
     * Items left after the last placeholder, counted toward the next page's first gap.
     */
    private var pageOffset = 0

    var category: String = ""
    var query: String = ""

    private fun windowSize(): Int {
        return if (initialLoad) {
            ReaderConfig.getInstance().startPage
        } else {
            ReaderConfig.getInstance().preloadCount
        }
    }

    // Inserts a placeholder entry after every windowSize() items; the remainder
    // is carried over in pageOffset so the spacing continues on the next page.
    fun fillPlaceholders(reset: Boolean, list: List<Any>): List<Any> {
        val merged = list.toMutableList()
        if (reset) {
            initialLoad = true
            pageOffset = 0
        }

        // With spacing 3, pageOffset 0 and five items, the placeholder goes at index 3, insert
        // becomes 7, and pageOffset ends as 6 - 4 = 2, so the next page inserts at index 1.
        var insert = windowSize() - pageOffset
        if (insert < 0) insert = 0

        while (insert < merged.size) {
            val adIndex = insert + 1
            val adSection = MenuEntry(
                Base64Decryptor.decodeString(byteArrayOf(), 111),
                TileBinder.randomTile(adIndex),
                TileBinder.createNativeRender(adIndex)
            )
            merged.add(insert, adSection)
            initialLoad = false
            // The +1 skips the entry just added; windowSize() is read again, so the spacing can
            // switch after the first insertion.
            insert += windowSize() + 1
        }

        pageOffset = merged.size - (insert - windowSize())
        return merged
    }

    fun fetch(refresh: Boolean) {
        launch {
            // A refresh always restarts at page 1.
            val page = if (refresh) 1 else pageCounter.get() + 1
            val result = repository.loadConfig(query, page)
            // The counter advances only when isDefaultId() holds; otherwise the next load-more
            // requests the same page again.
            if (result.isDefaultId()) {
                pageCounter.set(page)
            }
            val target = if (refresh) refreshLiveData else loadMoreLiveData
            target.value = result
        }
    }

    fun search(category: String, query: String) {
        this.category = category
        this.query = query
        if (!AdManager.getInstance().hasAd(StringDecoder.decodeString(byteArrayOf(), 163))) {
            AdManager.getInstance().loadAdRequestWithLog(Base64Decryptor.decodeString(byteArrayOf(), 26))
        }
        fetch(true)
    }
}
