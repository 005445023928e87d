package app.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Abstract base ViewHolder backed by a DataBinding [ViewDataBinding].
 *
 * The binding's root view becomes [itemView]. Subclasses implement [bind]
 * to push item data into [binding].
 *
 * @param binding The DataBinding instance for the item layout.
 */
abstract class BindingViewHolder<T, DB : ViewDataBinding>(val binding: DB) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T, position: Int)

    open fun getContext(): Context = itemView.context
}
