/*
 * Base for multitype item binders that holds optional item-click, long-click and view-click
 * listeners for subclasses to use when binding rows.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as BaseRecyclerAdapter

abstract class AdPlugin<T, VH : RecyclerView.ViewHolder> : BaseRecyclerAdapter<T, VH>() {
    interface OnItemLongClickListener<T> {
        fun onItemLongClick(itemView: View, position: Int, item: T): Boolean
    }

    interface OnItemClickListener2<T> {
        fun onItemClick(itemView: View, position: Int, item: T)
    }

    var itemClickListener: OnItemClickListener2<T>? = null
    var itemLongClickListener: OnItemLongClickListener<T>? = null
    var viewClickListener: View.OnClickListener? = null

    /**
     * JvmName keeps this function from clashing on the JVM with the setter generated for
     * itemClickListener; Java callers see setOnItemClickListener.
     */
    @JvmName("setOnItemClickListener")
    fun setItemClickListener(listener: OnItemClickListener2<T>) {
        itemClickListener = listener
    }

    @JvmName("setOnItemLongClickListener")
    fun setItemLongClickListener(listener: OnItemLongClickListener<T>) {
        itemLongClickListener = listener
    }

    /**
     * attachToRoot is false: parent only supplies layout params, and RecyclerView attaches the
     * view itself.
     */
    fun inflateItem(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int): View {
        return inflater.inflate(layoutId, parent, false)
    }
}
