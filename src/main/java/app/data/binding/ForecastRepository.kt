package app.data.binding

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.config2.SessionManager
import app.lazy.clock.CooldownManager
import app.main.core.feature.switches.SwitchManager
import app.ui.base2.AppProvider
import io.reactivex.rxjava3.core.Single

/** What the debug info page reads about the app, the device and its session, beside [SdkManager]'s own readings. */
object ForecastRepository {
    fun sdkVersion(): String = Build.VERSION.SDK_INT.toString()

    fun countdownManager(): SessionManager = SessionManager.instance

    fun channelName(): String = SdkManager.getChannelName()

    fun deviceId(): String = SdkManager.getDeviceId()

    fun appId(): String = SdkManager.getAppIdString()

    fun networkType(): Int = SdkManager.networkType

    fun experimentLabel(): String = SdkManager.getBuildVersion()

    /** The SIM's operator. */
    fun subscriptionInfo(): String =
        (AppProvider.application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperatorName.orEmpty()

    fun screenSize(): String =
        AppProvider.application.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }

    /** When the app first came to the foreground in this process (0 before). */
    fun timeMillis(): Single<Long> = Single.fromCallable { CooldownManager.getInstance().primaryRecord.lastSyncTime }

    fun isSwitchEnabled(): Boolean = SwitchManager.enabledState().value == true

    /** Whether the debug switch is as it starts: off, mode 0. */
    fun isSwitchDefault(): Boolean = !isSwitchEnabled() && SwitchManager.mode() == 0
}
