package ads.cpu.loader

import android.app.Application
import app.auth.model.AuthRequest
import app.common.util.AppContext
import app.auth.model.NewsTab
import app.navigation2.ReaderConfig
import app.state.TaggedValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** F1: a channel's page from the content (CPU) SDK becomes feed items; no SDK app id is an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CpuFeedTest {

    private fun entry(appId: String) {
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        ReaderConfig.instance.pageLiveData.value =
            TaggedValue.of(AuthRequest("").apply { appCode = AuthRequest.AppCode(appId, "1022") })
    }

    @Test
    fun pageOfTheChannelBecomesFeedItems() = runBlocking {
        entry("cpu-app")
        val tab = NewsTab("推荐", "1022")
        val page = CpuAdLoader2.getInstance().loadMessages("", tab, 2)
        assertTrue(page.isDefaultId())
        val items = page.value!!.items!!
        assertEquals(10, items.size)
        assertEquals("Content 11 of channel 1022", items[0].title)
        assertTrue(items.all { it.newsTab == tab && it.resource != null })
    }

    @Test
    fun noAppIdIsAnError() = runBlocking {
        entry("")
        assertFalse(CpuAdLoader2.getInstance().loadMessages("", NewsTab("推荐", "1022"), 1).isDefaultId())
    }
}
