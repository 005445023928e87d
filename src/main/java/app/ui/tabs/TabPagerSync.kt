/*
 * Ties a ViewPager2 and a TabLayout supplied by a TabPageContract host to a lifecycle-aware tab
 * state service. Construction registers the object as an observer of the host lifecycle. On
 * create, it observes the service and moves the pager to the adapter item whose type matches each
 * emitted value. Selecting a tab registers the matching TabStore entry with the service, so the
 * service both receives and drives tab changes. The service is resolved lazily through DRouter and
 * may be null, in which case neither direction runs.
 */
package app.ui.tabs

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.binder.pager.PagerStateAdapter
import app.binder.tab.TabPageContract
import app.binder.tab.TabSelectionListener
import app.databinding.mapper.config.observer.LifecycleStateListener
import app.ui.tab.store.TabStore
import com.didi.drouter.api.DRouter as Router
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabPagerSync(val host: TabPageContract) : DefaultLifecycleObserver {

    val pager: ViewPager2
    val tabLayout: TabLayout
    /**
     * The tab callbacks index items by tab position, so items must line up with the tabs shown.
     */
    val adapter by lazy { PagerStateAdapter(host.tabFragmentManager, host.lifecycle2) }

    /**
     * Lazy, so the router lookup waits until onCreate or the first tab selection instead of
     * running at construction.
     */
    val stateHolder = lazy(TabStateInitializer)

    var tabMediator: TabLayoutMediator? = null

    var listener: TabSelectionListener? = null
    val tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab ?: return
            listener?.onTabUnselected(adapter.items[tab.position], tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            val tabItem = adapter.items[tab.position]
            listener?.onTabReselected(tabItem, tab)
            // Matches by type against the shared TabStore list. If no entry has this type, nothing
            // is registered.
            val argument = TabStore.tabList.firstOrNull { it.type == tabItem.type }
            if (argument != null) {
                stateHolder.value?.register(argument)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab ?: return
            listener?.onTabSelected(adapter.items[tab.position], tab)
        }
    }

    init {
        pager = host.viewPager
        tabLayout = host.tabLayout
        // onCreate fires once the host lifecycle reaches CREATED, immediately if it is already
        // past that state.
        host.lifecycle2.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        stateHolder.value?.observe(owner) {
            val tabItem = adapter.items.firstOrNull { item -> item.type == it }
            // Example: with item types [A, B, C] and emitted B, the index is 1 and the pager
            // scrolls there with animation. An unknown type gives null, indexOf returns -1, and
            // the pager stays put.
            val index = adapter.items.indexOf(tabItem)
            if (index != -1) {
                pager.setCurrentItem(index, true)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    private object TabStateInitializer : () -> LifecycleStateListener? {
        override fun invoke(): LifecycleStateListener? {
            // getService returns the routed implementation, or null when none is registered.
            return Router.build(LifecycleStateListener::class.java).run {
                val path = ""
                // Only overrides the configured value when a non-empty one is given
                if (path.isNotEmpty()) {
                    setAlias(path)
                }
                getService()
            }
        }
    }
}
