/*
 * Routes a tap on a history row to CitySearchFragment.selectHistoryCity by casting the adapter
 * item at that position to AdminRegion, which throws for any other type.
 */
package app.search.city.ui

import android.view.View
import app.binding.callback.ItemChildClickListener
import com.drakeet.multitype.MultiTypeAdapter as AdapterRegistry
import app.address.model.AdminRegion

class SearchItemClickListener(
    private val fragment: CitySearchFragment
) : ItemChildClickListener {

    override fun onChildClick(adapter: AdapterRegistry, view: View, position: Int) {
        val item = adapter.items[position] as AdminRegion
        fragment.selectHistoryCity(item)
    }
}
