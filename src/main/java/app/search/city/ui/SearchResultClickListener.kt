package app.search.city.ui

import android.view.View
import app.binding.core.AdapterRegistry
import app.binding.callback.ItemChildClickListener
import app.address.model.CitySearchResult

class SearchResultClickListener(
    private val fragment: CitySearchFragment
) : ItemChildClickListener {

    override fun onChildClick(adapter: AdapterRegistry, view: View, position: Int) {
        val item = adapter.items[position] as CitySearchResult
        fragment.selectSearchResult(item)
    }
}
