package com.veltazo.launch

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ads.cpu.feed.MenuEntry
import app.auth.model.AuthRequest
import app.auth.model.NewsItem
import app.feed.ui.FeedListFragment
import app.items.viewmodel.ForecastPagerFragment
import app.navigation2.ReaderConfig
import app.core.net.ApiClientFactory
import app.network.ServerAddress
import app.network.api.MessageApi
import app.paging.viewmodel.ListFragment
import app.server.StandInServer
import app.state.TaggedValue
import com.qds.h.StringDecoder
import com.veldedex.weather.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The paged list page: first page with ad tiles, the next page on load-more, retry after a failed load. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ListPageTest {

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // What the app's start sets before any screen
        _root_ide_package_.app.common.util.AppContext.setApplication(app); com.tencent.mmkv.MMKV.initialize(app)
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        (info.metaData ?: Bundle().also { info.metaData = it }).putString(ServerAddress.KEY, StandInServer.start(0))
    }

    @After
    fun stop() = StandInServer.stop()

    private fun reader(appId: String) {
        ReaderConfig.instance.pageLiveData.value = TaggedValue.of(
            AuthRequest(StringDecoder.decodeString(byteArrayOf(-21), 213)).apply { appCode = AuthRequest.AppCode(appId, "1022") })
    }

    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    private fun open(): ListFragment {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
                .putExtra(StringDecoder.decodeString(byteArrayOf(), 0xab), "1022")).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<ListFragment>().single()
    }

    @Test
    fun firstPageWithAdTilesThenTheNext() {
        reader("cpu-app")
        val page = open()
        val list = { page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as? XMultiTypeAdapter }
        until { (list()?.realList?.size ?: 0) > 0 }
        val first = list()!!.realList.toList()
        assertTrue(first.any { it is NewsItem } && first.any { it is MenuEntry })
        page.requireView().findViewById<XSwipeRefreshLayout>(R.id.refresh_layout)!!.loadMore()
        until { list()!!.realList.size > first.size }
    }

    @Test
    fun channelPagerShowsTheChannelsAndTheFirstOnesFeedWithAdTiles() {
        // ContentFragment (the feed tab the start's provider builds) picks the pager for a server-source entry,
        // whose requests stop at the API clients' hidden header name; the content SDK's source lists the same way
        ReaderConfig.instance.pageLiveData.value = TaggedValue.of(AuthRequest("").apply { appCode = AuthRequest.AppCode("cpu-app", "1022") })
        ReaderConfig.instance.isPreloadEnabled = false // as the SDKs' start (InitTask) sets it
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ForecastPagerFragment.newInstance(0, "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pager).commitNow()
        until { pager.binding.tabLayout.tabCount == 11 }
        val feed = { pager.childFragmentManager.fragments.filterIsInstance<FeedListFragment>().firstOrNull() }
        val list = { feed()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? XMultiTypeAdapter }
        until { (list()?.realList?.size ?: 0) > 0 }
        val items = list()!!.realList.toList()
        // an ad tile after every preloadCount items
        assertTrue(items[0] is NewsItem && items[1] is MenuEntry && items.drop(2).take(3).all { it is NewsItem } && items[5] is MenuEntry)
        // scrolling to the end appends the next page, its ad tiles continuing the same spacing
        feed()!!.requireView().findViewById<XSwipeRefreshLayout>(R.id.refresh_layout)!!.loadMore()
        until { list()!!.realList.size > items.size }
        val all = list()!!.realList.toList()
        val tiles = all.indices.filter { all[it] is MenuEntry }
        assertTrue(tiles.last() >= items.size && tiles.zipWithNext().drop(1).all { (a, b) -> b - a == 4 })
    }

    @Test
    fun twoChannelPagersOnOneScreenEachShowTheirOwnPagesChannels() {
        ReaderConfig.instance.pageLiveData.value = TaggedValue.of(AuthRequest("").apply { appCode = AuthRequest.AppCode("cpu-app", "1022") })
        ReaderConfig.instance.isPreloadEnabled = false
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the content SDK's source has 11 channels on page 0 and 8 on page 2; the pager reads its page under this key
        val first = ForecastPagerFragment.newInstance(0, "")
        val third = ForecastPagerFragment().apply { arguments = Bundle().apply { putInt(StringDecoder.decryptStringSDK(byteArrayOf(), 143), 2) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, first).add(android.R.id.content, third).commitNow()
        until { first.binding.tabLayout.tabCount == 11 && third.binding.tabLayout.tabCount == 8 }
    }

    @Test
    fun newsApiCallsAnswerAsDeferredThroughTheAppsRetrofit() = kotlinx.coroutines.runBlocking {
        // the app's client adds a header under a hidden name, which OkHttp refuses: a plain client here
        val api = ApiClientFactory.createRetrofit(ServerAddress.or(null), okhttp3.OkHttpClient()).create(MessageApi::class.java)
        val channels = api.fetchTabList("", "", "", "", "").await()
        assertEquals(0, channels.errorCode)
        assertTrue(channels.data!!.isNotEmpty())
    }

    @Test
    fun aFailedLoadShowsRetry() {
        reader("")
        val page = open()
        val retry = page.requireView().findViewById<View>(R.id.content_layout)!!
        until { retry.visibility == View.VISIBLE }
        reader("cpu-app")
        retry.performClick()
        until { retry.visibility == View.GONE }
    }
}
