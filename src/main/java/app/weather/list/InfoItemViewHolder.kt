/*
 * Fills an info list row from an InfoItem.
 */
package app.weather.list

import android.view.View
import app.binding.viewmodel.ActionItem.BindingViewHolder as BaseViewHolder2
import app.ui.binding3.InfoItemBinding

class InfoItemViewHolder(view: View) : BaseViewHolder2<InfoItem, InfoItemBinding>(view) {
    /**
     * Passes imageRes as a drawable resource id; the item's type is not read here.
     */
    override fun bind(item: InfoItem) { binding.apply { subtitle.setText(item.subtitle); title.setText(item.title); icon.setImageResource(item.imageRes) } }
}
