/*
 * Inflates getLayoutId() through data binding in onCreateView and releases that binding in
 * onDestroyView; viewModel is built once, on first access, by createViewModel.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.CoroutineViewModel
import app.base.LoadingFragment
import com.qds.h.StringDecoder as StringCodec

abstract class BindingFragment<T : ViewDataBinding, VM : CoroutineViewModel> : LoadingFragment() {

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 254)
    }

    val viewModel: VM by lazy { createViewModel() }

    lateinit var binding: T

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses viewLifecycleOwner, not the fragment, so bound observers stop when the view is
        // destroyed even if the fragment stays alive, as on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against reading the lateinit binding if onCreateView never assigned it.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

}
