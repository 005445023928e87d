package app.ui.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ads.manager.core.ConfigManager
import app.binding2.Binding
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.network.request.Entry
import app.network.request.EntryList
import app.state.BooleanConsumer
import app.state.TaggedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Ad fragment: shown over its host as the route page shows it, it answers its caller once the config decides. */
@RunWith(RobolectricTestRunner::class)
class AdFragmentTest {

    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val answers = mutableListOf<Int>()

    private fun show(): AdFragment {
        val fragment = AdFragment.factory()
        fragment.show(host.supportFragmentManager).subscribe { answers += it }
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun withTheConfigSetItRequestsItsPlacementAndClosesWithMinusThreeWhenTheRequestTimesOut() {
        ConfigManager.getInstance().storeLiveData.value = TaggedValue.of(EntryList(listOf(Entry("", "native", "card"))))
        val seen = mutableListOf<Binding<DownloadRequest>>()
        val listener = BooleanConsumer<Binding<DownloadRequest>> { seen += it }
        ConfigManager.getInstance().addListener(listener)
        try {
            val fragment = show()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

            // Its placement id is hidden (reads ""), and an empty key has no placement: the request waits, placeholder shown.
            assertEquals(listOf(AdStatus.PENDING), seen.map { it.kind })
            assertEquals(emptyList<Int>(), answers)
            assertSame(fragment.binding.root, fragment.binding.adImage.parent)

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(AdStatus.CLOSED, seen[1].kind)
            assertEquals(-3, answers.first())
            assertTrue(!fragment.isAdded)
        } finally {
            ConfigManager.getInstance().removeListener(listener)
        }
    }

    @Test
    fun aSecondShowWhileTheFirstIsOpenAnswersZeroAndCompletes() {
        ConfigManager.getInstance().storeLiveData.value = TaggedValue.of(EntryList(listOf(Entry("", "native", "card"))))
        show()
        AdFragment.factory().show(host.supportFragmentManager).test().assertValues(0).assertComplete()
    }

    @Test
    fun aFailedConfigAnswersMinusThreeAndRemovesTheFragment() {
        ConfigManager.getInstance().storeLiveData.value = TaggedValue.create(message = "offline")
        val fragment = show()
        assertEquals(listOf(-3), answers)
        assertTrue(!fragment.isAdded)
    }
}
