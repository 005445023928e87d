package ads.manager.core

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.binding2.Binding
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ad manager: a placement with no ad answers its caller and every listener the app registered. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    @Test
    fun aPlacementWithNoAdAnswersTheCallerAndTheRegisteredListeners() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val global = mutableListOf<Binding<DownloadRequest>>()
        val listener = BooleanConsumer<Binding<DownloadRequest>> { global += it }
        ConfigManager.getInstance().addListener(listener)
        try {
            val own = mutableListOf<Binding<DownloadRequest>>()
            AdManager.getInstance().bindBanner("feed_banner", FrameLayout(activity), activity) { own += it }

            assertEquals(1, own.size)
            assertEquals("feed_banner", own[0].value.url)
            assertEquals(AdStatus.FAILED, own[0].kind)
            assertEquals(own, global)
            assertFalse(AdManager.getInstance().hasAd("feed_banner"))
        } finally {
            ConfigManager.getInstance().removeListener(listener)
        }
    }

}
