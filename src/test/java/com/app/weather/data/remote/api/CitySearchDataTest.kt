package com.app.weather.data.remote.api

import app.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** C1/C3/C4: city search, hot cities, regions and reverse geocode through GeoApi (stand-in server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CitySearchDataTest {
    private lateinit var api: GeoApi

    @Before
    fun connect() {
        api = Retrofit.Builder().baseUrl(StandInServer.start(0))
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(GeoApi::class.java)
    }

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun searchFindsTheCityByName() = runBlocking {
        val found = api.searchAreas("广州")
        assertTrue(found.isSuccess())
        assertEquals("440100", found.data!!.single().adCode)
    }

    @Test
    fun emptyOrUnknownNameFindsNothing() = runBlocking {
        assertTrue(api.searchAreas("").data!!.isEmpty())
        assertTrue(api.searchAreas("无此城").data!!.isEmpty())
    }

    @Test
    fun hotCitiesAndRegionLevels() = runBlocking {
        assertEquals(5, api.hotCities().data!!.size)
        val provinces = api.allAreaList().data!!
        assertTrue(provinces.all { it.grade == 1 })
        val cities = api.areaListBySelect(provinces.first { it.adcode == "440000" }.id).data!!
        assertEquals(listOf("440100", "440300"), cities.map { it.adcode })
    }

    @Test
    fun positionTurnsIntoItsCity() = runBlocking {
        val regeo = api.geoAddressByLocation("121.47,31.23").data!!
        assertEquals("", regeo.infocode)
        assertEquals("310100", regeo.regeocode!!.addressComponent.adcode)
    }
}
