/*
 * Hosts an in-app web page. The companion launcher packs a URL, title and mode into an Intent and
 * keeps an optional callback. initData reads these values and hands the WebView to WebViewModel
 * for settings, clients, loading and a banner. initListener binds the model's title, loading,
 * progress and error LiveData to views, and reapplies the text scale level whenever the reader
 * config's page data changes. Pause and resume are forwarded to the WebView, and onDestroy
 * detaches and destroys it before firing the stored callback with true.
 */
package com.lorronex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.prefs.textscale.TextScaleStore as FontScaleManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth.model.AuthRequest
import app.navigation2.ReaderConfig
import app.auth.session.TokenStore as ConflictResolver
import app.ui.base.binding.BindingActivity
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.common.util.StatusBarHelper
import app.main.feature.ui.databinding.AdPlugin
import app.webview.WebViewModel
import app.widget.pin2.PinWidgetHelper
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import com.client.widget.WidgetProvider

/**
 * 内置浏览器页面
 * 使用 MVVM 架构
 */
class WebViewActivity : BindingActivity<AdPlugin, WebViewModel>() {

    /**
     * Filled from the launch Intent in initData; if it is empty, the activity finishes before
     * anything loads.
     */
    private var pageUrl: String = ""
    private var title: String = ""
    /**
     * Holds one of the MODE_ constants and falls back to MODE_NONE when the extra is absent.
     */
    private var mode: Int = MODE_NONE

    companion object {
        @JvmField
        val TITLE_KEY = StringDecoder.decode(byteArrayOf(), 158)
        @JvmField
        val URL_KEY = Base64Decryptor.decrypt(byteArrayOf(), 138)
        @JvmField
        val MODE_KEY = StringDecoder.decode(byteArrayOf(), 235);
        @JvmField
        val FLAG_KEY = Base64Decryptor.decrypt(byteArrayOf(), 144);
        const val MODE_NONE = 0;
        const val MODE_LOAD = 1;
        const val MODE_RELOAD = 2;
        /**
         * Kept in the companion, so only one callback exists across all instances. A second launch
         * before the first page is destroyed replaces the earlier callback, and whichever instance
         * is destroyed first fires it.
         */
        private var finishCallback: BooleanConsumer<Boolean>? = null

        /**
         * 启动内置浏览器页面
         */
        fun startActivity(context: Context, url: String, title: String, mode: Int, callback: BooleanConsumer<Boolean>? = null) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                // A non-Activity context, such as an application or service, has no task to join,
                // so starting an activity from it needs NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(StringDecoder.decode(byteArrayOf(), 214), url);
                putExtra(Base64Decryptor.decrypt(byteArrayOf(), 105), title);
                putExtra(StringDecoder.decode(byteArrayOf(), 139), mode);
            }
            // Stored before the launch so it is already in place when the new instance is later
            // destroyed.
            finishCallback = callback
            context.startActivity(intent)
        }
    }

    /** 布局资源 ID */
    override fun getLayoutId(): Int = R.layout.l53

    override fun createViewModel(): WebViewModel {
        return ViewModelProvider(this).get(WebViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 初始化参数
        pageUrl = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 40)) ?: ""
        title = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 191)) ?: ""
        // The null-safe chain lets a missing Intent fall back to MODE_NONE instead of failing.
        mode = intent?.getIntExtra(Base64Decryptor.decrypt(byteArrayOf(), 139), MODE_NONE) ?: MODE_NONE

        ConflictResolver.instance.debug(StringDecoder.decode(byteArrayOf(), 123),
            Base64Decryptor.decrypt(byteArrayOf(), 207) + title + Base64Decryptor.decrypt(byteArrayOf(), 237) + pageUrl + Base64Decryptor.decrypt(byteArrayOf(), 220) + mode)

        if (pageUrl.isNullOrEmpty()) {
            ConflictResolver.instance.warn(StringDecoder.decode(byteArrayOf(), 54), Base64Decryptor.decrypt(byteArrayOf(), 211))
            finish()
            return
        }

        // 设置标题
        binding.titleView.text = title

        // Only reload mode clears the widget text and refreshes the pinned widget, and it does so
        // before the page starts loading.
        if (mode == MODE_RELOAD) {
            WidgetProvider.setText("")
            PinWidgetHelper.update()
        }

        // Settings and clients are applied before loadUrl so the first request already uses them.
        viewModel.configureSettings(binding.webView);
        viewModel.setupClients(binding.webView);
        viewModel.loadUrl(binding.webView, pageUrl);
        viewModel.showBanner(this, binding.adContainer)
    }

    override fun initView() {
        StatusBarHelper.setTransparentStatusBar(window)
        // 内容延伸到状态栏下方，状态栏使用深色图标
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // 错误页面默认隐藏
        binding.errorLayout.errorRoot.visibility = View.GONE

        // 返回按钮
        binding.backButton.setOnClickListener {
            goBackOrFinish()
        }

        // 关闭按钮
        binding.closeButton.setOnClickListener {
            finish()
        }

        // 重试按钮
        binding.errorLayout.errorRoot.setOnClickListener {
            // Retries the model's current url and uses the launch URL when that is null.
            viewModel.loadUrl(binding.webView, viewModel.url ?: pageUrl)
        }
    }

    override fun initListener() {
        // 同步字体等级到 WebView
        ReaderConfig.instance().pageLiveData.observe(this, object : Observer<TaggedValue<AuthRequest>> {
            override fun onChanged(value: TaggedValue<AuthRequest>?) {
                // The observed value itself is not used; any change simply re-reads the current
                // level index and pushes it to the WebView.
                val fontLevel = FontScaleManager.getInstance().getLevelIndex();
                viewModel.setTextSize(binding.webView, fontLevel)
            }
        })
        // 观察标题
        viewModel.title.observe(this, Observer { titleText ->
            titleText?.let {
                binding.titleView.text = it
            }
        })

        // 观察加载状态
        viewModel.loading.observe(this, Observer { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        })

        // 观察进度
        viewModel.progress.observe(this, Observer { progress ->
            binding.progressBar.progress = progress
        })

        // 观察错误状态
        viewModel.error.observe(this, Observer { hasError ->
            if (hasError) {
                binding.errorLayout.errorRoot.visibility = View.GONE;
            } else {
                binding.errorLayout.errorRoot.visibility = View.VISIBLE;
            }
        })
    }

    /**
     * The WebView is removed from its parent before destroy so it is no longer attached to the
     * view tree when destroyed.
     */
    override fun onDestroy() {
        // 移除并销毁 WebView
        binding.webView.apply {
            // 从父布局中移除 WebView
            val parent = this.parent
            if (parent is ViewGroup) {
                parent.removeView(binding.webView)
            }
            // 销毁 WebView
            destroy()
        }

        super.onDestroy()
        // Runs after super.onDestroy. Clearing the callback afterwards makes it fire once and
        // drops the static reference to it.
        finishCallback?.accept(true)
        finishCallback = null;
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    /**
     * 返回上一页或关闭页面
     */
    private fun goBackOrFinish() {
        // For example, after following two links, two back presses step through history and a
        // third press finishes the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
}
