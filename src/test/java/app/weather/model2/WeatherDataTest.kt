package app.weather.model2

import android.os.Bundle
import app.common.util.AppContext
import app.network.ServerAddress
import app.network.api2.NetworkModule
import app.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * W5: the weather API's answers (here from the stand-in server the manifest setting names) through
 * the app's own client, NetworkModule, and its models.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeatherDataTest {
    @Before
    fun connect() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.setApplication(app)
        app.applicationInfo.metaData = Bundle().apply { putString(ServerAddress.KEY, StandInServer.start(0)) }
    }

    @Test
    fun currentConditionsDifferByCity() {
        val shanghai = NetworkModule.apiClient.getRealtimeWeather("121.47", "31.23").blockingFirst()
        val beijing = NetworkModule.apiClient.getRealtimeWeather("116.41", "39.90").blockingFirst()
        assertTrue(shanghai.isSuccess())
        assertNotEquals(shanghai.data!!.result!!.temperature, beijing.data!!.result!!.temperature)
        assertTrue(ForecastParser().parseCurrent(shanghai.data!!.result!!).temperature.toString().isNotEmpty())
    }

    @Test
    fun dailyAndHourlySeries() {
        val daily = NetworkModule.apiClient.getCurrentWeatherSource("116.41", "39.90").blockingFirst().data!!.result!!
        assertEquals(15, daily.temperature!!.size)
        assertTrue(daily.temperature!!.all { it.max!! >= it.min!! })
        assertEquals(48, NetworkModule.apiClient.getForecastResult("116.41", "39.90").blockingFirst().data!!.result!!.temperature!!.size)
    }

    @Test
    fun serverStoppedFailsTheCall() {
        val port = java.net.URI(StandInServer.url()).port
        StandInServer.stop()
        try {
            assertTrue(runCatching { NetworkModule.apiClient.getRealtimeWeather("121.47", "31.23").blockingFirst() }.isFailure)
        } finally {
            StandInServer.start(port)
        }
    }
}
