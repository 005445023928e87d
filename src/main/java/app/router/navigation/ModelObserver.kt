package app.router.navigation

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** Told by the page's WebView client when a page has finished loading; a routed web page hands it its WebView. */
interface ModelObserver {
    fun onPageFinished(webView: WebView, url: String)

    fun observe(activity: FragmentActivity, owner: LifecycleOwner, webView: WebView)
}
