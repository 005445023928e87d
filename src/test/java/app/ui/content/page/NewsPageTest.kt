package app.ui.content.page

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.veldedex.weather.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F3: the news SDK page starts the SDK, then shows its news widget. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class) // until the manifest's CoreApplication compiles
class NewsPageTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun startsTheSdkAndShowsItsNewsPage() {
        val a = org.robolectric.RuntimeEnvironment.getApplication(); app.common.util.AppContext.setApplication(a); com.tencent.mmkv.MMKV.initialize(a)
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = PageFragment.newInstance(1, "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(DPSdk.isStarted())
        val news = page.childFragmentManager.findFragmentById(R.id.koy)
        assertTrue(news is IDPWidget.NewsPage)
        assertTrue((news!!.view as TextView).text.startsWith("News"))
    }
}
