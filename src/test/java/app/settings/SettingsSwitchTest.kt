package app.settings

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.SwitchPreferenceCompat
import com.veldedex.weather.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A settings switch keeps its state across a restart of the page. */
@RunWith(RobolectricTestRunner::class)
class SettingsSwitchTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun open(): SwitchPreferenceCompat {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = CleanSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.preferenceScreen.getPreference(0) as SwitchPreferenceCompat
    }

    @Test
    fun switchStateSurvivesRestart() {
        val first = open()
        assertFalse(first.isChecked)
        first.performClick()
        assertTrue(first.isChecked)

        assertTrue(open().isChecked)

        open().performClick()
        assertFalse(open().isChecked)
    }
}
