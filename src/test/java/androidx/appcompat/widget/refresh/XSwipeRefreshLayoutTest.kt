package androidx.appcompat.widget.refresh

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.refresh.recycler.XRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The feed list's load-more: scrolling to the end asks for the next page once, until the page answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XSwipeRefreshLayoutTest {

    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 40
    }

    private fun layout(): Pair<XSwipeRefreshLayout, XRecyclerView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val refresh = XSwipeRefreshLayout(activity)
        val list = XRecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = Rows()
        }
        refresh.addView(list)
        activity.setContentView(refresh)
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        refresh.layout(0, 0, 480, 800)
        return refresh to list
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOnceUntilTheStateIsSetAgain() {
        val (refresh, list) = layout()
        var loads = 0
        refresh.setOnLoadListener { loads++ }

        list.scrollBy(0, 400)
        assertEquals("not at the end yet", 0, loads)
        list.scrollBy(0, 100_000)
        list.scrollBy(0, 100)
        assertEquals(1, loads)
        assertEquals(XSwipeRefreshLayout.LoadState.LOADING, refresh.loadState)

        refresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
        refresh.loadMore()
        assertEquals(2, loads)

        refresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        refresh.loadMore()
        assertEquals("no more pages", 2, loads)

        refresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
        refresh.isRefreshing = true
        refresh.loadMore()
        assertEquals("no load-more while refreshing", 2, loads)
    }
}
