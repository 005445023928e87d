package app.binding.callback

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.ui.adapter.holder.BaseViewHolder2

/** A list row holding its layout's data binding; [bind] gets the row's item. */
abstract class BaseViewHolder<T>(itemView: View) : BaseViewHolder2<Any>(itemView) {
    val itemBinding: ViewDataBinding? = DataBindingUtil.bind(itemView)
}
