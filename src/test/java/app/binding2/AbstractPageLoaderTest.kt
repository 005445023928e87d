package app.binding2

import android.app.Application
import android.view.View
import app.network.request.AdStatus
import app.network.request.Entry
import app.state.BooleanConsumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A page loader hands each load status to the page's subscriber. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbstractPageLoaderTest {

    @Test
    fun theFinishedStatusReachesTheSubscriberAndHidesThePage() {
        val app = RuntimeEnvironment.getApplication()
        val loader = object : AbstractPageLoader(app) { override fun load() = Unit }
        loader.bind(Entry("feed-1", "feed", ""), CardItem(0, "", "", View(app), 1, null, "", "", null))
        val page = View(app)
        val statuses = mutableListOf<AdStatus>()
        loader.attachView(page, BooleanConsumer { statuses.add(it.kind) })

        loader.postStatus(AdStatus.LOADED, "")
        loader.postStatus(AdStatus.FINISHED, "")

        assertEquals(listOf(AdStatus.LOADED, AdStatus.FINISHED), statuses)
        assertEquals(View.GONE, page.visibility)
    }
}
