/*
 * Shows a loading spinner, then swaps in a child page chosen from the result held in the shared
 * ContentRepository page LiveData. The page type and URL come from the fragment arguments in
 * initViews. Each emission reaches handleResult, which picks PageFragment, FeedListFragment or
 * ForecastPagerFragment. The chosen child goes into the R.id.koy container through
 * FragmentNavigator. The currentFragment field holds the child being shown, so it can be removed
 * before a replacement is added and again when the view is destroyed.
 */
package app.network.task

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.strings.codec.base64.Base64Decryptor
import app.ui.base.binding.BindingFragment
import app.navigation2.ReaderConfig as ContentRepository
import app.viewmodel.ContentViewModel
import app.auth.model.AuthRequest
import app.log2.Log2
import app.common.util.FragmentNavigator
import app.state.TaggedValue
import app.ui.content.page.PageFragment
import app.feed.ui.FeedListFragment
import app.items.viewmodel.ForecastPagerFragment
import app.ui.content.home.databinding.AppContext
import com.veldedex.weather.R
import com.qds.h.StringDecoder

/**
 * 内容 Fragment
 * 根据加载结果动态显示对应的子页面
 */
class ContentFragment : BindingFragment<AppContext, ContentViewModel>() {

    /**
     * Holds the only reference to the displayed child. It stays null until the first usable result
     * arrives and is reset by removeCurrentFragment.
     */
    private var currentFragment: Fragment? = null

    // 页面类型
    private var pageType = 0
    // 页面Url或其他参数
    private var pageUrl = ""

    companion object {
        val KEY_TYPE = StringDecoder.decodeString(byteArrayOf(), 117)
        private val KEY_URL = Base64Decryptor.decodeString(byteArrayOf(), 233)
        private val KEY_OTHER = Base64Decryptor.decodeString(byteArrayOf(), 223)

        // 传入类型和 url
        fun newInstance(keyType: Int, url: String): ContentFragment {
            val args = Bundle()
            args.putInt(StringDecoder.decodeString(byteArrayOf(), 82), keyType)
            args.putString(Base64Decryptor.decodeString(byteArrayOf(), 8), url)

            val fragment = ContentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ghl
    }

    override fun createViewModel(): ContentViewModel {
        // Scoped to the activity, so any fragment of the same activity gets the same
        // ContentViewModel instance.
        return ViewModelProvider(requireActivity())[ContentViewModel::class.java]
    }

    override fun initViews() {
        // 获取页面类型和参数
        pageType = arguments?.getInt(StringDecoder.decodeString(byteArrayOf(), 141), 0) ?: 0
        // The Elvis fallback keeps pageUrl non-null when there are no arguments at all.
        pageUrl = arguments?.getString(StringDecoder.decodeString(byteArrayOf(), 195), "") ?: ""
    }

    override fun loadData() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed. Each
        // new emission rebuilds the child page.
        ContentRepository.getInstance().pageLiveData.observe(viewLifecycleOwner) { flag ->
            handleResult(flag)
        }
    }

    /**
     * 处理页面显示结果
     * 加载成功时按返回的类型和页面类型创建对应的 Fragment
     */
    private fun handleResult(flag: TaggedValue<AuthRequest>) {
        var fragment: Fragment? = null

        // A child is built only when isDefaultId() is true. Any other result leaves fragment null
        // and falls through to the spinner branch.
        if (flag.isDefaultId()) {
            val value = flag.value
            if (value == null) {
                Log2.logError(
                    StringDecoder.decodeString(byteArrayOf(), 143),
                    StringDecoder.decodeString(byteArrayOf(), 185)
                )
            } else if (value.state == Base64Decryptor.decodeString(byteArrayOf(), 2)) {
                fragment = PageFragment.newInstance(pageType, pageUrl)
            } else {
                // Example: with a non-matching state, pageType 1 gives FeedListFragment(pageUrl,
                // null), while pageType 3 gives ForecastPagerFragment(3, pageUrl).
                fragment = if (pageType == 1) FeedListFragment.newInstance(pageUrl, null) else ForecastPagerFragment.newInstance(pageType, pageUrl)
            }
        }
        fragment?.let {
            // The old child is removed before the new one is recorded, so only one child tracked
            // here is shown at a time.
            removeCurrentFragment()
            currentFragment = it

            binding.progressBar.visibility = View.GONE
            FragmentNavigator.showFragment(childFragmentManager, it, R.id.koy)
        } ?: run {
            // No child was built, so the spinner is shown again and any previous child is left in
            // place.
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    private fun removeCurrentFragment() {
        currentFragment?.let {
            // 使用 Navigator 移除当前 Fragment
            FragmentNavigator.removeFragment(childFragmentManager, it)
        }
        currentFragment = null
    }

    override fun bindListeners() {
        // 初始进入页面显示加载菊花
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView() so the child is detached when the view goes away, and
        // currentFragment does not outlive the view.
        removeCurrentFragment()
    }
}
