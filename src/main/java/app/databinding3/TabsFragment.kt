package app.databinding3

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import analytics.adapter.AnalyticsManager
import app.config.ConfigKeys
import app.base.config.remote.store.ConfigStore
import app.binder.tab.TabPageContract
import app.binder.tab.TabSelectionListener
import app.binder.tab.TabViewHolder
import app.base.tabs.logging.TabsLog
import app.binder.model.TabItem
import app.binder.model.TabItem2
import app.base.tabs.pager.TabConfigStrategy
import app.ui.tabs.TabPagerSync
import app.ui.tabs.TabRepository
import app.base.tabs.util.logIfEnabled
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

    private val viewCache
        = mutableMapOf<Int, View>()

    private val controller
        by lazy { TabPagerSync(this) }

    override fun createTabView(context: Context, item: TabItem2, index: Int): TabViewHolder {
        return TabView(requireContext()).apply {
            setTabConfig(TabItem(12f, 0, R.color.byt).apply {
                selectedColor = R.color.leg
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
        pagerSync.adapter.pageArguments = pagerSync.host.tabArguments
        val adapter = pagerSync.adapter
        adapter.items.clear()
        adapter.items.addAll(tabs)
        adapter.notifyDataSetChanged()
        pagerSync.mediator?.detach()
        val mediator = TabLayoutMediator(pagerSync.tabLayout, pagerSync.pager, true, true, TabConfigStrategy(pagerSync))
        pagerSync.mediator = mediator
        mediator.attach()
        pagerSync.tabLayout.addOnTabSelectedListener(pagerSync.tabSelectedListener)
        pagerSync.host.refreshTabs()

        val eventName: String
        val paramKey: String
        val paramValue: String
        if (SdkManager.isTrackingEnabled()) {
            eventName = Base64Decryptor.decodeString(byteArrayOf(), 139)
            paramKey = StringDecoder.decodeString(byteArrayOf(), 78)
            paramValue = StringDecoder.decodeString(byteArrayOf(), 202)
        } else {
            eventName = StringDecoder.decodeString(byteArrayOf(), 24)
            paramKey = StringDecoder.decodeString(byteArrayOf(), 84)
            paramValue = Base64Decryptor.decodeString(byteArrayOf(), 244)
        }
        EventReporter.reportEvent(eventName, mapOf(paramKey to paramValue))
    }

    override fun onDestroy() {
        super.onDestroy()
        val tabs = TabRepository.loadTabs()
        val currentItem = binding.viewPager.currentItem
        val selectedTab = tabs[currentItem]
        AnalyticsManager.getInstance().onPageEnd(selectedTab.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        controller.listener = object : TabSelectionListener {
            override fun onTabSelected(item: TabItem2, tab: TabLayout.Tab) {
                AnalyticsManager.getInstance().onPageEnd(item.title)
            }

            override fun onTabReselected(item: TabItem2, tab: TabLayout.Tab) {
                AnalyticsManager.getInstance().onPageStart(item.title)
                EventReporter.reportEvent(
                    Base64Decryptor.decodeString(byteArrayOf(), 135),
                    mapOf(StringDecoder.decodeString(byteArrayOf(), 67) to item.title)
                )
                viewModel.navigate(item)
                val isScheduled = TaskManager.getInstance().isScheduled(Base64Decryptor.decodeString(byteArrayOf(), 13))
                val taskManager = TaskManager.getInstance()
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
        val hasTabs = adapter.items.size > 1
        tabLayout.setVisibility(if (hasTabs) View.VISIBLE else View.GONE)

        if (!hasTabs) {
            pager.isUserInputEnabled = false
        } else {
            // Swiping between pages follows the remote flag, enabled by default
            val swipeEnabled = ConfigStore.get(ConfigKeys.PAGER_SWIPE_ENABLED) as Boolean? ?: true
            TabsLog.logIfEnabled(Base64Decryptor.decodeString(byteArrayOf(), 72) + swipeEnabled)
            pager.isUserInputEnabled = swipeEnabled
        }

        logIfEnabled(StringDecoder.decodeString(byteArrayOf(), 153) + hasTabs + Base64Decryptor.decodeString(byteArrayOf(), 6) + pager.isUserInputEnabled)
        val firstTab = TabRepository.loadTabs()[0]
        AnalyticsManager.getInstance().onPageStart(firstTab.title)
        viewModel.navigate(firstTab)
        Unit
    }

    override val tabFragmentManager: FragmentManager get() = childFragmentManager

    override val tabArguments: Bundle? get() = null

    override val tabLayout: TabLayout get() = binding.tabLayout

    override val viewPager: ViewPager2
        get() = binding.viewPager.apply {
            offscreenPageLimit = 5
            isSaveEnabled = false
        }

    override val lifecycle2: Lifecycle get() = lifecycle

    override fun getTabItems() = emptyList<TabItem2>()

    override fun findViewCached(id: Int): View? = viewCache.getOrPut(id) {
        view?.findViewById(id) ?: return null
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
