package app.databinding.mapper5

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.scheduling.lifecycle.TaskManager
import app.ui.launch.LiveDataObserver
import com.base.startup.StartupInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Launch wait: the scheduler the ad startup module installs answers a placement with no ad, which ends the launch's ad step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventBridgeTest {

    @Test
    fun theInstalledBridgeEndsTheLaunchStepOfAPlacementWithNoAd() {
        StartupInitializer().onForeground(RuntimeEnvironment.getApplication(), true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ended = MutableLiveData<Boolean>()

        TaskManager.getInstance().observe(activity, "launch_splash", LiveDataObserver(ended))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, ended.value)
    }

    @Test
    fun theLaunchStepEndsOnlyOnceTheScreenIsResumed() {
        StartupInitializer().onForeground(RuntimeEnvironment.getApplication(), true)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val ended = MutableLiveData<Boolean>()

        TaskManager.getInstance().observe(controller.get(), "launch_splash", LiveDataObserver(ended))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ended.value)

        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, ended.value)
    }
}
