/*
 * Keeps the state of one WebView screen as LiveData (the loading state, the load progress and the
 * URL to load), each value wrapped in a NamedValue. setupWebView sets up the WebView and installs
 * one of two page clients, chosen by isAdblockOn, plus a chrome client that posts progress and
 * runs the given script once a page reaches 100. For file uploads, the chrome client keeps the
 * page's callback and starts a chooser. The host activity must pass its result to
 * onActivityResult, which hands the picked Uri, or null, back to the page and then drops the
 * callback. allowedSchemes is read by LoadStateClient to decide which links the WebView loads
 * itself.
 */
package app.router.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qds.h.StringDecoder

import io.reactivex.rxjava3.functions.Consumer

import java.util.Locale

import app.ui.base2.AppProvider
import app.router.ext.ToastUtil
import app.base.ui.common.core.util.NamedValue
import app.log2.Log2
import app.route.util.link.AdDislikeListener
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor

class WebViewModel : ViewModel() {

    /**
     * Starts as a ValueOnly true; LoadStateClient posts true after every page load and adds a name
     * only when the load ended in error.
     */
    val loadingState = MutableLiveData<NamedValue<Boolean>>(NamedValue.ValueOnly(true))
    /**
     * Mid-load values are posted as NullableValue and the final value as ValueOnly(100), so
     * observers can tell completion apart by the wrapper type.
     */
    val progress =
        MutableLiveData<NamedValue<Int>>(NamedValue.NamedRequiredValue(StringDecoder.decode(byteArrayOf(), 167)))
    /**
     * loadInitialUrl reads this value; updateUrl replaces it through postValue, so the new value
     * shows up later on the main thread.
     */
    val url = MutableLiveData<NamedValue<String>>(NamedValue.NamedRequiredValue(StringDecoder.decode(
        byteArrayOf(), 205)))

    /**
     * Set in onShowFileChooser and cleared in onActivityResult, so at most one upload request is
     * pending at a time.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Passed to startActivityForResult and compared again in onActivityResult to accept only the
     * chooser's result.
     */
    private val fileChooserRequestCode = 36865

    // Schemes that the plain client lets the WebView load itself
    val allowedSchemes = mutableListOf<String>()

    fun loadInitialUrl(webView: WebView)
    {
        // The error flag is reset only on API 26 and up, and only when the installed client is a
        // BaseWebViewClient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) (webView.webViewClient as? BaseWebViewClient)?.let { it.isError = false }
        // If url holds no value, the method returns without loading anything.
        webView.loadUrl(url.value?.value ?: return)
    }

    fun updateUrl(url: String) = this.url.postValue(NamedValue.ValueOnly(value = url))

