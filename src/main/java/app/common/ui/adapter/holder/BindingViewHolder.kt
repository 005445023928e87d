/*
 * Adds data binding to a typed view holder: subclasses set values in onBind, and bind then applies
 * them.
 */
package app.common.ui.adapter.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingViewHolder<in T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {

    val binding: DB = DataBindingUtil.bind<DB>(view)!!

    abstract fun onBind(item: T)

    override fun bind(item: T) {
        onBind(item)
        // Applies the values set in onBind now rather than on the next frame.
        binding.executePendingBindings()
    }
}
