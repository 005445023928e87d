package app.foreground.ads

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import ads.manager.core.AdLoader
import ads.manager.core.AdManager
import app.ad.host.callback.ActivityHost
import app.binding2.AbstractPageLoader
import app.binding2.Binding
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import app.state.TaggedValue
import com.qq.e.base.IBase
import com.veltazo.launch.RequestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Hot-start ad: leaving the app asks for the hot-start ad; coming back to an app screen shows it once, or asks again when there is none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: the trackers and the pending ad pages are process-wide
class ForegroundTrackerTest {

    class Screen : FragmentActivity(), IBase

    /** The ad engine's loader as the ad module installs it: [ads] ready ads per placement; records the placements asked for. */
    private class Loader : AdLoader {
        var ads = 0
        val asked = mutableListOf<String>()
        override fun loadAd(request: DownloadRequest, host: ActivityHost, consumer: BooleanConsumer<Binding<DownloadRequest>>) = null
        override fun getAdSource(context: Context, str: String): TaggedValue<AbstractPageLoader> = TaggedValue.create(message = "")
        override fun getAdCount(str: String) = ads
        override fun preload() {}
        override fun show() {}
        override fun pause() {}
        override fun resume() {}
        override fun isAdLoaded(str: String) = ads > 0
        override fun release() {}
        override fun removeAd(str: String) {}
        override fun tryShowAd(request: DownloadRequest, consumer: BooleanConsumer<Binding<DownloadRequest>>): Boolean {
            asked += request.url
            return ads > 0
        }
    }

    @After
    fun dropTheLoader() = AdManager.getInstance().update(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun backgroundAndBack(screen: ActivityController<Screen>) {
        screen.pause().stop()
        idle()
        Thread.sleep(20) // away longer than the tracker's minimum (wall clock)
        screen.restart().resume()
        idle()
    }

    @Test
    fun comingBackToTheAppAsksForTheHotStartAdAndShowsItOnceReady() {
        // the platform installs the manifest's providers; Robolectric, the host here, leaves that to the caller
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.veldedex.weather.androidx-startup")
        // the start registers the tracker once per process: on this test's application when it is the JVM's first
        ForegroundTracker.getInstance().register(RuntimeEnvironment.getApplication())
        val loader = Loader()
        AdManager.getInstance().update(loader)
        val screen = Robolectric.buildActivity(Screen::class.java).setup()
        idle()

        backgroundAndBack(screen)
        assertNull(shadowOf(screen.get()).nextStartedActivity)
        assertTrue(loader.asked.size >= 2 && loader.asked.all { it == "" })

        loader.ads = 1
        backgroundAndBack(screen)
        assertEquals(RequestActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component?.className)
        backgroundAndBack(screen)
        assertNull(shadowOf(screen.get()).nextStartedActivity)
    }
}
