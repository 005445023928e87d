package app.router.navigation

import android.webkit.WebView

/** Told by the page's WebView client when a page has finished loading. */
interface ModelObserver {
    fun onPageFinished(webView: WebView, url: String)
}
