/*
 * Fetches a paged list of news tabs and keeps one page loader per tab, with both sharing the same
 * repository. A loadItems call publishes its fetch result through itemsLiveData for observers,
 * while getDetailModel builds loaders on demand.
 */
package app.items.viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth.model.NewsTab
import app.base.CoroutineViewModel
import app.data.config.ConfigUseCase
import app.feed.ui.PageLoader
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor

class ListViewModel(private val repository: ConfigUseCase) : CoroutineViewModel() {

    companion object {
        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 0xb5)
    }

    val itemsLiveData = MutableLiveData<app.state.TaggedValue<List<NewsTab>>>()

    // One loader per tab, created on first request
    val detailModels = HashMap<NewsTab?, PageLoader>()

    fun loadItems(page: Int) {
        launch {
            // Each call overwrites the previous value, so when loads overlap the last fetch to
            // finish wins.
            itemsLiveData.value = repository.fetchList(page)
        }
    }

    fun getDetailModel(newsTab: NewsTab?): PageLoader {
        // A null tab is a valid key, and repeated requests for an equal tab return the same cached
        // loader.
        return detailModels.getOrPut(newsTab) {
            PageLoader(repository)
        }
    }
}
