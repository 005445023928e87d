/*
 * Inflates one layout per item type for a MultiType list, hands each item to its holder, and
 * attaches click and long-click callbacks. Setters store up to four listeners, and addChildIds
 * collects the child view ids to watch. onCreateViewHolder inflates the layout, has the subclass
 * build the holder, then calls bindListeners. bindListeners attaches each non-null listener to the
 * whole item view or to every child found by id. Wiring happens only at holder creation, so
 * listeners and ids must be set before the list creates holders. Holders made earlier keep what
 * was set at that time.
 */
package app.binding.callback.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.drakeet.multitype.ItemViewBinder
import app.binding.callback.ItemChildClickListener
import app.binding.callback.ItemClickListener
import app.binding.callback.ItemLongClickHandler
import app.binding.callback.ItemLongClickListener
import app.common.ui.adapter.holder.BaseViewHolder2
import app.ui.ext.findViewSafe
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * 支持监听指定子 View 的适配器基类
 *
 * @param T   数据类型
 * @param VH  ViewHolder 类型
 */
abstract class BaseClickAdapter<T, VH : BaseViewHolder2<T>>
    (@LayoutRes val layoutResId: Int) : ItemViewBinder<T, VH>() {

    var itemClick: ((v: View, position: Int, item: T) -> Unit)? = null
    var itemLongClick: ((v: View, position: Int, item: T) -> Boolean)? = null
    // ================= 监听器字段 =================
    private var itemLongClickListener: ItemLongClickHandler? = null   // 长按
    private var childLongClickListener: ItemLongClickListener? = null   // 长按
    private var childClickListener: ItemClickListener? = null   // 单击
    private var itemClickListener: ItemChildClickListener? = null   // 单击
    // 指定的子 View id 集合
    private val childIds = mutableSetOf<Int>()

    /**
     * 添加需要监听的子 View id
     */
    fun addChildIds(@IdRes vararg ids: Int) {
        // The set drops duplicate ids, and ids are read only when a holder is created.
        ids.forEach { childIds.add(it) }
    }

    fun setOnItemClickListener(listener: ItemChildClickListener) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: ItemLongClickHandler) {
        itemLongClickListener = listener
    }

    fun setOnChildClickListener(listener: ItemClickListener) {
        childClickListener = listener
    }

    fun setOnChildLongClickListener(listener: ItemLongClickListener) {
        childLongClickListener = listener
    }

    // 由子类提供 ViewHolder 创建逻辑
    abstract fun createViewHolder(view: View): VH

    override fun onBindViewHolder(holder: VH, item: T) {
        // Listeners are not touched here, so recycled holders keep the callbacks attached at
        // creation.
        holder.bind(item)          // 纯数据绑定
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        Log2.traceTagged(Base64Decryptor.decode(byteArrayOf(), 59), StringDecoder.decode(byteArrayOf(), 35))
        val view = inflater.inflate(layoutResId, parent, false)
        val holder = createViewHolder(view)
        // Runs once per holder, after the subclass has built it, so its itemView is ready for
        // lookups.
        bindListeners(holder)
        return holder
    }

    /**
     * 绑定所有需要监听的 child 点击事件（仅 listener 不为空时才设置）
     */
    private fun bindListeners(holder: VH) {
        // 1. 子 View 单击监听
        childClickListener?.let { listener ->
            childIds.forEach { id ->
                findViewSafe<View>(holder.itemView, id)?.apply {
                    // Child ids that are not found are skipped without error.
                    if (!isClickable) isClickable = true
                    setOnClickListener {
                        // The position is read at click time, so it follows moves made after
                        // creation, but it can be -1 (RecyclerView.NO_POSITION) once the holder is
                        // detached.
                        listener.onItemClick(adapter,it,holder.adapterPosition)
                    }
                }
            }
        }

        // 2. 子 View 长按监听
        childLongClickListener?.let { listener ->
            childIds.forEach { id ->
                findViewSafe<View>(holder.itemView, id)?.apply {
                    if (!isClickable) isClickable = true
                    setOnLongClickListener {
                        // The listener's Boolean is returned as the consumed flag. When it is
                        // true, the system does not treat the press as a click as well.
                        listener.onItemLongClick(adapter,it, holder.adapterPosition)
                    }
                }
            }
        }

        // 3. Item（整个列表项）单击监听
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { listener.onChildClick(adapter,it, holder.adapterPosition) }
        }

        // 4. Item（整个列表项）长按监听
        itemLongClickListener?.let { listener ->
            holder.itemView.setOnLongClickListener { listener.handleLongClick(adapter,it, holder.adapterPosition) }
        }
    }

}
