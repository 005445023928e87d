/*
 * Callbacks for tab selection changes, each given the tab's item along with its TabLayout tab.
 */
package app.binder.tab;

import com.google.android.material.tabs.TabLayout;

import app.binder.model.TabItem2;

public interface TabSelectionListener {
     void onTabSelected(TabItem2 tabItem2, TabLayout.Tab tab);

     void onTabUnselected(TabItem2 tabItem2, TabLayout.Tab tab);

     void onTabReselected(TabItem2 tabItem2, TabLayout.Tab tab);
}
