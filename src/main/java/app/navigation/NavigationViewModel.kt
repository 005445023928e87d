/*
 * Finds the fragment for a tab and registers it with the click tracker under the tab's title; the
 * tracker is cleared along with the view model.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.binder.model.TabItem2
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.tracking.clicks.ViewClickTracker
import app.viewmodel2.BaseViewModel

class NavigationViewModel : BaseViewModel() {
    fun navigate(tab: TabItem2) {
        val t = tab
        if (t.type == 90100 || t.type == 90200 || t.type == 90300) return

        // A fragment already on the tab wins; otherwise the router result for the tab's tag is
        // kept only if it is a Fragment.
        val fragment = t.fragment ?: Router.getInstance().build(t.tag).navigation() as? Fragment

        if (fragment != null) {
            ViewClickTracker.trackFragment(fragment, t.title)
        }
    }

    override fun onCleared() {
        super.onCleared()
        ViewClickTracker.clear()
    }
}
