package app.search.city.ui

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.data.cache.LocationRepository
import app.flow.errors.SessionRepository
import app.network.ServerAddress
import app.server.StandInServer
import app.ui.base2.TestApp
import app.ui.dialog.confirm.LoadingDialogFragment
import app.weather.model.LocationInfo
import com.app.weather.data.remote.api.GeoApi
import com.app.weather.data.remote.api.LocationApi
import com.veldedex.weather.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/**
 * The search page's locating dialog (showCityDialog, as the page opens it once location is allowed)
 * ends with a place and closes. The location SDK stand-in asks the server_url server; the app's own
 * API clients can't (hidden header name), so its repositories get clients of the same APIs without it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocatingTest {
    private lateinit var api: GeoApi

    @Before
    fun setUp() {
        TestApp.install()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val url = StandInServer.start(0)
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        (info.metaData ?: Bundle().also { info.metaData = it }).putString(ServerAddress.KEY, url)
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
        api = retrofit.create(GeoApi::class.java)
        useClient(api)
        SessionRepository::class.java.getDeclaredField("repository").apply { isAccessible = true }
            .set(SessionRepository.instance, retrofit.create(LocationApi::class.java))
    }

    @After
    fun stop() = StandInServer.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the search page, puts the device at [lngLat] (none: no position) and waits for its locating dialog to close. */
    private fun locate(lngLat: Pair<Double, Double>?): LocationInfo {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, lngLat?.let {
            Location(LocationManager.GPS_PROVIDER).apply { longitude = it.first; latitude = it.second; time = System.currentTimeMillis() }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.a8e)
        val fragment = CitySearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.showCityDialog()
        idle()
        val dialogShown = { activity.supportFragmentManager.fragments.any { it is LoadingDialogFragment } }
        val deadline = System.currentTimeMillis() + 10_000
        while (dialogShown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        assertTrue("the locating dialog stays open", !dialogShown())
        return LocationRepository.getSelectedLocationLiveData().value!!.value!!
    }

    @Test
    fun withoutADevicePositionLocatingEndsAtTheIpLocation() = runBlocking {
        val ip = api.ipAddress().data!!
        val place = locate(null)
        assertEquals(ip.info.longitude.toString(), place.longitude)
        assertEquals(ip.info.latitude.toString(), place.latitude)
    }

    @Test
    fun twoPositionsAreTwoPlacesInMyCities() = runBlocking {
        val first = locate(121.55 to 31.21)
        val second = locate(113.35 to 23.12)
        assertEquals(api.geoAddressByLocation("121.55,31.21").data!!.regeocode!!.addressComponent.adcode, first.id)
        assertEquals(api.geoAddressByLocation("113.35,23.12").data!!.regeocode!!.addressComponent.adcode, second.id)
        assertNotEquals(first.id, second.id)
        val kept = LocationRepository.getLocationListLiveData().value!!.value!!.map { it.id }
        assertTrue(kept.containsAll(listOf(first.id, second.id)))
    }
}
