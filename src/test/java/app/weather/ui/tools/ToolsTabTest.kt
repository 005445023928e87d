package app.weather.ui.tools

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import app.debug.info.DebugInfoFragment
import app.debug.info.FeedbackPromptTask
import androidx.appcompat.app.AppCompatActivity
import com.velraria.WidgetProvider
import com.veldedex.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The tools tab lists its tools (the last shows the app's version and opens the debug info after five taps) and its pin button asks the widget host to pin the weather widget. */
@RunWith(RobolectricTestRunner::class)
class ToolsTabTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun listsToolsAndPinsTheWidget() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = AppWidgetManager.getInstance(app)
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = ToolsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.binding.recyclerView
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        assertEquals(4, list.childCount)
        // the last row is the version row: "v" and the app's version name
        val version = list.getChildAt(3).findViewById<TextView>(R.id.g_h_subtitle_text)!!
        assertEquals("v" + app.packageManager.getPackageInfo(app.packageName, 0).versionName, version.text.toString())
        // tapping it five times opens the debug info dialog
        repeat(FeedbackPromptTask.TAPS) { list.getChildAt(3).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(DebugInfoFragment::class.java.name))

        fragment.binding.pinButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, widgets.getAppWidgetIds(ComponentName(app, WidgetProvider::class.java)).size)
    }
}
