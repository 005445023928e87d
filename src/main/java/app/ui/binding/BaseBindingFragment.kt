/*
 * Base fragment that builds its view binding and view model by reading the concrete subclass's two
 * generic type arguments through reflection, then answers the view model's loading events with a
 * popup. onCreateView must run first to set binding, and onViewCreated then sets viewModel and
 * starts observing. A one-time lazyLoad waits until the fragment is both resumed and visible,
 * where visibility comes from setUserVisibleHint, onHiddenChanged or onResume. onDestroyView
 * clears every flag, so a recreated view loads again.
 */
package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import app.system.bars.BarDelegate
import app.system.bars.BarRetriever
import app.ui.tip.TipPopup
import app.viewmodel2.BaseViewModel
import com.gyf.immersionbar.components.SimpleImmersionFragment
import com.qds.h.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Objects

/**
 * Subclasses must extend this class directly with concrete classes, binding first and view model
 * second, because reflection reads type arguments 0 and 1 of the direct superclass.
 */
abstract class BaseBindingFragment<T : ViewBinding, M : BaseViewModel> : SimpleImmersionFragment() {
    /**
     * Set in onCreateView, and viewModel in onViewCreated; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    lateinit var viewModel: M


    /**
     * Passed as the first argument of setStyle in initImmersionBar; subclasses override it to
     * change the bar style.
     */
    open fun isBarStyleEnabled(): Boolean = false

    override fun immersionBarEnabled(): Boolean = false

    // Attaches the system bar helper to this fragment and applies its style.
    override fun initImmersionBar() {
        val retriever = BarRetriever.Holder.INSTANCE
        Objects.requireNonNull(retriever)
        Objects.requireNonNull(activity, "fragment.getActivity() is null")
        val self: Any = this
        if (self is DialogFragment) {
            Objects.requireNonNull(self.dialog, "fragment.getDialog() is null")
        }
        // The class name plus identity hash makes the tag unique per fragment instance, so each
        // instance gets its own host fragment in childFragmentManager.
        val tag = StringBuilderHelper.builderOf(StringBuilderHelper.builderOf(retriever.tagPrefix)
                .append(javaClass.name).toString()).append(System.identityHashCode(this)).append(".tag.notOnly.")
                .toString()
        val hostFragment = retriever.getHostFragment(childFragmentManager, tag)
        // The delegate is created only once, so later calls reuse the same bar.
        if (hostFragment.delegate == null) {
            hostFragment.delegate = BarDelegate(this)
        }
        val bar = hostFragment.delegate.bar
        bar.setStyle(isBarStyleEnabled(), 0.2f)
        val params = bar.params
        // The mode is read and written back unchanged, so only the enabled flag changes.
        val mode = params.featureMode
        params.featureEnabled = true
        params.featureMode = mode
        bar.featureRequested = true
        bar.apply()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and the
        // next onViewCreated registers a new one.
        viewModel.events.observe(viewLifecycleOwner) { state ->
            when {
                state == LoadingState -> showLoading()
                state == FinishedState -> hideLoading()
                // An error always hides the popup, but onLoadError runs only when the message is
                // non-null.
                state is ErrorState -> {
                    hideLoading()
                    state.message?.let { onLoadError(it) }
                }
            }
        }
    }

    /**
     * Prevents lazyLoad from running more than once per view.
     */
    private var dataLoaded = false
    private var userVisible = false
    /**
     * Once a visibility hint has arrived, onResume stops deriving visibility from isHidden.
     */
    private var hintReceived = false
    private var resumed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The direct superclass must be parameterized, for example BaseBindingFragment<FooBinding,
        // FooViewModel>, so index 0 is the binding class.
        val type = javaClass.genericSuperclass as ParameterizedType
        try {
            val clazz = type.actualTypeArguments[0] as Class<*>
            val params = arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // the binding's static inflate(inflater, parent, attach): by its hidden name, else by that signature
            val method = clazz.declaredMethods.firstOrNull { it.name == StringDecoder.decodeString(byteArrayOf(), 199) && it.parameterTypes.contentEquals(params) }
                ?: clazz.declaredMethods.first { Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(params) }
            // The receiver is null because the method is static, and attach is false so the
            // inflated root is not added to the container; the caller attaches it.
            binding = method.invoke(null, inflater, container, false) as T
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataLoaded = false
        userVisible = false
        hintReceived = false
        resumed = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        userVisible = !hidden
        tryLoadData()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (!hintReceived) userVisible = !isHidden
        tryLoadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val type = javaClass.genericSuperclass as ParameterizedType
            // ViewModelProvider(this) scopes the model to this fragment, so it is kept when the
            // view is recreated.
            val clazz = type.actualTypeArguments[1] as Class<M>
            viewModel = ViewModelProvider(this).get(clazz)
            observeViewModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Runs lazyLoad() once, after the fragment is both visible and resumed.
    private fun tryLoadData() {
        // Example: a hidden tab gets setUserVisibleHint(false), then onResume sets resumed but
        // keeps userVisible false; a later setUserVisibleHint(true) passes all three checks and
        // loads.
        if (dataLoaded || !userVisible || !resumed) return
        lazyLoad()
        dataLoaded = true
    }

    open fun onLazyLoad() {}
    open fun lazyLoad() {}

    open fun onLoadError(message: String) {}

    open fun isRetryEnabled(): Boolean = false

    private var loadingDialog: TipPopup? = null

    /**
     * On the first call the popup is still null, so only the re-enable after showing takes effect.
     */
    fun showLoading(message: String = StringDecoder.decodeString(byteArrayOf(), 53)) {
        loadingDialog?.clickEnabled = false
        showLoadingDialog(message)
        loadingDialog?.clickEnabled = true
    }

    fun hideLoading() {
        loadingDialog?.clickEnabled = false
        hideLoadingDialog()
    }

    fun showLoadingDialog(message: String = Base64Decryptor.decodeString(byteArrayOf(), 144)) {
        // The popup is created once per fragment and reused; requireActivity throws if the
        // fragment is detached.
        if (loadingDialog == null) {
            val context = requireActivity()
            loadingDialog = TipPopup(context)
        }
        loadingDialog!!.show(message)
    }

    fun hideLoadingDialog() {
        loadingDialog?.hide()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        hintReceived = true
        tryLoadData()
    }
}
