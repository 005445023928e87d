/*
 * Renders one hot-city cell with its wrapped item's display name and a mark that shows only when
 * the item is selected.
 */
package app.search.city.ui

import android.view.View
import app.binding.callback.base.ItemViewHolder as BaseViewHolder2
import app.list.selection.SelectedItem
import app.ui.binding3.Ii5LayoutBinding

class HotCityViewHolder(
    view: View
) : BaseViewHolder2<SelectedItem>(view) {

    override fun bindData(data: SelectedItem) {
        val binding = containerView as Ii5LayoutBinding
        // Both branches set the visibility, so a recycled cell never keeps a stale mark.
        if (data.isSelected) {
            binding.selectedMark.visibility = View.VISIBLE
        } else {
            binding.selectedMark.visibility = View.GONE
        }
        binding.titleText.text = data.item().displayName()
    }
}
