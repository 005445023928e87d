/*
 * Adapts FragmentProvider by delegating list loading, session checks, widget pinning and fragment
 * creation to repositories, singletons and fragment factories. The three item loaders run inside a
 * launched coroutine. Each reports through the callback: items wrapped with TaggedValue.of on
 * success, otherwise TaggedValue.create with the section's name as the message.
 */
package app.binding.constants

import androidx.fragment.app.Fragment
import app.auth.model.NewsItem
import app.auth.model.NewsTab
import app.common.util.AppContext
import app.util.reactive.launchIn as launchCoroutine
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
            // The repository's TaggedValue is forwarded unchanged, with no empty or null check as
            // in the other loaders.
            callback.accept(CatalogRepository.getInstance().loadList(index))
        }
    }

    override fun refreshItems(callback: BooleanConsumer<TaggedValue<List<NewsItem>>>) {
        launchCoroutine {
            val taggedSection = ConfigFacade.getInstance().loadConfig() // returns TaggedValue<Section>
            val newsItems = taggedSection.value?.items
            // Unlike reloadItems and loadTabs, an empty list here counts as failure and sends the
            // name message instead.
            if (newsItems != null && !newsItems.isEmpty()) callback.accept(TaggedValue.of(newsItems))
            else callback.accept(TaggedValue.create(message = taggedSection.name))
        }
    }

    override fun reloadItems(index: Int, callback: BooleanConsumer<TaggedValue<List<NewsItem>>>) {
        launchCoroutine {
            val taggedSection =
                CatalogRepository.getInstance()
                    .loadPages("", null, index)
            val items = taggedSection.value?.items
            // Only a null items list falls through to the message; an empty list is passed on as
            // success.
            if (items != null) callback.accept(TaggedValue.of(items))
            else callback.accept(TaggedValue.create(message = taggedSection.name))
        }
    }

    /**
     * The answer comes from requestPinWidget, whereas isCustomWidgetEnabled below only asks
     * isPinWidgetAvailable.
     */
    override fun isWidgetEnabled(): Boolean =
        PinWidgetHelper.requestPinWidget(AppContext.getContext())

    override fun isCustomWidgetEnabled(): Boolean =
        PinWidgetHelper.isPinWidgetAvailable(AppContext.getContext())

    override fun createFragmentByName(feed: String, category: String): Fragment =
        ListFragment.newInstance(feed, category)

    override fun createFragmentAt(index: Int, type: String): Fragment =
        ContentFragment.newInstance(index, type)

    /**
     * The answer depends only on whether SessionManager holds a session, not on any paging
     * position.
     */
    override fun hasMore(): Boolean = SessionManager.instance.hasSession()

    /**
     * The callback receives its Boolean from SessionManager's refresh.
     */
    override fun setLoading(callback: BooleanConsumer<Boolean>) =
        SessionManager.instance.refreshWithCallback(callback)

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
            else callback.accept(TaggedValue.create(message = taggedSection.name))
        }
    }
}
