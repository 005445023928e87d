package app.config.remote

import app.network.model.ApiResponse
import app.permission.flow.AdLoader
import app.sync.api.AppViewModels
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote config: the switches the screens read come from the config response the app holds, with defaults for what it lacks. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    private fun hold(switches: Map<String, String>) {
        AppViewModels.getInstance().userListData.value = ApiResponse.success(AppConfig().apply { configMap = switches })
    }

    @After
    fun dropTheConfig() { AppViewModels.getInstance().userListData.value = null }

    @Test
    fun theSwitchesAreReadFromTheHeldConfigWithDefaultsForWhatIsMissing() {
        hold(mapOf("interval" to "30", "on" to "1", "off" to "0", "ids" to "3, x,5", "bad" to "x"))

        assertEquals(30, RemoteConfig.getInt("interval", 7))
        assertEquals(7, RemoteConfig.getInt("bad", 7))
        assertEquals(7, RemoteConfig.getInt("missing", 7))
        assertTrue(RemoteConfig.getBoolean("on", false))
        assertFalse(RemoteConfig.getBoolean("off", true))
        assertTrue(RemoteConfig.getBoolean("missing", true))
        assertArrayEquals(intArrayOf(3, 0, 5), RemoteConfig.getIntArray("ids"))
        assertEquals(0, RemoteConfig.getStringArray("missing").size)
    }

    @Test
    fun aSessionIsInvalidWithoutAConfigOrWithAnEmptyOne() {
        assertTrue(AdLoader.isSessionInvalid())
        hold(emptyMap())
        assertTrue(AdLoader.isSessionInvalid())
        hold(mapOf("k" to "v"))
        assertFalse(AdLoader.isSessionInvalid())
    }
}
