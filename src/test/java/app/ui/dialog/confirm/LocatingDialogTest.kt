package app.ui.dialog.confirm

import android.os.Looper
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
import java.util.concurrent.TimeUnit

/** The locating dialog, shown from its host, answers through its result and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocatingDialogTest {

    @Before
    fun setUp() {
        TestApp.install()
    }

    @Test
    fun withoutADevicePositionTheDialogAnswersFailureAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.a8e)
        LocationRepository.markFirstLoad()
        val results = mutableListOf<Int>()
        LoadingDialogFragment().observeResult(activity.supportFragmentManager, "locating").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(-2), results)
        assertNull(activity.supportFragmentManager.findFragmentByTag("locating"))
    }
}
