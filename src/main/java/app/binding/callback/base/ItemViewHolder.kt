package app.binding.callback.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.ui.adapter.holder.BaseViewHolder2

/** A list row whose layout's data binding is [containerView]; [bindData] gets the row's item. */
abstract class ItemViewHolder<T>(view: View) : BaseViewHolder2<T>(view) {
    val containerView: ViewDataBinding? = DataBindingUtil.bind(view)

    abstract fun bindData(data: T)

    override fun bind(item: T) = bindData(item)
}
