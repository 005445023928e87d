package app.fragment.navigation

import android.app.Application
import android.content.Intent
import app.ui.base2.AppProvider
import app.ui.base2.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The links of the consent text, the settings and the tools tab open the service agreement, the
 * privacy policy and the device-info page under the servers' address (the consent text's own link
 * labels are hidden strings, so its spans are not made here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppReporterTest {

    @Test
    fun linksOpenTheirPagesUnderTheServersAddress() {
        val app = RuntimeEnvironment.getApplication()
        TestApp.install()

        val opened = listOf(AppReporter::sendAppInfo, AppReporter::sendLogs, AppReporter::sendDeviceReport).map {
            it()
            shadowOf(AppProvider.application).nextStartedActivity
        }
        assertEquals(List(3) { Intent.ACTION_VIEW }, opened.map { it.action })
        assertEquals(
            listOf("agreement", "privacy", "device").map { "http://127.0.0.1:8090/$it" },
            opened.map { it.dataString })
    }
}
