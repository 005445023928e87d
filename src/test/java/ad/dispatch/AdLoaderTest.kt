package ad.dispatch

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ad.host.view.GroupHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Loader builder: a screen's listeners hear how the placement's load ended (the real loader fails a placement the config lacks). */
@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    @Test
    fun listenersHearThatAPlacementTheConfigLacksFailed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        AdLoader.Builder(activity)
            .onAdError { heard += "error:" + it.url }
            .onceOnAdError { heard += "once-error:" + it.url }
            .onAdShown { heard += "shown" }
            .loadWithCallback("home_banner", GroupHost(FrameLayout(activity)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("error:home_banner", "once-error:home_banner"), heard)
    }

    @Test
    fun aOnceListenerHearsOnlyTheFirstOfTwoFailures() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val builder = AdLoader.Builder(activity).onceOnAdError { heard += "once-error" }
        repeat(2) {
            builder.loadWithCallback("home_banner", GroupHost(FrameLayout(activity)))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("once-error"), heard)
    }

}
