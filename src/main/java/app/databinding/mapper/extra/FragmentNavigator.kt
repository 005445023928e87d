/*
 * Shows a fragment in a container, either revealing an already added instance or replacing the
 * container's contents, with an optional tag.
 */
package app.databinding.mapper.extra

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

object FragmentNavigator {
    @JvmStatic
    @JvmOverloads
    fun showFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        val transaction = manager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else if (tag.isEmpty()) {
            transaction.replace(containerId, fragment)
        } else {
            transaction.replace(containerId, fragment, tag)
        }
        // Commits even after state is saved, so the change may be lost if state is restored.
        transaction.commitAllowingStateLoss()
    }
}
