/*
 * Binds SelectedItem hot-city cells with the given layout, creating a HotCityViewHolder for each
 * inflated view.
 */
package app.search.city.ui

import android.view.View
import app.binding.callback.base.ItemBinderBase
import app.binding.callback.base.ItemViewHolder
import app.list.selection.SelectedItem

class HotCityBinder(
    layoutRes: Int
) : ItemBinderBase<SelectedItem>(layoutRes) {

    override fun createViewHolder(view: View): ItemViewHolder<SelectedItem> {
        return HotCityViewHolder(view)
    }
}
