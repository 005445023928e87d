package app.ui.dialog.confirm

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.data.cache.LocationRepository
import app.ui.base2.TestApp
import com.veldedex.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The confirm-location dialog, shown the way the weather page shows it, locates, then offers its buttons; cancel closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmLocationDialogTest {

    @Before
    fun setUp() {
        TestApp.install()
    }

    @Test
    fun locatesThenOffersItsButtonsAndCancelCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.a8e)
        LocationRepository.markFirstLoad()
        val dialog = ConfirmDialogFragment()
        dialog.show(activity.supportFragmentManager, "confirm")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireDialog().window!!.decorView
        val confirm = root.findViewById<View>(R.id.dialog_confirm_location_confirm)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (confirm.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.GONE, root.findViewById<View>(R.id.dialog_confirm_location_loading)!!.visibility)
        assertEquals(View.VISIBLE, confirm.visibility)

        root.findViewById<View>(R.id.dialog_confirm_location_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
    }
}
