package app.binding.constants

import androidx.fragment.app.Fragment
import app.auth.model.NewsItem
import app.auth.model.NewsTab
import app.common.util.AppContext
import app.concurrency.coroutine.launchCoroutine
import app.config2.CatalogRepository
import app.config2.ConfigFacade
import app.config2.SessionManager
import app.navigation2.FragmentProvider
import app.network.task.ContentFragment
import app.paging.viewmodel.ListFragment
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.widget.pin2.PinWidgetHelper

class ListFragmentBridge : FragmentProvider {
    override fun loadItems(index: Int, callback: BooleanConsumer<TaggedValue<List<NewsTab>>>) {
        launchCoroutine {
            val taggedList = CatalogRepository.getInstance().loadList(index)
            callback.accept(taggedList)
        }
    }

    override fun refreshItems(callback: BooleanConsumer<TaggedValue<List<NewsItem>>>) {
        launchCoroutine {
            val impl = ConfigFacade.getImpl()
            val taggedSection = impl.loadConfig() // returns TaggedValue<Section>
            val newsItems = taggedSection.value?.items
            if (newsItems != null && !newsItems.isEmpty()) callback.accept(TaggedValue.of(newsItems))
            else callback.accept(TaggedValue.create(taggedSection.name))
        }
    }

    override fun reloadItems(index: Int, callback: BooleanConsumer<TaggedValue<List<NewsItem>>>) {
        launchCoroutine {
            val taggedSection =
                CatalogRepository.getInstance()
                    .loadPages("", null, index)
            val items = taggedSection.value?.items
            if (items != null) callback.accept(TaggedValue.of(items))
            else callback.accept(TaggedValue.create(taggedSection.name))
        }
    }

    override fun isWidgetEnabled(): Boolean =
        PinWidgetHelper.requestPinWidget(AppContext.instance.context)

    override fun isCustomWidgetEnabled(): Boolean =
        PinWidgetHelper.isPinWidgetAvailable(AppContext.instance.context)

    override fun createFragmentByName(feed: String, category: String): Fragment =
        ListFragment.create(feed, category)

    override fun createFragmentAt(index: Int, type: String): Fragment =
        ContentFragment.factory.create(index, type)

    override fun hasMore(): Boolean = SessionManager.getLazyInstance().hasSession()

    override fun setLoading(callback: BooleanConsumer<Boolean>) =
        SessionManager.getLazyInstance().refreshWithCallback(callback)

    override fun loadTabs(
        category: NewsTab,
        pageIndex: Int,
        callback: BooleanConsumer<TaggedValue<List<NewsItem>>>
    ) {
        launchCoroutine {
            val taggedSection =
                CatalogRepository.getInstance()
                    .loadPages("", category, pageIndex)
            val items = taggedSection.value?.items
            if (items != null) callback.accept(TaggedValue.of(items))
            else callback.accept(TaggedValue.create(taggedSection.name))
        }
    }
}