    fun setupWebView(webView: WebView, javascript: String?, modelObserver: ModelObserver?, isAdblockOn: Boolean) {

        val webSettings = webView.settings
        webView.settings.blockNetworkImage = false

        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.apply { mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE }

        // FilteringWebViewClient checks every link against AdDislikeListener, while
        // LoadStateClient checks only the scheme against allowedSchemes.
        webView.webViewClient = if (isAdblockOn) FilteringWebViewClient(modelObserver) else LoadStateClient(modelObserver)

        webView.setDownloadListener(DownloadHandler())

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The script passed to setupWebView is injected every time a page reports full
                // progress.
                if (newProgress == 100) {
                    progress.postValue(NamedValue.ValueOnly(100))
                    injectJavascript(javascript, webView)
                } else
                    progress.postValue(NamedValue.NullableValue(newProgress))
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(webView: WebView?, filePath: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // Returning true below tells the WebView this callback will be answered later,
                // from onActivityResult.
                filePathCallback = filePath

                // The non-null assertions throw if the view, its context or an enclosing activity
                // is missing.
                val activity: AppCompatActivity = ToastUtil.findActivity(webView!!.context!!)!!
                openFileChooser(activity)

                return true
            }
        }
    }

    inner class LoadStateClient(modelObserver: ModelObserver?) : BaseWebViewClient(modelObserver) {
        override fun onPageLoaded(webView: WebView?, url: String?, isError: Boolean) {
            super.onPageLoaded(webView, url, isError)

            if (!isError)
                loadingState.postValue(NamedValue.ValueOnly(value = true))
            else
                loadingState.postValue(NamedValue.NamedRequiredValue(Base64Decryptor.decode(byteArrayOf(), 55), value = true))
        }

        /**
         * A return of true stops the WebView from loading the link, and false lets it load. A null
         * view or URL is blocked.
         */
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {

            if (webView == null) return true
            if (url == null) return true

            // Only URLs with an allowed scheme are loaded by the WebView
            val scheme = Uri.parse(url).scheme
            if (scheme != null) {
                val lowerScheme = scheme.lowercase(Locale.getDefault())
                return !allowedSchemes.contains(lowerScheme)
            }
            return false
        }
    }

    inner class FilteringWebViewClient(modelObserver: ModelObserver?) : BaseWebViewClient(modelObserver) {

        inner class UriAllowance : Consumer<Uri> {
            var isAllowed = false
            override fun accept(uri: Uri) {
                isAllowed = adDislikeListener.matchesScheme(uri)
            }

            fun reset() {
                isAllowed = false
            }
        }

        /**
         * Created before adDislikeListener because the listener is built with it.
         */
        private val interceptor = UriAllowance()
        private val adDislikeListener: AdDislikeListener = AdDislikeListener(interceptor)

        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {

            if (webView == null) return true
            if (url == null) return true

            // Clearing the flag keeps the last URL's verdict from carrying over, so only what
            // accept records during this openUrl call counts.
            interceptor.reset()

            // Pass the URL on only when the filter accepts it
            val detectAd = adDislikeListener.openUrl(url)
            // The link is blocked when openUrl returns 0 or when the URI was not marked allowed.
            // Otherwise the base client decides.
            if (detectAd == 0 || !interceptor.isAllowed) return true

            return super.shouldOverrideUrlLoading(webView, url)
        }

    }

    private fun injectJavascript(url: String?, webView: WebView) {
        if (!url.isNullOrEmpty()) {
            // The argument is the script text. If it lacks the decoded prefix, that text is put in
            // front of it through StringBuilderHelper.
            val javascript = if (!url.startsWith(StringDecoder.decode(byteArrayOf(), 231))) StringBuilderHelper.appendDecoded(byteArrayOf(), 67, StringBuilder(), url) else url
            webView.evaluateJavascript(javascript) {
                // javascript executed
                Log2.fatal("${StringDecoder.decode(byteArrayOf(), 22)}${this.url}")
            }
        }
    }

    /**
     * On RESULT_OK with the matching request code, the page gets a one-element array, or null when
     * no data came back. On RESULT_CANCELED it gets null. Any other result returns early and keeps
     * the callback.
     */
    fun onActivityResult(resultCode: Int, resultConstant: Int, data: Intent?) {
        when (resultConstant) {
            Activity.RESULT_OK -> {
                if (resultCode != fileChooserRequestCode)
                    return
                if (filePathCallback != null) {
                    val uri: Uri? = if (data != null && resultConstant == Activity.RESULT_OK) data.data else null
                    filePathCallback!!.onReceiveValue(uri?.let { arrayOf(it) })
                }
            }
            Activity.RESULT_CANCELED -> {
                if (filePathCallback != null)
                    filePathCallback!!.onReceiveValue(null)
            }
            else -> return
        }
        // Dropping the callback keeps a later result from answering the same request again.
        filePathCallback = null
    }

    fun openFileChooser(activity: Activity): Boolean {

        // File types
        val fileType: String = Base64Decryptor.decode(byteArrayOf(), 223)

        // Compose file chooser Intent
        val i = Intent(Base64Decryptor.decode(byteArrayOf(), 83))
        i.addCategory(StringDecoder.decode(byteArrayOf(), 32))
        i.type = fileType


        // Launch the chooser
        return try {
            activity.startActivityForResult(Intent.createChooser(i, Base64Decryptor.decode(byteArrayOf(), 165)), fileChooserRequestCode)
            true
        } catch (ex: Exception) {
            val toast = Toast.makeText(AppProvider.instance.application, Base64Decryptor.decode(byteArrayOf(), 162), Toast.LENGTH_SHORT)
            toast.show()
            false
        }
    }

    /**
     * Returns true only when the WebView had history to go back to, so the caller can treat the
     * back press as handled.
     */
    fun goBack(webView: WebView?): Boolean {
        if (webView?.canGoBack() == true) {
            webView.goBack()
            return true
        }
        return false
    }

}
