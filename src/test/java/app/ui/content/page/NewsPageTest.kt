package app.ui.content.page

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.dp.IDPWidget
import app.auth.model.AuthRequest
import app.navigation2.ReaderConfig
import app.navigation2.ReaderHost
import app.network.task.ContentFragment
import app.state.TaggedValue
import com.veldedex.weather.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feed tab's content page picks the news SDK page, which starts the SDK, then shows its news widget. */
@RunWith(RobolectricTestRunner::class)
class NewsPageTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    @org.robolectric.annotation.Config(application = com.app.main.CoreApplication::class)
    fun feedTabFromTheStartsProviderShowsTheNewsPageForAContentSdkEntry() {
        // the entry's source name is a hidden string (empty here), which reads as the content SDK's
        ReaderConfig.instance.pageLiveData.value = TaggedValue.of(AuthRequest(""))
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val tab = ReaderHost.getInstance().createFragmentAt(1, "")!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tab is ContentFragment)
        val page = tab.childFragmentManager.fragments.single() as PageFragment
        assertTrue(page.childFragmentManager.findFragmentById(R.id.koy) is IDPWidget.NewsPage)
    }
}
