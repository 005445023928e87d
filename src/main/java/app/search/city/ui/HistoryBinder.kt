/*
 * Binds AdminRegion history rows by inflating the given layout and wrapping each view in a
 * HistoryViewHolder.
 */
package app.search.city.ui

import android.view.View
import app.binding.callback.base.ItemBinderBase
import app.binding.callback.base.ItemViewHolder
import app.address.model.AdminRegion

class HistoryBinder(
    layoutRes: Int
) : ItemBinderBase<AdminRegion>(layoutRes) {

    override fun createViewHolder(view: View): ItemViewHolder<AdminRegion> {
        return HistoryViewHolder(view)
    }
}
