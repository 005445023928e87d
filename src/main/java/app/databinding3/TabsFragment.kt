/*
 * Hosts a tab strip and a ViewPager2, acting through TabPageContract as the host that a lazily
 * built TabPagerSync reads. On view creation it fills the pager adapter, links strip and pager
 * with a TabLayoutMediator, decides whether the strip shows and swiping is allowed, and reports an
 * analytics event. Tab callbacks feed page timing, event reporting and navigation in the shared
 * NavigationViewModel. A cache of looked-up views lives only until onDestroyView.
 */
package app.databinding3

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import analytics.adapter.AnalyticsManager
import app.config.ConfigKeys
import app.config.ConfigRegistry as ConfigStore
import app.binder.tab.TabPageContract
import app.binder.tab.TabSelectionListener
import app.binder.tab.TabViewHolder
import app.binder.model.TabItem
import app.binder.model.TabItem2
import app.ui.tabs.TabConfigurator
import app.ui.tabs.TabPagerSync
import app.ui.tabs.TabRepository
import app.ui.util.logIfEnabled
import app.data.binding.EventReporter
import app.data.binding.SdkManager
import app.strings.codec.base64.Base64Decryptor
import app.ads.listener.AdEventLogger
import app.scheduling.lifecycle.TaskManager
import app.ui.binding.BaseBindingFragment
import app.ui.databinding2.MainTabsBinding
import app.navigation.NavigationViewModel
import com.veldedex.weather.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qds.h.StringDecoder

class TabsFragment : BaseBindingFragment<MainTabsBinding, NavigationViewModel>(), TabPageContract {

    /**
     * Maps view ids to found views; cleared in onDestroyView so views of a destroyed layout are
     * not kept.
     */
    private val viewCache
        = mutableMapOf<Int, View>()

    /**
     * Built on first access, which is setupTabs during onViewCreated.
     */
    private val controller
        by lazy { TabPagerSync(this) }

    /**
     * Every tab gets the same TabItem configuration; the passed context, item and index do not
     * change it.
     */
    override fun createTabView(context: Context, item: TabItem2, index: Int): TabViewHolder {
        return TabView(requireContext()).apply {
            setTabConfig(TabItem(12f, 0, R.color.byt).apply {
                tabIndex = R.color.leg
            })
        }
    }

    private fun setupTabs() {
        val pagerSync = controller
        pagerSync.pager.adapter = pagerSync.adapter
        // Fall back to the repository's tabs when the host supplies none
        var tabs = pagerSync.host.getTabItems()
        if (tabs.isEmpty()) {
            tabs = TabRepository.loadTabs()
        }
        pagerSync.adapter.arguments = pagerSync.host.tabArguments
        val adapter = pagerSync.adapter
        // Replacing rather than appending keeps the items equal to the chosen tab list if setup
        // runs again.
        adapter.items.clear()
        adapter.items.addAll(tabs)
        adapter.notifyDataSetChanged()
        // Detaching any earlier mediator first stops two mediators from syncing the same strip and
        // pager.
        pagerSync.tabMediator?.detach()
        val mediator = TabLayoutMediator(pagerSync.tabLayout, pagerSync.pager, true, true, TabConfigurator(pagerSync))
        pagerSync.tabMediator = mediator
        mediator.attach()
        pagerSync.tabLayout.addOnTabSelectedListener(pagerSync.tabListener)
        // Runs last because refreshTabs counts adapter.items, which are only filled above.
        pagerSync.host.refreshTabs()

        val eventName: String
        val paramKey: String
        val paramValue: String
        // Event name, parameter key and value all come from one branch, picked by whether SDK
        // tracking is on, and go out as a single-entry map.
        if (SdkManager.isTrackingEnabled()) {
            eventName = Base64Decryptor.decodeString(byteArrayOf(), 139)
            paramKey = StringDecoder.decodeString(byteArrayOf(), 78)
            paramValue = StringDecoder.decodeString(byteArrayOf(), 202)
        } else {
            eventName = StringDecoder.decodeString(byteArrayOf(), 24)
            paramKey = StringDecoder.decodeString(byteArrayOf(), 84)
            paramValue = Base64Decryptor.decodeString(byteArrayOf(), 244)
        }
        EventReporter.sendEvent(eventName, mapOf(paramKey to paramValue))
    }

