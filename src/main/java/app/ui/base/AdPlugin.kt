package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.core.BaseRecyclerAdapter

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

    fun inflateItem(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int): View {
        return inflater.inflate(layoutId, parent, false)
    }
}
