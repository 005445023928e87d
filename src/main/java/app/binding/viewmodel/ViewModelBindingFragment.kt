package app.binding.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.ui.base.LaunchHost

/**
 * A page with a data binding and a view model, whose layout is its [getLayoutId] (or [getLayoutResId]):
 * the binding is made from the view the page inflates.
 */
abstract class ViewModelBindingFragment<T : ViewDataBinding, VM : ViewModel> : LaunchHost() {

    val viewModel: VM by lazy {
        createViewModel()
    }

    lateinit var binding: T

    abstract fun createViewModel(): VM

    open fun getLayoutResId(): Int = getLayoutId()

    override fun getLayoutId(): Int = 0

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (!::binding.isInitialized && view != null) {
            binding = DataBindingUtil.bind(view)!!
        }
        binding.lifecycleOwner = viewLifecycleOwner
        return view
    }
}
