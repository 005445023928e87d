/*
 * Inflates getLayoutId() as the content view through data binding, with the activity as lifecycle
 * owner; viewModel is built once, on first access, by createViewModel.
 */
package app.ui.base.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import app.base.CoroutineViewModel

abstract class BindingActivity<T : ViewDataBinding, VM : CoroutineViewModel> : BaseActivity() {

    val viewModel: VM by lazy { createViewModel() }

    lateinit var binding: T

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    override fun onDestroy() {
        super.onDestroy()
        // Requires initBinding to have run first, since binding is lateinit.
        binding.unbind()
        binding.setLifecycleOwner(null)
    }

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.setLifecycleOwner(this)
    }

}
