/*
 * Tracks whether the current navigation failed and limits which URLs the WebView may navigate to.
 * Both error callbacks set hasError to 1, and the newer one does so only for main-frame failures.
 * The request-based shouldOverrideUrlLoading resets the flag to 0 before deferring to the default.
 * The string-based overload cancels navigation unless the URL starts with one of two decoded
 * prefixes.
 */
package app.web.browser.ui

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.strings.codec.base64.Base64Decryptor

import com.qds.h.StringDecoder

class PageWebViewClient : WebViewClient() {

    // 1 after a load error, reset to 0 when a new navigation starts
    @JvmField
    var hasError = 0

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (null == view || null == url) {
            return
        }
        if (hasError != 0) {
        } else {
        }
    }


    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        hasError = 0
        // The framework default forwards the request's URL to the string overload below, so the
        // prefix check still decides whether navigation goes ahead.
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Main-frame errors are passed on to the superclass's legacy callback
        if (request.isForMainFrame) {
            // This super call reaches WebViewClient's own legacy method, not the override above,
            // so hasError has to be set here as well.
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            hasError = 1
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL is not overridden, and the WebView handles it itself.
        if (null == url) {
            return false
        }
        // Blocks loading of URLs that start with neither of the two prefixes
        return if (!url.startsWith(StringDecoder.decode(byteArrayOf(), 158)) &&
            !url.startsWith(Base64Decryptor.decode(byteArrayOf(), 64))
        ) {
            // Returning true tells the WebView that the app handled the URL, so the WebView does
            // not navigate.
            true
        } else {
            false
        }
    }
}
