package app.binding2

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.network.request.AdStatus
import app.network.request.Entry
import app.state.BooleanConsumer
import app.weather.cards.SourceCardAdapter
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
        val loader = boundLoader(app, "feed-1")
        val page = View(app)
        val statuses = mutableListOf<AdStatus>()
        loader.attachView(page, BooleanConsumer { statuses.add(it.kind) })

        loader.postStatus(AdStatus.LOADED, "")
        loader.postStatus(AdStatus.FINISHED, "")

        assertEquals(listOf(AdStatus.LOADED, AdStatus.FINISHED), statuses)
        assertEquals(View.GONE, page.visibility)
    }

    @Test
    fun aCardThatShowedACancelledPageShowsTheNextPageItIsBoundTo() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = SourceCardAdapter(BooleanConsumer { })
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(app), FrameLayout(app))
        val cancelled = boundLoader(app, "feed-1")
        cancelled.cancel()
        adapter.onBindViewHolder(holder, cancelled)
        assertEquals(View.GONE, holder.itemView.visibility)

        val next = boundLoader(app, "feed-2")
        adapter.onBindViewHolder(holder, next)
        assertEquals(View.VISIBLE, holder.itemView.visibility)
    }

    private fun boundLoader(app: Application, id: String) = object : AbstractPageLoader(app) { override fun load() = Unit }.apply {
        bind(Entry(id, "feed", ""), CardItem(0, "", "", View(app), 1, null, "", "", null))
    }
}
