package app.weather.model2

import app.binding.mapper.model.constants.LaunchHost
import app.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The weather API's answers (here from the stand-in server) as the app's client and models
 * read them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeatherDataTest {
    private lateinit var api: LaunchHost

    @Before
    fun connect() {
        api = Retrofit.Builder().baseUrl(StandInServer.start(0))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(LaunchHost::class.java)
    }

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun currentConditionsDifferByCity() {
        val shanghai = api.getRealtimeWeather("121.47", "31.23").blockingFirst()
        val beijing = api.getRealtimeWeather("116.41", "39.90").blockingFirst()
        assertTrue(shanghai.isSuccess())
        assertNotEquals(shanghai.data!!.result!!.temperature, beijing.data!!.result!!.temperature)
        assertEquals(shanghai.data!!.result!!.skycon.isNotEmpty(), true)
    }

    @Test
    fun dailyAndHourlySeries() {
        val daily = api.getCurrentWeatherSource("116.41", "39.90").blockingFirst().data!!.result!!
        assertEquals(15, daily.temperature!!.size)
        assertTrue(daily.temperature!!.all { it.max!! >= it.min!! })
        assertEquals(48, api.getForecastResult("116.41", "39.90").blockingFirst().data!!.result!!.temperature!!.size)
    }

    @Test
    fun serverStoppedFailsTheCall() {
        StandInServer.stop()
        assertTrue(runCatching { api.getRealtimeWeather("121.47", "31.23").blockingFirst() }.isFailure)
    }
}
