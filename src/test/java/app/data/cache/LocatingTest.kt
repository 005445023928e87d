package app.data.cache

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import app.common.util.AppContext
import app.flow.errors.ApiRepository
import app.network.ServerAddress
import app.server.StandInServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C1/C3/C4: locating, city search and regions through the app's repositories (stand-in geo server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocatingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun connect() {
        AppContext.setApplication(app)
        app.applicationInfo.metaData = Bundle().apply { putString(ServerAddress.KEY, StandInServer.start(0)) }
    }

    @Test
    fun devicePositionBecomesItsCity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis()
        })
        val city = LocationRepository.fetchLocationsFromDevice(app).blockingFirst()
        assertEquals("上海市", city.province)
        assertEquals("121.47", city.longitude)
    }

    @Test
    fun noDevicePositionFallsBackToTheIpRegion() {
        val city = LocationRepository.fetchLocationsFromDevice(app).blockingFirst()
        assertTrue(city.city.isNotEmpty())
    }

    @Test
    fun searchFindsKnownNamesOnly() = runBlocking {
        val repo = ApiRepository.getInstance()
        assertEquals("440100", repo.fetchListByName("广州").first().value!!.single().adCode)
        assertTrue(repo.fetchListByName("").first().value!!.isEmpty())
        assertTrue(repo.fetchListByName("无此城").first().value!!.isEmpty())
    }

    @Test
    fun hotCitiesAndRegionLevels() = runBlocking {
        val repo = ApiRepository.getInstance()
        assertEquals(5, repo.fetchRecentList().first().value!!.size)
        val provinces = repo.fetchItemList().first().value!!
        assertTrue(provinces.all { it.grade == 1 })
        val cities = repo.fetchListByKeyword(provinces.first { it.adcode == "440000" }.id).first().value!!
        assertEquals(listOf("440100", "440300"), cities.map { it.adcode })
    }

    @Test
    fun serverStoppedGivesNoRegions() = runBlocking {
        val port = java.net.URI(StandInServer.url()).port
        StandInServer.stop()
        try {
            assertTrue(ApiRepository.getInstance().fetchItemList().toList().none { it.isConstant })
        } finally {
            StandInServer.start(port)
        }
    }
}
