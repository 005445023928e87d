package com.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.client.widget.WidgetProvider
import com.lorronex.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The search box opens a web address in the app's web page, or saves the text to the news widget. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class SearchBoxTest {

    private fun open(): SearchActivity { val a = org.robolectric.RuntimeEnvironment.getApplication(); app.common.util.AppContext.setApplication(a); com.tencent.mmkv.MMKV.initialize(a); return Robolectric.buildActivity(SearchActivity::class.java).setup().get() }

    @Test
    fun aWebAddressOpensTheWebPage() {
        val activity = open()
        activity.binding.searchInput.setText("http://127.0.0.1/news/article?id=1-1")
        activity.binding.submitButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyOrPlainTextStaysWithAMessage() {
        val activity = open()
        val input = activity.binding.searchInput
        input.setText("")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        input.setText("weather tomorrow")
        activity.binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun saveKeepsTheTextForTheWidget() {
        val activity = open()
        activity.binding.searchInput.setText("http://127.0.0.1/news/article?id=2-3")
        activity.binding.saveButton.performClick()
        assertEquals("http://127.0.0.1/news/article?id=2-3", WidgetProvider.getState().headline)
        assertTrue(activity.isFinishing)
    }
}
