package app.forecast.hourly.ui

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.common.core.util.NamedValue
import app.common.util.AppContext
import app.data.cache.ContentRepository
import com.veldedex.weather.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The life-index grid, hosted in an activity, lists its five indices through its binder and the
 * weather layouts' bindings. (Mapping a forecast onto it stops at the hidden Beaufort names, see README.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LifeIndexGridTest {

    @Before
    fun setUp() = AppContext.setApplication(RuntimeEnvironment.getApplication())

    private fun icons(list: RecyclerView): List<Int> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map {
            shadowOf(list.getChildAt(it).findViewById<ImageView>(R.id.v0s)!!.drawable).createdFromResId
        }
    }

    @Test
    fun gridListsTheFiveIndicesAndKeepsThemWithoutWeather() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = IconGridFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = listOf(R.drawable.mv4, R.drawable.rl8, R.drawable.e0h, R.drawable.fgm, R.drawable.qno)
        assertEquals(shown, icons(fragment.binding.recyclerView))

        ContentRepository.pageLiveData.value = NamedValue.NamedRequiredValue("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, icons(fragment.binding.recyclerView))
    }
}
