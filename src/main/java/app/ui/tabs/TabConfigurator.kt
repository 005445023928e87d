/*
 * Sets up each tab for TabLayoutMediator. It asks the host for a custom view for the item at that
 * position and falls back to plain title text when none is returned.
 */
package app.ui.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator(private val tabHost: TabPagerSync)   : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The position indexes the adapter's items, so the tab count must match the adapter's item
        // count.
        val item = tabHost.adapter.items[position]
        val provider = tabHost.host
        val context = tabHost.tabLayout.context
        val holder = provider.createTabView(context, item, position)
        if (holder != null) {
            holder.setTabData(item)
            tab.setCustomView(holder.getTabRootView())
        } else {
            // simple default
            tab.setText(item.title)
        }
    }


}
