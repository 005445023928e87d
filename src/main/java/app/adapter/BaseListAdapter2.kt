/*
 * Provides a RecyclerView ListAdapter base that keeps a LayoutInflater built from the given
 * context. By default it diffs items purely by equals.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter2<T : Any, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH> {
    var inflater: LayoutInflater

    /**
     * With no callback given, items are matched by equals alone. An item whose equals result
     * changes therefore counts as removed and reinserted rather than updated in place.
     */
    constructor(context: Context) : this(context, IdentityDiffCallback<T>())
    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
        this.inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, callback: DiffUtil.ItemCallback<T>) : super(callback) {
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * True only when the current list has no items.
     */
    val isEmpty: Boolean get() = itemCount == 0

    class IdentityDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }
}