    override fun onDestroy() {
        super.onDestroy()
        val tabs = TabRepository.loadTabs()
        val currentItem = binding.viewPager.currentItem
        // If the current pager position is past the end of the repository list, no page end is
        // recorded.
        val selectedTab = tabs.getOrNull(currentItem) ?: return
        AnalyticsManager.getInstance().onPageEnd(selectedTab.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        controller.listener = object : TabSelectionListener {
            override fun onTabSelected(item: TabItem2, tab: TabLayout.Tab) {
                AnalyticsManager.getInstance().onPageEnd(item.title)
            }

            // Reselecting starts page timing, reports the tab title and navigates to that tab
            // before the task step.
            override fun onTabReselected(item: TabItem2, tab: TabLayout.Tab) {
                AnalyticsManager.getInstance().onPageStart(item.title)
                EventReporter.sendEvent(
                    Base64Decryptor.decodeString(byteArrayOf(), 135),
                    mapOf(StringDecoder.decodeString(byteArrayOf(), 67) to item.title)
                )
                viewModel.navigate(item)
                val isScheduled = TaskManager.getInstance().isPending(Base64Decryptor.decodeString(byteArrayOf(), 13))
                val taskManager = TaskManager.getInstance()
                // A still-pending task has its states dispatched to this fragment; otherwise the
                // fragment starts observing it, each time with a new AdEventLogger.
                if (isScheduled) {
                    taskManager.dispatchStates(this@TabsFragment, StringDecoder.decodeString(byteArrayOf(), 174), AdEventLogger())
                } else {
                    taskManager.observe(this@TabsFragment, Base64Decryptor.decodeString(byteArrayOf(), 249), AdEventLogger())
                }
            }

            override fun onTabUnselected(item: TabItem2, tab: TabLayout.Tab) {
            }
        }
    }

    override fun refreshTabs() = with(controller) {
        // Only more than one item counts as having tabs: with 1 item the strip is hidden and
        // swiping is off, with 3 the strip shows and swiping follows the config.
        val hasTabs = adapter.items.size > 1
        tabLayout.setVisibility(if (hasTabs) View.VISIBLE else View.GONE)

        if (!hasTabs) {
            pager.isUserInputEnabled = false
        } else {
            // Swiping between pages follows the remote flag, enabled by default
            val swipeEnabled = ConfigStore.get(ConfigKeys.PAGER_SWIPE_ENABLED) as Boolean? ?: true
            logIfEnabled(Base64Decryptor.decodeString(byteArrayOf(), 72) + swipeEnabled)
            pager.isUserInputEnabled = swipeEnabled
        }

        logIfEnabled(StringDecoder.decodeString(byteArrayOf(), 153) + hasTabs + Base64Decryptor.decodeString(byteArrayOf(), 6) + pager.isUserInputEnabled)
        // An empty repository list ends here; otherwise the first tab gets page-start timing and
        // becomes the navigation target.
        val firstTab = TabRepository.loadTabs().firstOrNull() ?: return@with
        AnalyticsManager.getInstance().onPageStart(firstTab.title)
        viewModel.navigate(firstTab)
        Unit
    }

    override fun getTabFragmentManager(): FragmentManager = childFragmentManager

    override fun getTabArguments(): Bundle? = null

    override fun getTabLayout(): TabLayout = binding.tabLayout

    /**
     * Each call reapplies these: limit 5 keeps up to five pages on each side of the current one
     * alive, and disabled saving stops the pager restoring its own state.
     */
    override fun getViewPager(): ViewPager2 =
        binding.viewPager.apply {
            offscreenPageLimit = 5
            isSaveEnabled = false
        }

    override fun getLifecycle2(): Lifecycle = lifecycle

    /**
     * Empty, so setupTabs always falls back to TabRepository.loadTabs.
     */
    override fun getTabItems() = emptyList<TabItem2>()

    /**
     * The return null leaves the function without storing anything, so a missing view is looked up
     * again on the next call.
     */
    fun findViewCached(id: Int): View? = viewCache.getOrPut(id) {
        view?.findViewById(id) ?: return null
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
