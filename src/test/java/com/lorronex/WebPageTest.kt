package com.lorronex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.base.ui.common.core.util.NamedValue
import com.qds.h.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page loads its address with a progress bar, and a failed load shows the retry view. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class WebPageTest {

    private val url = "http://127.0.0.1/news/article?id=1-1"

    // The extra under the name the page reads its address by
    private fun open(): WebViewActivity { val a = RuntimeEnvironment.getApplication(); app.common.util.AppContext.setApplication(a); com.tencent.mmkv.MMKV.initialize(a); return Robolectric.buildActivity(WebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), 40), url)).setup().get() }

    @Test
    fun loadsTheAddressWithProgress() {
        val page = open()
        val web = shadowOf(page.binding.webView)
        assertEquals(url, web.lastLoadedUrl)
        web.webViewClient.onPageStarted(page.binding.webView, url, null)
        page.binding.webView.webChromeClient!!.onProgressChanged(page.binding.webView, 60)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.binding.progressBar.visibility)
        assertEquals(60, page.binding.progressBar.progress)
        web.webViewClient.onPageFinished(page.binding.webView, url)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.binding.progressBar.visibility)
    }

    @Test
    fun aFailedLoadShowsRetryWhichLoadsAgain() {
        val page = open()
        val web = shadowOf(page.binding.webView)
        web.webViewClient.onPageStarted(page.binding.webView, url, null)
        val request = object : WebResourceRequest {
            override fun getUrl(): android.net.Uri = android.net.Uri.parse(this@WebPageTest.url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        web.webViewClient.onReceivedError(page.binding.webView, request, object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
            override fun getDescription() = "refused"
        })
        shadowOf(Looper.getMainLooper()).idle()
        val error = page.binding.errorLayout.errorRoot
        assertEquals(View.VISIBLE, error.visibility)
        page.binding.webView.loadUrl("about:blank")
        error.performClick()
        assertEquals(url, web.lastLoadedUrl)
        web.webViewClient.onPageStarted(page.binding.webView, url, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(error.visibility == View.GONE)
    }

    @Test
    fun aPageLoadedAfterAFailedOneIsNoError() {
        val model = app.router.navigation.WebViewModel()
        val web = WebView(open())
        model.setupWebView(web, null, null, false)
        val client = shadowOf(web).webViewClient
        client.onReceivedError(web, android.webkit.WebViewClient.ERROR_CONNECT, "refused", url)
        client.onPageFinished(web, url)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.loadingState.value is NamedValue.NamedRequiredValue)
        // back to the page before, which loads
        client.onPageFinished(web, "http://127.0.0.1/news")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.loadingState.value is NamedValue.ValueOnly)
    }

    @Test
    fun aFileChooserResultWithoutAFileGivesNone() {
        val model = app.router.navigation.WebViewModel()
        val web = WebView(open())
        model.setupWebView(web, null, null, false)
        var picked: Array<Uri>? = arrayOf(Uri.EMPTY)
        web.webChromeClient!!.onShowFileChooser(web, { picked = it }, null)
        model.onActivityResult(36865, Activity.RESULT_OK, Intent())
        assertNull(picked)
    }
}
