/*
 * Routes a tap on a search result to CitySearchFragment.selectSearchResult by casting the adapter
 * item at that position to the result type; a mismatch throws ClassCastException.
 */
package app.search.city.ui

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter as AdapterRegistry
import app.binding.callback.ItemChildClickListener
import app.address.model.CityArea as CitySearchResult

class SearchResultClickListener(
    private val fragment: CitySearchFragment
) : ItemChildClickListener {

    override fun onChildClick(adapter: AdapterRegistry, view: View, position: Int) {
        val item = adapter.items[position] as CitySearchResult
        fragment.selectSearchResult(item)
    }
}
