/*
 * Builds the fragment's view from a data binding: createView stores what createBinding returns and
 * hands back its root. After onActivityCreated, it waits for the next frame callback to set this
 * fragment as the binding's lifecycle owner and then calls onBindingReady. On resume it flushes
 * pending bindings. On view destruction it unbinds, clears the owner and empties the ID-keyed view
 * cache.
 */
package app.ui.base2

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<T : ViewDataBinding> : BaseFragment() {
    private lateinit var currentBinding: T
    val binding3: T
        get() = currentBinding

    /** The binding under the name the subclasses read it by. */
    val binding: T get() = currentBinding

    val bindingViewCache = mutableMapOf<Int, View>()
    open fun onBindingReady() {}
    override fun onViewInitialized() {}
    override fun findCachedView(id: Int): View? {
        return bindingViewCache[id] ?: getView()?.findViewById<View>(id)?.also {
            bindingViewCache[id] = it
        }
    }


    fun setBinding(binding: T) {
        currentBinding = binding
    }

    fun hasBinding(): Boolean {
        return this::currentBinding.isInitialized
    }

    override fun clearViewCache() {
        bindingViewCache.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBinding()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Returns 0 in place of a layout resource ID; the view comes from the binding's root, which
     * createView hands back.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Requires createView to have set the binding, because reading the lateinit field before
        // then throws; hasBinding reports whether it is set.
        binding3.run {
            unbind()
            lifecycleOwner = null
        }
        clearViewCache()

    }

    override fun onResume() {
        super.onResume()
        binding3.executePendingBindings()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        setBinding(createBinding(inflater, container))
        return binding3.root
    }

    private fun scheduleBinding() {
        // Deferred to the next frame, so the lifecycle owner is set and onBindingReady runs only
        // after the current onActivityCreated call has returned.
        Choreographer.getInstance().postFrameCallback {
            binding3.lifecycleOwner = this@BindingFragment
            onBindingReady()
        }
    }
}
