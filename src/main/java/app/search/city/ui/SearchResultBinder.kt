/*
 * Binds search result rows with the given layout and passes the fragment to each
 * SearchResultViewHolder so it can read the current search input.
 */
package app.search.city.ui

import android.view.View
import app.binding.callback.base.ItemBinderBase
import app.binding.callback.base.ItemViewHolder
import app.address.model.CityArea as CitySearchResult

class SearchResultBinder(
    layoutRes: Int,
    private val fragment: CitySearchFragment
) : ItemBinderBase<CitySearchResult>(layoutRes) {

    override fun createViewHolder(view: View): ItemViewHolder<CitySearchResult> {
        return SearchResultViewHolder(view, fragment)
    }
}
