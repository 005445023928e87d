/*
 * Sets up a full-page WebView screen once a single entry has been taken from the shared
 * BackgroundHandler cache. initViews first makes sure the handler singleton exists. It reads the
 * entry under the read lock and then removes it under the write lock, so a second setup finds
 * nothing. If no CacheEntry was found, the hosting activity is finished. Otherwise the WebView is
 * configured and given PageWebViewClient and BrowserChromeClient before a load is requested.
 */
package app.web.browser.ui

import android.webkit.WebSettings

import androidx.lifecycle.ViewModelProvider

import app.store.thread.BackgroundHandler
import app.databinding.layout.base.BaseFragment
import app.databinding.layout.impl.WebBinding
import app.viewmodel.BaseViewModel
import app.strings.codec.base64.Base64Decryptor

import com.veldedex.weather.R

class BrowserFragment : BaseFragment<WebBinding, BaseViewModel>(R.layout.jbb) {
    companion object {
        init {
            Base64Decryptor.decode(byteArrayOf(), 218)
        }
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, BrowserViewModel.ViewModelFactory())[BrowserViewModel::class.java]
    }

    override fun initViews() {
        if (BackgroundHandler.instance == null) {
            BackgroundHandler.instance = BackgroundHandler()
        }
        val handler = BackgroundHandler.instance!!
        val key = Base64Decryptor.decode(byteArrayOf(), 252)
        // The lookup holds only the read lock, and the write lock is taken later only when there
        // is something to remove.
        handler.lock.readLock().lock()
        val cache: Any? = try {
            handler.cache[key]
        } finally {
            handler.lock.readLock().unlock()
        }
        // A found entry is taken out of the store
        if (cache != null) {
            handler.lock.writeLock().lock()
            try {
                handler.cache.remove(key)
            } finally {
                handler.lock.writeLock().unlock()
            }
        }
        // A non-null value of another type is still removed from the cache but is treated as
        // missing, so the activity finishes.
        val entry = cache as? CacheEntry
        if (null == entry) {
            requireActivity().finish()
            return
        }

        url = null
        val viewModel = viewModel as BrowserViewModel
        val binding = binding as WebBinding
        val webView = binding.webView
        val settings = webView.settings
        webView.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Pages are fetched without using the cache, and insecure subresources are allowed on
        // secure pages.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.webViewClient = PageWebViewClient()
        webView.webChromeClient = BrowserChromeClient()
        (this.binding as WebBinding).webView.loadUrl(url.orEmpty())
    }

    @JvmField
    var url: String? = ""
}
