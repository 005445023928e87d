package app.cache.session.loader

import android.os.Bundle
import android.os.Looper
import app.data.binding.SdkManager
import app.network.ServerAddress
import app.server.StandInServer
import app.sync.api.AppViewModels
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Config fetch: once the SDKs start, the online parameters are read into the app config the launch steps read. */
@RunWith(RobolectricTestRunner::class)
class ConfigFetchTest {

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun theSdkStartPostsTheAppConfigFromTheParametersServer() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        (info.metaData ?: Bundle().also { info.metaData = it }).putString(ServerAddress.KEY, StandInServer.start(0))

        SdkManager.runPendingTask()
        val deadline = System.currentTimeMillis() + 5000
        while (AppViewModels.getInstance().configResponse.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val response = AppViewModels.getInstance().configResponse.value
        assertNotNull(response)
        assertTrue(response!!.isSuccess())
        assertNotNull(response.body)
    }
}
