/*
 * Shows a WebView page in a fragment driven by an activity-scoped WebViewModel. In
 * onActivityCreated it reads route params from PreferenceStore, binds them to this fragment,
 * resolves an AdThreadRunner host through the router, and gives the WebView, referrer and host
 * observer to the view model before loading url. Back presses walk the view model's web history
 * and dismiss the activity once nothing is left. One scroll report is sent when the page scrolls
 * past two thirds of the screen height, and the WebView is destroyed with the view.
 */
package app.router.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.route.util.RouterHelper
import app.router.web.page.binding.AdPlugin
import app.router.web.page.module.ModuleInitializer
import com.qds.h.StringDecoder as TextDecryptor
import app.ui.base2.BaseActivity
import app.ui.base2.BindingFragment
import app.router.ext.getOrPut as getOrCache
import app.taskqueue.coroutines.PreferenceStore
import app.router.navigation.Navigator as PageArguments
import androidx.lifecycle.lifecycleScope
import app.log2.Log2
import com.qds.h.StringDecoder
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean

class WebPageFragment : BindingFragment<AdPlugin>() {

    @JvmField var shouldLoad = false
    private var host: AdThreadRunner? = null
    @JvmField var url = ""
    @JvmField var referrer = ""
    @JvmField var pageTitle = StringDecoder.decode(byteArrayOf(), 156)
    /**
     * Guards the scroll report so it is sent at most once per fragment instance.
     */
    private val scrollReported = AtomicBoolean(false)
    /**
     * Enabled from the start, so it takes back presses while the view model can still go back in
     * the WebView.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.goBack(binding.webView)) {
                // Disabling itself stops this callback from taking later back presses while the
                // activity is being dismissed.
                isEnabled = false
                Log2.fatal(StringDecoder.decode(byteArrayOf(), 82))
                (activity as? BaseActivity)?.let { base ->
                    base.lifecycleScope.launch {
                        base.dismissActivity()
                    }
                }
            }
        }
    }
    /**
     * Obtained from the activity's store, so fragments of the same activity share one
     * WebViewModel; NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebViewModel::class.java)
    }
    private val viewModel: WebViewModel
        get() = viewModelLazy
    fun getListener(): AdThreadRunner? {
        return host
    }
    fun setListener(listener: AdThreadRunner?) {
        host = listener
    }

    private fun bindScrollListener() {
        binding.webView.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(
                view,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
    }

    private fun onRefreshClick(v: View) {
        viewModel.loadInitialUrl(binding.webView)
    }

    private fun onScrollChanged(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The threshold is two thirds of the second screen-size value, in integer math; for 1920
        // it is 1280, so scrollY 1300 triggers and 1200 does not.
        if (!scrollReported.get() && scrollY >= ScreenUtils.getScreenSize(getActivity())[1] * 2 / 3) {
            val moduleInitializer1 =
                RouterHelper.navigate(TextDecryptor.decrypt(byteArrayOf(), 84)) as ModuleInitializer?
            if (moduleInitializer1 != null) {
                moduleInitializer1.reportScroll(url)
            }
            // Set even when no module was found, so the report is never retried.
            scrollReported.set(true)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AdPlugin {
        return AdPlugin.inflate(inflater, parent, false)
    }

    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without stored params the method returns early, leaving the WebView unloaded and without
        // a scroll listener.
        val params = PreferenceStore.getInstance().getOrCache(
            StringDecoder.decode(byteArrayOf(), 50)
        ) as PageArguments.RouteParams?
        if (params == null) return

        // Runs before any field is read, because url, referrer, pageTitle and shouldLoad are used
        // after this call.
        params.bind(this)

        // 初始化路由监听器
        val router = Router.getInstance()
        var adThreadRunner = router.build(TextDecryptor.decrypt(byteArrayOf(), 126))
            .navigation() as? AdThreadRunner
        // A listener set through setListener is kept unless the router returns a runner.
        if (adThreadRunner != null) {
            host = adThreadRunner
        }
        binding.setViewModel(viewModel)
        // 确定最终页面标题
        if (pageTitle.isNullOrEmpty()) {
            pageTitle = TextDecryptor.decrypt(byteArrayOf(), 193)
        }
        // Null when there is no host, and then the view model gets no observer.
        var observer = host?.createObserver(pageTitle)

        // 初始化 WebView 内容
        viewModel.setupWebView(binding.webView, referrer, observer, shouldLoad)
        // Starts observing only after setupWebView has configured the WebView.
        observer?.observe(requireActivity(), requireActivity(), binding.webView)
        viewModel.updateUrl(url)

        binding.refreshButton.setOnClickListener{
            onRefreshClick(it)
        }
        // The url is loaded after the view model has been given it.
        binding.webView.loadUrl(url)

        bindScrollListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception during stop or destroy is swallowed, so onDestroyView still completes.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (ignored: Exception) {
        }
    }
}
