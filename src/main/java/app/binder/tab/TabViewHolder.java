/*
 * A tab's view, filled from an item and exposing its root view.
 */
package app.binder.tab;

import android.view.View;

import app.binder.model.TabItem2;

public interface TabViewHolder {
     void setTabData(TabItem2 tabItem);

     View getTabRootView();
}
