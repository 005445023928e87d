/*
 * Supplies ViewPager2 with fragments from a list of TabItem2 entries. The first request for an
 * item returns the fragment stored on it, and later requests build a fresh instance of the same
 * class. Each page gets the shared arguments bundle if one is set, or else a new bundle holding
 * the item's subtitle.
 */
package app.binder.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binder.model.TabItem2
import com.qds.h.StringDecoder

class PagerStateAdapter(
    fm: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    @JvmField
    val items = ArrayList<TabItem2>()
    @JvmField
    var arguments: Bundle? = null

    // Pages already handed out: a page made again (paged back in range) is a new instance of its class
    private val created = HashSet<Fragment>()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        // An item with no fragment throws here. A fresh instance needs a no-argument constructor,
        // or reflection throws.
        val fragment = item.fragment!!.let { if (created.add(it)) it else it.javaClass.getDeclaredConstructor().newInstance() }

        // When arguments is set, every page receives that same Bundle object rather than a copy.
        val args = arguments ?: Bundle().apply { putString(StringDecoder.decodeString(byteArrayOf(),176), item.subtitle) }

        fragment.arguments = args
        return fragment
    }
}
