package com.app.weather.data.remote.api

import app.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Reverse geocode through GeoApi (stand-in server). */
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
    fun positionTurnsIntoItsCity() = runBlocking {
        val regeo = api.geoAddressByLocation("121.47,31.23").data!!
        assertEquals("", regeo.infocode)
        assertEquals("310100", regeo.regeocode!!.addressComponent.adcode)
    }
}
