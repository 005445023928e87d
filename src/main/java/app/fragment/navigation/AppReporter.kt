package app.fragment.navigation

import android.content.Intent
import android.net.Uri
import app.config4.ActivityHolder
import app.network.ServerAddress
import app.ui.base2.AppProvider
import com.velraria.DeviceInfo

/**
 * Opens the app's own pages that the consent text, the settings and the widget page link to (the
 * service agreement, the privacy policy, the device-info report), each under the servers' address,
 * and reads the app's channel and version.
 */
object AppReporter {
    const val PAGE_AGREEMENT = "agreement"
    const val PAGE_PRIVACY = "privacy"
    const val PAGE_DEVICE_REPORT = "device"

    /** The service agreement. */
    @JvmStatic
    fun sendAppInfo() = openPage(PAGE_AGREEMENT)

    /** The privacy policy. */
    @JvmStatic
    fun sendLogs() = openPage(PAGE_PRIVACY)

    /** The list of the device information the app collects. */
    @JvmStatic
    fun sendDeviceReport() = openPage(PAGE_DEVICE_REPORT)

    /** The app's numeric channel. */
    @JvmStatic
    fun getAppChannel(): Int = ActivityHolder.getInstance().channelId

    @JvmStatic
    fun getVersionCode(): Int = DeviceInfo.getVersionCodeInt()

    private fun openPage(page: String) {
        AppProvider.application.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(ServerAddress.or(null) + page))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
