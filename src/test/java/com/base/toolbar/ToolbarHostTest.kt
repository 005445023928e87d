package com.base.toolbar

import android.content.Intent
import app.calendar.fragment.CalendarFragment
import com.qds.h.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The toolbar page hosts the fragment of the route its intent names, under its own toolbar. */
@RunWith(RobolectricTestRunner::class)
class ToolbarHostTest {

    @Test
    fun toolbarPageShowsTheRoutedFragmentAndItsTitle() {
        val app = RuntimeEnvironment.getApplication()
        // the extra HostActivity reads the route from, under the key the app's decoder gives
        val intent = Intent(app, ToolbarActivity::class.java)
            .putExtra(StringDecoder.decodeString(byteArrayOf(), 46), "/calendar/home/fragment")
        val page = Robolectric.buildActivity(ToolbarActivity::class.java, intent).setup().get()

        assertTrue(page.supportFragmentManager.findFragmentById(page.getContainerId()) is CalendarFragment)
        page.title = "万年历"
        assertEquals("万年历", page.findViewById<androidx.appcompat.widget.Toolbar>(com.veldedex.weather.R.id.toolbar_layout)?.title)
    }
}
