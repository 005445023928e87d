/*
 * Contract for a screen that hosts tabs. It supplies the fragment manager, lifecycle, arguments,
 * TabLayout, ViewPager2 and item list, builds a view holder for each item, and refreshes the tabs
 * on request.
 */
package app.binder.tab;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qds.h.StringDecoder;

import java.util.List;

import app.binder.model.TabItem2;

public interface TabPageContract {
    FragmentManager getTabFragmentManager();

    Lifecycle getLifecycle2();

    Bundle getTabArguments();

    TabLayout getTabLayout();

    ViewPager2 getViewPager();

    List<TabItem2> getTabItems();

    TabViewHolder createTabView(Context context, TabItem2 tabItem2, int position);

    void refreshTabs();

    /**
     * A singleton whose static block makes a decode call and discards the result.
     */
    final class TabPageContractHolder {
        public final static TabPageContract.TabPageContractHolder INSTANCE = new TabPageContractHolder();

        static {
            StringDecoder.decodeString(new byte[]{}, 144);
        }
    }

    /**
     * Interface fields are implicitly static and final, so initBegin runs once when the interface
     * is initialized, and that loads the holder.
     */
    final boolean beginInit = initBegin();

    // Touches the holder so that its static initializer runs.
    static boolean initBegin() {
        TabPageContract.TabPageContractHolder companion = TabPageContract.TabPageContractHolder.INSTANCE;
        StringDecoder.decodeString(new byte[]{}, 105);
        return true;
    }
}
