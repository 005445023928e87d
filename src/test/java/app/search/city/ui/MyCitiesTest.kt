package app.search.city.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.cache.LocationRepository
import app.ui.base2.TestApp
import app.weather.model.LocationInfo
import com.veldedex.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My cities in its host lists the added places; a long press turns on edit mode, where a tap deletes a place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyCitiesTest {

    @Before
    fun setUp() {
        TestApp.install()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The list's differ works on a background thread: idles until its rows show [shown]. */
    private fun rows(list: RecyclerView, shown: (List<View>) -> Boolean = { true }): List<View> {
        val deadline = System.currentTimeMillis() + 5000
        var views = layout(list)
        while (!shown(views) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            views = layout(list)
        }
        return views
    }

    private fun layout(list: RecyclerView): List<View> {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun place(code: String, name: String) = LocationInfo().apply { areaCode = code; this.name = name; formatDistrict = name }

    private fun codes() = LocationRepository.getLocationListLiveData().value!!.value!!.map { it.areaCode }

    @Test
    fun listsAddedPlacesAndDeletesOneAfterALongPress() {
        LocationRepository.addLocation(place("440100", "广州市"))
        LocationRepository.addLocation(place("310100", "上海市"))
        assertTrue(codes().containsAll(listOf("440100", "310100")))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CityListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.recyclerView
        val cityRows = rows(list) { it.size == 1 + codes().size }.mapNotNull { it.findViewById<TextView>(R.id.m2o_title_text)?.text?.toString() }
        assertEquals("上海市", cityRows.first())
        assertTrue(cityRows.contains("广州市"))

        val guangzhou = rows(list).first { it.findViewById<TextView>(R.id.m2o_title_text)?.text.toString() == "广州市" }
        assertTrue(guangzhou.performLongClick())
        assertEquals(View.VISIBLE, fragment.binding.cityButton.visibility)
        assertEquals(View.GONE, fragment.binding.addCityButton.visibility)

        // Edit mode: the selected place can't be removed; another one is removed by a tap.
        val editRows = rows(list) { views -> views.any { it.findViewById<TextView>(R.id.vov) != null } }.filter { it.findViewById<TextView>(R.id.vov) != null }
        editRows.first { it.findViewById<TextView>(R.id.vov)!!.text.toString() == "上海市" }.performClick()
        idle()
        assertTrue(codes().contains("310100"))
        editRows.first { it.findViewById<TextView>(R.id.vov)!!.text.toString() == "广州市" }.performClick()
        idle()
        assertFalse(codes().contains("440100"))
        assertTrue(codes().contains("310100"))
        assertTrue(rows(list) { it.size == 1 + codes().size }.none { it.findViewById<TextView>(R.id.vov)?.text.toString() == "广州市" })

        fragment.binding.cityButton.performClick()
        assertEquals(View.VISIBLE, fragment.binding.addCityButton.visibility)
    }
}
