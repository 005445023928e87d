package app.search.city.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.data.cache.LocationRepository
import app.search.viewmodel.CitySelectionEvents
import app.search.viewmodel.SearchViewModel
import app.server.StandInServer
import app.ui.base2.TestApp
import com.app.weather.data.remote.api.GeoApi
import com.veldedex.weather.R
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The region picker, hosted in an activity, loads a region's cities and a city's districts from the server; picking a district adds it as a place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegionPickerTest {
    private lateinit var api: GeoApi

    @Before
    fun setUp() {
        TestApp.install()
        api = Retrofit.Builder().baseUrl(StandInServer.start(0))
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(GeoApi::class.java)
        useClient(api)
    }

    @After
    fun stop() = StandInServer.stop()

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The server answers on another thread: idles until the names shown pass [until]. */
    private fun names(list: RecyclerView, until: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var shown = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = rows(list).map { it.findViewById<TextView>(R.id.lu4_city_name)!!.text.toString() }
            if (until(shown)) break
            Thread.sleep(50)
        }
        return shown
    }

    @Test
    fun listsRegionsAndPickingADistrictAddsIt() = runBlocking {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val fragment = RegionPickerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[SearchViewModel::class.java]

        // the picker searches the region the city search page hands it (through a store key that is hidden)
        val guangdong = api.allAreaList().data!!.first { it.adcode == "440000" }
        viewModel.search(guangdong.id)
        val list = fragment.binding.recyclerView
        assertEquals(api.areaListBySelect(guangdong.id).data!!.map { it.addressName }, names(list) { it.isNotEmpty() })

        // a city opens its districts; a district is added
        rows(list).first { it.findViewById<TextView>(R.id.lu4_city_name)!!.text.toString() == "广州市" }.performClick()
        assertEquals(listOf("天河区"), names(list) { it == listOf("天河区") })
        rows(list).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val picked = LocationRepository.getSelectedLocationLiveData().value!!.value!!
        assertEquals("440106", picked.areaCode)
        // the weather header and the clock widget show a place by its display text, built from its name
        assertEquals("天河区", picked.displayName())
        assertTrue(CitySelectionEvents.cityChanged().value!!)
        assertTrue(activity.isFinishing)
    }
}
