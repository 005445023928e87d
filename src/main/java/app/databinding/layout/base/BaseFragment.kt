/*
 * Provides a base fragment whose view comes from a data binding. onCreateView inflates layoutId
 * without attaching it to the container, sets the fragment as the binding's lifecycle owner and
 * returns the binding root. onViewCreated then calls the subclass's initViews, so binding is ready
 * there. viewModel is built lazily through createViewModel, and on resume and pause the object
 * held in lifecycleListener gets onAttach or onDetach when it is a LifecycleListener.
 */
package app.databinding.layout.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.listener.api.ItemListener as LifecycleListener
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> constructor(
    @LayoutRes
    private val layoutId: Int
) : Fragment() {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB

    protected val viewModel: VM by lazy { createViewModel() }

    private val lifecycleListener = AtomicReference<Any?>(null)

    private var hasResumed = false

    abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    abstract fun initViews()

    override fun onPause() {
        super.onPause()
        // Any stored value that is not a LifecycleListener, including null, is skipped.
        lifecycleListener.get().let {
            if (it is LifecycleListener) {
                it.onDetach(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
        }
        lifecycleListener.get().let {
            if (it is LifecycleListener) {
                it.onAttach(this)
            }
        }
    }

}
