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

/** C3: the region picker, hosted in an activity, lists the server's regions; picking a district adds it as a place. */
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
    }

    @After
    fun stop() = StandInServer.stop()

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun listsRegionsAndPickingADistrictAddsIt() = runBlocking {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val fragment = RegionPickerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[SearchViewModel::class.java]

        val provinces = api.allAreaList().data!!
        viewModel.results.value = provinces
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.binding.recyclerView
        assertEquals(provinces.map { it.addressName },
            rows(list).map { it.findViewById<TextView>(R.id.lu4_city_name)!!.text.toString() })

        val city = api.areaListBySelect(provinces.first { it.adcode == "440000" }.id).data!!.first()
        viewModel.results.value = api.areaListBySelect(city.id).data!!
        shadowOf(Looper.getMainLooper()).idle()
        rows(list).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("440106", LocationRepository.getSelectedLocationLiveData().value!!.value!!.areaCode)
        assertTrue(CitySelectionEvents.cityChanged().value!!)
        assertTrue(activity.isFinishing)
    }
}
