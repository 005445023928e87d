/*
 * Shows a loading layout and, each time resume is dispatched, asks an activity-scoped
 * LoadingViewModel for the fragment that matches contentKey. When a fragment comes back it is
 * added into the fragment container; otherwise an empty view is shown with the result's name as
 * its message. Subclasses supply contentKey and may override shouldShowProgress, which sets
 * whether contentView is visible when the binding is created. View lookups are memoized in
 * viewCache24, which is emptied when the view is destroyed.
 */
package ui.loading.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.generated2.LoadingBinding
import app.fragment.navigation.AppLog
import app.fragment.navigation.FragmentNavigator
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.BindingFragment

abstract class BaseLoadingFragment : BindingFragment<LoadingBinding>() {

    /**
     * Holds only non-null views found under the current view hierarchy, keyed by view id.
     */
    var viewCache24: MutableMap<Int, View> = mutableMapOf()

    /**
     * Scoped to the activity, so every fragment of that activity shares one instance; first access
     * must come after attach or requireActivity throws.
     */
    private val viewModel: LoadingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoadingViewModel::class.java)
    }

    abstract val contentKey: String

    open fun shouldShowProgress(): Boolean {
        return false
    }

    /**
     * A cache miss searches the root view; if there is no root view yet, or the id is absent, null
     * is returned and nothing is cached.
     */
    override fun findCachedView(id: Int): View? {
        val cache = viewCache24
        var view = cache[id]
        if (view == null) {
            view = this.view?.findViewById<View>(id) ?: return null
            cache[id] = view
        }
        return view
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingBinding {
        return LoadingBinding.inflate(inflater, container, false).apply {
            contentView.isVisible = shouldShowProgress()
        }
    }

    override fun clearViewCache() {
        viewCache24.clear()
    }

    /**
     * Clearing after super drops views from the destroyed hierarchy so a later view cannot be
     * served stale ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Loading runs on every dispatched resume, not only on first creation.
     */
    override fun onResumeDispatched() {
        super.onResumeDispatched()
        loadContent()
    }

    private fun loadContent() {
        AppLog.appWarning(
            Base64Decryptor.decode(byteArrayOf(), 89),
            Base64Decryptor.decode(byteArrayOf(), 128) + contentKey
        )
        showProgress()
        // The callback may run before loadFragment returns (the direct key path) or later from a
        // coroutine, so progress is shown first.
        viewModel.loadFragment(requireActivity(), contentKey) {
            showResult(it)
        }
    }

    private fun showProgress() {
        binding.progress.isVisible = true
    }

    private fun showResult(result: TaggedValue<Fragment>) {
        val fragment = result.value
        if (fragment != null) {
            hideProgress()
            FragmentNavigator.addFragment(childFragmentManager, fragment, binding.fragmentContainer.id)
        } else {
            hideProgress()
            binding.emptyView.isVisible = true
            // A null name shows an empty message rather than failing.
            binding.messageText.text = result.name ?: ""
        }
    }

    private fun hideProgress() {
        binding.progress.isVisible = false
    }

    companion object {
        val TAG: String = Base64Decryptor.decode(byteArrayOf(), 206)
    }
}
