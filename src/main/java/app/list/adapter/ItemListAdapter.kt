/*
 * Binds LocationInfo items into rows inflated from R.layout.hi2 and routes clicks and long clicks
 * to the listeners held by the BindingAdapter base. Each bind compares the item's code() with the
 * code of the location currently held by LocationRepository. The matching row shows titleView and
 * answers action taps with a toast, while every other row forwards throttled clicks to
 * itemClickListener.
 */
package app.list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.ActionItem as BindingAdapter
import app.data.cache.LocationRepository
import app.permission.flow.throttleClicks
import app.router.ext.ToastUtil
import app.strings.codec.base64.Base64Decryptor
import app.ui.binding3.ItemBinding
import app.weather.model.LocationInfo
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class ItemListAdapter : BindingAdapter<LocationInfo>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        return ItemViewHolder(inflater.inflate(R.layout.hi2, group, false))
    }


    inner class ItemViewHolder(view: View) :
        BindingAdapter.BindingViewHolder<LocationInfo, ItemBinding>(view) {
        init {
            // 没有长按监听时也视为已消费
            view.setOnLongClickListener { v ->
                itemLongClickListener?.onItemLongClick(
                    v,
                    layoutPosition,
                    adapter.items[layoutPosition] as LocationInfo
                ) ?: true
            }
        }


        @SuppressLint("")
        override fun bind(item: LocationInfo) {
            binding.titleView.text = Base64Decryptor.decodeString(byteArrayOf(),19)
            // Shows only the district when prefix() is null or empty; otherwise it joins prefix
            // and district with one space, so prefix "A" and district "B" give "A B".
            binding.nameView.text = if (item.prefix().isNullOrEmpty()) item.formatDistrict()
                else "${item.prefix()} ${item.formatDistrict()}"

            // The repository value wraps another holder, so value is read twice, and a null at
            // either level means no selection.
            val selectedLocationLiveData =
                LocationRepository.selectedLocationLiveData.value
        // 从 LiveData 的值中取出选中的 LocationInfo 对象
            val selectedLocation = selectedLocationLiveData?.value

            // 选中位置的编码，没有选中位置时为 null
            val selectedLocationValue = selectedLocation?.code()

            // With no selection, selectedLocationValue is null, so only items whose code() is also
            // null match.
            if (item.code() == selectedLocationValue) {
                binding.titleView.visibility = View.VISIBLE
                binding.actionView.setOnClickListener {
                    // Ignores taps that arrive while the holder has no adapter position.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        val context: Context? = itemView.context
                        if (context != null) {
                            ToastUtil.showToast(context, StringDecoder.decodeString(byteArrayOf(),202))
                        }
                    }
                }
            } else {
                // The clicked item is read from adapter.items at click time, not taken from the
                // bound item.
                itemView.throttleClicks {
                    itemClickListener?.onItemClick(
                        it,
                        layoutPosition,
                        adapter.items[layoutPosition] as LocationInfo
                    )
                }
            }
        }
    }

}
