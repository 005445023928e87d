package app.data.binding

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.api.AppInfoApi
import app.cache.NetworkUtils
import app.common.util.ProcessUtils
import app.info.config.ServiceLocator
import app.log2.Log2
import app.ui.base2.AppProvider
import app.work.scheduling.UpdateScheduler

/**
 * Starts the app's SDKs: at once when the privacy agreement is given, else held as a pending task
 * that the launch steps run later. The SDKs' own set-up is the [Initializer] the startup modules set.
 */
object SdkManager {

    interface Initializer {
        fun init()
    }

    private const val PREFS = "sdk_manager"
    private const val KEY_WIND = "wind"

    private var initializer: Initializer? = null
    private var pendingTask: Runnable? = null
    private var appInfo: AppInfoApi? = null

    /** The logger of the SDK set-up and of the work it schedules. */
    @JvmStatic
    val logger: Log2.Logger2
        get() = Log2.forTag(SdkManager::class.java.simpleName)

    @Volatile
    var isReady: Boolean = false
        private set

    /** true once the SDKs started. */
    @JvmField
    val initLiveData = MutableLiveData(false)

    @JvmStatic
    fun setInitializer(initializer: Initializer) {
        this.initializer = initializer
    }

    @JvmStatic
    fun initSdks(application: Application, appInfo: AppInfoApi, wind: String) {
        prepare(application, appInfo, wind)
        start()
    }

    @JvmStatic
    fun preInitSdks(application: Application, appInfo: AppInfoApi, wind: String) {
        prepare(application, appInfo, wind)
        pendingTask = Runnable { start() }
    }

    /** Runs the start held by [preInitSdks], once. */
    @JvmStatic
    fun runPendingTask() {
        val task = pendingTask
        pendingTask = null
        task?.run()
    }

    /** Publishes the current state to the observers of [initLiveData]. */
    @JvmStatic
    fun warmUp() {
        initLiveData.postValue(isReady)
    }

    @JvmStatic
    fun isSdkInitialized(): Boolean = isReady

    /** Whether the SDKs run (and with them the app's tracking): the tab styles and events follow it. */
    @JvmStatic
    fun isTrackingEnabled(): Boolean = isReady

    /** The wind (build variant) the SDKs were last started with. */
    @JvmStatic
    fun getCachedWind(): String =
        prefs(AppProvider.application).getString(KEY_WIND, "") ?: ""

    @JvmStatic
    fun getMainProcessName(): String = AppProvider.application.packageName

    @JvmStatic
    fun getCurrentProcessName(): String = ProcessUtils.getCurrentProcessName()

    @JvmStatic
    fun getChannelName(): String = info().getChannel()

    @JvmStatic
    fun getAppIdString(): String = info().getAppId()

    @JvmStatic
    fun appName(): String = info().getAppName()

    @JvmStatic
    fun getAppKey(): String = info().appKey

    @JvmStatic
    fun getOaid(): String = info().oaid

    /** The build the app info names, sent where the attribution query has no device id. */
    @JvmStatic
    fun getBuildVersion(): String = info().buildType

    @JvmStatic
    fun getDeviceId(): String = info().deviceId

    @JvmStatic
    fun getUserAgent(): String = info().getUserAgent()

    /** The user's token, the key the app's requests are signed with. */
    @JvmStatic
    fun getPrivateKey(): String = info().token

    /** The app's key on its servers (its base address where set), once the app info is in. */
    fun getAppSecret(): String = appInfo?.appKey.orEmpty()

    /** The app info the request signer reads. */
    fun requireAppInfo(): AppInfoApi = info()

    /** The device's network type (app.cache.NetworkUtils' NETWORK_ values). */
    val networkType: Int get() = NetworkUtils.getNetworkType(AppProvider.application)

    private fun info(): AppInfoApi = appInfo ?: ServiceLocator.getInstance().instance

    private fun prepare(application: Application, appInfo: AppInfoApi, wind: String) {
        this.appInfo = appInfo
        prefs(application).edit().putString(KEY_WIND, wind).apply()
    }

    @Synchronized
    private fun start() {
        if (isReady) return
        initializer?.init()
        UpdateScheduler.loadDisabledFlag()
        UpdateScheduler.enqueueWork(0)
        isReady = true
        initLiveData.postValue(true)
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
