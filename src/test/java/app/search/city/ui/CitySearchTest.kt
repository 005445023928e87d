package app.search.city.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.data.cache.LocationRepository
import app.flow.errors.ApiRepository
import app.main.ui.page.city.search.viewmodel.ModelObserver
import app.search.viewmodel.CitySelectionEvents
import app.server.StandInServer
import app.ui.base2.TestApp
import com.app.weather.data.remote.api.GeoApi
import com.veldedex.weather.R
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Hands the pages' repository [api] (a client of the stand-in server without the app's hidden header). */
internal fun useClient(api: GeoApi) =
    ApiRepository::class.java.getDeclaredField("api").apply { isAccessible = true }.set(ApiRepository.getInstance(), api)

/**
 * The city search page in its host loads the server's hot cities and regions through its own loaders,
 * answers an empty box and an unknown name, and picking a hot city adds it and closes the page. The app's
 * own API client can't reach the stand-in server (its header name is hidden), so the page's repository is
 * handed a client of the same API without that header.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CitySearchTest {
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun listsHotCitiesAnswersTheSearchBoxAndPicksACity() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CitySearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val viewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[ModelObserver::class.java]

        val hot = api.hotCities().data!!
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.selectedItems.value == null || viewModel.wind.value == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        assertEquals(hot.map { it.addressName },
            rows(fragment.binding.hotCityList).map { it.findViewById<TextView>(R.id.ii5_title_text)!!.text.toString() })
        // the other grid lists the top regions (a province opens the region picker)
        assertEquals(api.allAreaList().data!!.size, rows(fragment.binding.historyList).size)

        fragment.binding.searchInput.setText("")
        assertEquals(View.GONE, fragment.binding.searchResultList.visibility)
        fragment.binding.searchInput.setText("无此城")
        assertEquals(View.VISIBLE, fragment.binding.clearButton.visibility)
        viewModel.cities.value = api.searchAreas("无此城").data!!
        idle()
        assertEquals(View.VISIBLE, fragment.binding.searchResultList.visibility)
        assertTrue(rows(fragment.binding.searchResultList).isEmpty())
        fragment.binding.clearButton.performClick()
        assertEquals(View.GONE, fragment.binding.searchResultList.visibility)

        assertFalse(CitySelectionEvents.cityChanged().value!!)
        rows(fragment.binding.hotCityList)[1].performClick()
        idle()
        val picked = LocationRepository.getSelectedLocationLiveData().value!!.value!!
        assertEquals(hot[1].adcode, picked.areaCode)
        assertEquals(hot[1].addressName, picked.displayName())
        assertTrue(CitySelectionEvents.cityChanged().value!!)
        assertTrue(activity.isFinishing)
    }
}
