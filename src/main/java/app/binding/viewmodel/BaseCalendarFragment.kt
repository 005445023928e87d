/*
 * Fragment base that inflates its layout with data binding and creates its view model through the
 * subclass. onCreateView runs the parent's view creation, which must leave binding set through
 * createView; it then gives the binding the view lifecycle and registers observers. onDestroyView
 * unbinds and drops the lifecycle owner.
 */
package app.binding.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.strings.codec.base64.Base64Decryptor
import app.ui.base.LaunchHost

abstract class BaseCalendarFragment<T : ViewDataBinding, VM : StatefulViewModel> : LaunchHost() {
    companion object {
        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 118)
    }

    /**
     * Built by createViewModel on first access, then reused.
     */
    val viewModel: VM by lazy {
        createViewModel()
    }

    lateinit var binding: T

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun clearViewCache() {

    }

    open fun observeViewModel() {
        // Observers follow viewLifecycleOwner, so they stop with the view; a true loadingState
        // finishes the activity, and resultState opens the dialog with its text or closes it.
        viewModel.loadingState.observe(viewLifecycleOwner, { done ->
            if (done) activity?.finish()
        })
        viewModel.resultState.observe(viewLifecycleOwner, { result ->
            if (result.flag) {
                showDialog(result.text)
            } else {
                dismissDialog()
            }
        })
    }

    abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards the lateinit for the case where no view was inflated.
        if(::binding.isInitialized){
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    abstract fun getLayoutResId(): Int


    /**
     * The layout comes from getLayoutResId instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }
}
