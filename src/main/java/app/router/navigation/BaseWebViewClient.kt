/*
 * Tracks whether the current page load hit a main-frame error and reports it when the page
 * finishes. Either onReceivedError overload sets isError, both shouldOverrideUrlLoading overloads
 * clear it when a navigation starts, and onPageFinished hands the flag to onPageLoaded, resets it,
 * then notifies the listener. Subclasses override onPageLoaded to react to success or failure.
 */
package app.router.navigation

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient constructor(var listener: ModelObserver?) :
    WebViewClient() {

    /**
     * Set by errors; cleared on URL overrides and after each finished page.
     */
    var isError: Boolean = false


    open fun onPageLoaded(webView: WebView?, url: String?, isError: Boolean) {}

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        // Returning early here skips the reset, so the flag carries over to the next finish.
        if (webView == null || url == null) return
        onPageLoaded(webView, url, isError)
        // Reset after onPageLoaded has read it, so the next load starts clean.
        isError = false

        listener?.onPageFinished(webView, url)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        isError = true
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only main-frame failures count; a failed image or script leaves the flag untouched.
        if (request.isForMainFrame) {
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            isError = true
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        isError = false
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        isError = false
        // Returning true cancels the load when the view or URL is missing.
        if (view == null) return true
        if (url == null) return true
        return super.shouldOverrideUrlLoading(view, url)
    }
}
