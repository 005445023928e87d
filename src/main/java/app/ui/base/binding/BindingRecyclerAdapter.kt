/*
 * Item binder whose holders bind their views with data binding; each item goes to the holder's
 * bind, then pending bindings run at once.
 */
package app.ui.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drakeet.multitype.ItemViewBinder as BaseRecyclerAdapter

abstract class BindingRecyclerAdapter<T> : BaseRecyclerAdapter<T, androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View)
        : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

        val binding: DB

        init {
            binding = DataBindingUtil.bind(view)!!
        }

        abstract fun bind(item: T)

    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        item: T
    ) {
        // Subclasses must create BindingViewHolder instances, or this cast throws
        // ClassCastException.
        val viewHolder = holder as BindingViewHolder<T, *>
        viewHolder.bind(item)
        // Runs bindings now rather than on the next frame, so the row is laid out with its new
        // data.
        viewHolder.binding.executePendingBindings()
    }

}
