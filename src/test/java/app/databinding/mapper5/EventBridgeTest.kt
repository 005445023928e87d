package app.databinding.mapper5

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.ads.listener.EventListener2
import app.network.request.DownloadRequest
import app.scheduling.lifecycle.TaskManager
import com.base.startup.StartupInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** S2 launch wait: the scheduler the startup module installs answers a placement with no ad, so the launch step ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBridgeTest {

    private class Recorder : EventListener2 {
        val calls = mutableListOf<String>()
        override fun onPaused(r: DownloadRequest) { calls += "paused" }
        override fun onResumed(r: DownloadRequest) { calls += "resumed" }
        override fun onStopped(r: DownloadRequest) { calls += "stopped" }
        override fun onDestroyed(r: DownloadRequest) { calls += "destroyed" }
        override fun onError(r: DownloadRequest) { calls += "error" }
        override fun onProgress(r: DownloadRequest) { calls += "progress" }
        override fun onComplete(r: DownloadRequest) { calls += "complete" }
        override fun onCancel(r: DownloadRequest) { calls += "cancel:" + r.url }
        override fun onRetry(r: DownloadRequest) { calls += "retry:" + r.url }
        override fun onTimeout(r: DownloadRequest) { calls += "timeout" }
        override fun onSuccess(r: DownloadRequest) { calls += "success" }
        override fun onFailure(r: DownloadRequest) { calls += "failure" }
        override fun onStarted(r: DownloadRequest) { calls += "started" }
        override fun onPrepared(r: DownloadRequest) { calls += "prepared" }
    }

    @Test
    fun theInstalledBridgeTellsTheLaunchStepThatThePlacementHasNoAd() {
        StartupInitializer().onForeground(RuntimeEnvironment.getApplication(), true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = Recorder()

        TaskManager.getInstance().observe(activity, "launch_splash", listener)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("cancel:launch_splash", "retry:launch_splash"), listener.calls)
    }

    @Test
    fun theOnceAnswerWaitsForTheActivityToResume() {
        StartupInitializer().onForeground(RuntimeEnvironment.getApplication(), true)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val listener = Recorder()

        TaskManager.getInstance().observe(controller.get(), "launch_splash", listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel:launch_splash"), listener.calls)

        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel:launch_splash", "retry:launch_splash"), listener.calls)
    }
}
