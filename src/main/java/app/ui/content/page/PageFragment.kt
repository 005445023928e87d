/*
 * Shows a spinner while its ViewModel prepares a channel and the ViewUtils initialisation
 * completes, then shows the page built for the given page type. The type and URL are read from the
 * fragment arguments. Each true value from ViewUtils.initLiveData hides the spinner and shows a
 * new child from viewModel.createFragment(pageType). A false value starts ViewUtils.init with the
 * ViewModel's selectedChannel.
 */
package app.ui.content.page

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.strings.codec.base64.Base64Decryptor
import app.ui.base.binding.BindingFragment
import app.ui.content.page.NewsTabFragment as PageViewModel
import app.common.util.FragmentNavigator
import app.ui.content.home.databinding.WeatherDetailBinding
import app.lifecycle.dispatch.DpSdkInitializer as ViewUtils
import com.veldedex.weather.R
import com.qds.h.StringDecoder

/**
 * 页面详情 Fragment
 * 支持按页面类型显示不同的 Fragment
 */
class PageFragment : BindingFragment<WeatherDetailBinding, PageViewModel>() {

    companion object {

        val ARG_KEY_TYPE = Base64Decryptor.decodeString(byteArrayOf(), 165)
        private val ARG_KEY_URL = Base64Decryptor.decodeString(byteArrayOf(), 250)
        private val ARG_KEY_CITY = Base64Decryptor.decodeString(byteArrayOf(), 235)

        // 工厂方法，传递页面并显示
        fun newInstance(pageType: Int, pageUrl: String): PageFragment {
            val args = Bundle()
            args.putInt(StringDecoder.decodeString(byteArrayOf(), 56), pageType)
            args.putString(Base64Decryptor.decodeString(byteArrayOf(), 24), pageUrl)

            val fragment = PageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // 页面类型
    private var pageType = 0

    // 页面Url或其他参数
    private var pageUrl = ""

    override fun createViewModel(): PageViewModel {
        // Scoped to this fragment, not to the activity, so each PageFragment has its own channel
        // state.
        return ViewModelProvider(this)[PageViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.ior
    }

    override fun initViews() {
        // 获取页面类型和参数
        pageType = arguments?.getInt(StringDecoder.decodeString(byteArrayOf(), 89), pageType) ?: pageType
        pageUrl = arguments?.getString(StringDecoder.decodeString(byteArrayOf(), 183), "") ?: ""

        // 加载菊花
        binding.progressBar.visibility = View.VISIBLE

        // Asks the ViewModel to prepare a channel; whether anything loads depends on the
        // ViewModel's own check.
        viewModel.loadChannelIfNeeded()
    }

    override fun loadData() {
        // A false value triggers initialisation with the current selectedChannel. A later true
        // value then shows the page.
        ViewUtils.initLiveData.observe(viewLifecycleOwner) { flag ->
            if (flag) loadFragment()
            else ViewUtils.init(requireContext(), viewModel.selectedChannel)
        }
    }

    override fun bindListeners() {

    }

    /** 加载各类型页面*/
    private fun loadFragment() {
        // 隐藏加载菊花
        binding.progressBar.visibility = View.GONE

        // 通过 ViewModel 创建 Fragment 实例
        val fragment = viewModel.createFragment(pageType)

        // 使用 FragmentNavigator 显示 Fragment
        FragmentNavigator.showFragment(childFragmentManager, fragment, R.id.koy)
    }

}
