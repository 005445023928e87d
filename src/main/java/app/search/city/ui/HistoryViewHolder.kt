/*
 * Shows an AdminRegion's display name as the row title; the cast throws ClassCastException if
 * containerView is not a Lu4LayoutBinding.
 */
package app.search.city.ui

import android.view.View
import app.binding.callback.base.ItemViewHolder as BaseViewHolder2
import app.address.model.AdminRegion
import app.ui.binding3.Lu4LayoutBinding

class HistoryViewHolder(
    view: View
) : BaseViewHolder2<AdminRegion>(view) {

    override fun bindData(data: AdminRegion) {
        val binding = containerView as Lu4LayoutBinding
        binding.titleText.text = data.displayName()
    }
}
