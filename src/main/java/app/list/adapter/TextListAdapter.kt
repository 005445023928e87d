/*
 * Binds ForecastItem rows for a RecyclerView. Each holder is inflated from R.layout.w1k and sends
 * clicks and long clicks to the listeners inherited from ActionItem. On bind, a row shows either
 * its content view with a text or its empty view. On a click, the item is read again from
 * adapter.items at the holder's current layoutPosition, so the listener gets whatever item sits at
 * that position now.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.ActionItem
import app.permission.flow.throttleClicks
import app.ui.binding3.setTemperature
import com.veldedex.weather.R

class TextListAdapter : ActionItem<ForecastItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.w1k, group, false)
        return TextViewHolder(view)
    }

    inner class TextViewHolder(view: View) : BindingViewHolder<ForecastItem, setTemperature>(view) {
        init {
            view.throttleClicks {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as ForecastItem)
            }
            // When no long-click listener is set, the elvis fallback returns true, so the long
            // press is still consumed.
            view.setOnLongClickListener {
                itemLongClickListener?.onItemLongClick(it, layoutPosition, adapter.items[layoutPosition] as ForecastItem) ?: true
            }
        }

        override fun bind(item: ForecastItem) {
            // An empty name switches the row to its empty state, hiding contentView whatever the
            // label holds.
            if (item.payload.name.isEmpty()) {
                binding.textView.text = app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 173)
                binding.contentView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                // A non-empty label wins over the name: label "Home" with name "Paris" shows
                // "Home".
                if (item.payload.label.isNotEmpty()) {
                    binding.textView.text = item.payload.label
                } else {
                    binding.textView.text = item.payload.name
                }
                binding.contentView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }
        }
    }
}
