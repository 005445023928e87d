/*
 * Drives an in-app WebView for one screen. It applies settings, installs page and chrome clients,
 * and publishes page state through LiveData fields that a screen can observe. Callers should run
 * configureSettings and setupClients before loadUrl, because the installed clients are what update
 * title, loading, progress and error. Link navigation passes through shouldOverrideUrlLoading,
 * which keeps matching links in the WebView and records them in url, and hands other links and all
 * downloads to an external activity through the application context.
 */
package app.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.ad.template.view.AdTemplateSmallView
import app.auth.session.TokenStore
import app.base.CoroutineViewModel
import app.common.util.AppContext
import app.log2.Log2
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import ad.host.view.forGroup
import ads.manager.core.AdManager
import com.qds.h.StringDecoder

class WebViewModel : CoroutineViewModel() {

    /**
     * Last link accepted by shouldOverrideUrlLoading. loadUrl does not update it, so it stays null
     * until such a navigation happens.
     */
    var url: String? = null

    val title = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    /**
     * Set to true on every page start and to false only by a main-frame error. Subresource errors
     * leave it unchanged.
     */
    val error = MutableLiveData<Boolean>()

    fun setTextSize(webView: WebView, size: Int) {
        // Maps a size level to a zoom percentage: 1 gives 120, 2 gives 140, and any other value,
        // such as 0 or 5, gives the default 100.
        webView.settings.textZoom = when (size) {
            1 -> 120
            2 -> 140
            else -> 100
        }
    }

    fun showBanner(activity: FragmentActivity, adContainer: FrameLayout) {
            // The result callback is empty, so the caller is not told whether the ad loaded or
            // failed.
            AdManager.getInstance().loadAdInternal(
                Base64Decryptor.decodeString(
                    byteArrayOf(),
                    99
                ), forGroup(adContainer), activity, AdTemplateSmallView(), 360, 0
            ) { }
    }

    fun configureSettings(webView: WebView) {
        // File access and mixed-content compatibility mode let pages reach file URLs and load some
        // insecure subresources on secure pages. Changing either one alters what pages can load.
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = StringDecoder.decodeString(
                byteArrayOf(),
                241
            )
            domStorageEnabled = true
            blockNetworkImage = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    fun setupClients(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log2.Logger2.debug(
                    TokenStore.instance, StringDecoder.decodeString(
                        byteArrayOf(),
                        120
                    ), Base64Decryptor.decodeString(
                        byteArrayOf(),
                        232
                    )
                )
                // WebViewClient callbacks arrive on the main thread, which LiveData.setValue
                // requires; it throws if called from another thread.
                loading.value = true
                error.value = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log2.Logger2.debug(
                    TokenStore.instance, StringDecoder.decodeString(
                        byteArrayOf(),
                        102
                    ), Base64Decryptor.decodeString(
                        byteArrayOf(),
                        130
                    )
                )
                loading.value = false
                // The title is read only when a page finishes, so titles that script changes later
                // are not published until the next finished page.
                view?.let { title.value = it.title }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Log2.Logger2.debug(
                    TokenStore.instance, StringDecoder.decodeString(
                        byteArrayOf(),
                        206
                    ), StringBuilder(StringDecoder.decodeString(byteArrayOf(), 6)).append(
                        error?.errorCode
                    ).append(' ').append(
                        error?.description
                    ).toString()
                )
                // Failures of subresources, such as a missing image, are only logged. Only
                // main-frame failures change the error flag.
                if (request?.isForMainFrame == true) {
                    this@WebViewModel.error.value = false
                }
            }

            // Only this String overload is overridden. The framework's default request-based
            // overload forwards to it, so newer platform versions reach this code too.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log2.Logger2.debug(
                    TokenStore.instance, StringDecoder.decodeString(
                        byteArrayOf(),
                        54
                    ), StringBuilderHelper.appendDecoded(byteArrayOf(), 116, StringBuilder(), url)
                )
                // A null view or url falls back to the base class, which lets the WebView handle
                // the load as usual.
                return if (view == null || url == null) {
                    super.shouldOverrideUrlLoading(view, url)
                } else {
                    // Only the two accepted prefixes stay in the WebView; anything else is handed to the system
                    if (url.startsWith(
                            Base64Decryptor.decodeString(
                                byteArrayOf(),
                                44
                            )
                        ) || url.startsWith(
                            StringDecoder.decodeString(
                                byteArrayOf(),
                                125
                            )
                        )
                    ) {
                        // Records the accepted link, then returns the base result, false, so the
                        // WebView loads the link itself.
                        this@WebViewModel.url = url
                        super.shouldOverrideUrlLoading(view, url)
                    } else {
                        try {
                            val intent = Intent(
                                StringDecoder.decodeString(
                                    byteArrayOf(),
                                    153
                                ), Uri.parse(url)
                            )
                            // NEW_TASK is needed because the activity is started from the
                            // application context rather than from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppContext.getContext().startActivity(intent)
                        } catch (e: Exception) {
                            // A missing handler or a bad link is only printed. True is still
                            // returned, so the WebView stays on its current page.
                            e.printStackTrace()
                        }
                        true
                    }
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Forwarded unchanged. Nothing resets it when a new page starts.
                progress.value = newProgress
            }
        }

        // One shared listener object serves every WebView set up here.
        webView.setDownloadListener(WebDownloadListener)
    }

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    // Downloads are passed on to an external activity
    object WebDownloadListener : DownloadListener {
        /**
         * Only url is used; s1, s2, s3 and l are ignored, so the whole download goes to whichever
         * activity accepts the intent.
         */
        override fun onDownloadStart(
            url: String?,
            s1: String?,
            s2: String?,
            s3: String?,
            l: Long
        ) {
            try {
                // A null url makes Uri.parse throw, which lands in the catch and is only printed.
                val intent = Intent(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        32
                    ), Uri.parse(url)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(
                    Base64Decryptor.decodeString(
                        byteArrayOf(),
                        251
                    )
                )
                AppContext.getContext().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * JvmField exposes TAG to Java as a plain static field. Its value is decoded once, when
         * the companion is first initialized.
         */
        @JvmField
        val TAG: String = StringDecoder.decodeString(
            byteArrayOf(),
            159
        )
    }
}
