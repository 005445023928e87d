/*
 * Binds RecyclerView rows through data binding: onBindViewHolder casts the holder to
 * BindingViewHolder, lets the subclass fill it from the item, then flushes pending bindings so the
 * views update at once.
 */
package app.binding.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.AdPlugin

abstract class ActionItem<T> : AdPlugin<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val holder = holder as BindingViewHolder<T,*>
        holder.bind(item)
        holder.binding.executePendingBindings()
    }

    @Suppress("UNCHECKED_CAST")
    abstract class BindingViewHolder<T,DB:ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The !! throws if DataBindingUtil.bind returns no binding for itemView.
         */
        val binding = DataBindingUtil.bind<DB>(itemView)!!

        abstract fun bind(item: T)
    }
}
