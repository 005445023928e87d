/*
 * Runs the application's startup stages in each process: choosing an ad module or default
 * delegate, per-process setup of WorkManager, WebView, SDKs, MMKV and activity trackers,
 * background flag and logging setup, and main-process channel checks and router setup. Each stage
 * that wraps a slow call measures its wall-clock time and logs it under a bracketed tag. The
 * fields wind and flag are shared state: runTask fills wind, which onTaskStarted passes to
 * SdkManager, and onBackgroundInit sets flag from the request options before passing it on to
 * ExternalFlagManager.
 */
package app.launch.init

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.WorkTaskExecutor
import app.ui.base2.StartupTask
import app.base.common.core.util.context.AppGlobals
import app.base.common.core.util.coroutine.launchIo
import app.log2.Log2
import app.common.util.ProcessUtils
import app.route.util.RouterHelper
import app.ads.api.AppCallbacks
import app.core.common.ads.api.InitPolicy
import app.core.common.ads.api.StartupConfig
import app.ads.impl.AdPlugin
import app.ads.impl.RequestOptions
import app.core.common.ads.module.AdModule
import app.base.api.AppInfoApi
import app.data.binding.ExternalFlagManager
import app.core.common.data.PrivacyManager
import app.data.binding.SdkManager
import app.launch.init.ActivityTracker
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as StringAppender
import app.databinding4.AppStateHolder
import app.data.binding.EventReporter
import app.log.TaggedLogger
import app.prefs.PrefsUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$calendar`
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import com.tencent.mmkv.MMKV
import errorhook.core.api.ErrorHooks
import errorhook.core.api.ExceptionCallback

abstract class BaseApplication(application: Application) : StartupTask(application), AppCallbacks {

    /**
     * Set only from getRequestOptions().enabled in onBackgroundInit; read back through isFlagSet.
     */
    private var flag: Boolean = false
    /**
     * Starts empty; runTask fills it from the resource or the fallback string, and SdkManager
     * receives whatever it holds when onTaskStarted runs.
     */
    private var wind: String = ""

    private val tagName: String = StringDecoder.decodeString(byteArrayOf(), 23)

    abstract fun getRequestOptions(): RequestOptions
    abstract fun getAppInfo(): AppInfoApi

    override fun onPostInit() {
        // A module is looked up only in the main process; sub-processes always get null and so
        // take the default delegate.
        val module = if (!ProcessUtils.isSubProcess(application, ProcessUtils.getMainProcessName())) {
            // the route path is hidden (reads empty here) and the router refuses it: then no module is found
            runCatching { RouterHelper.navigate<Any?>(Base64Decryptor.decodeString(byteArrayOf(), 151)) }.getOrNull() as AdModule?
        } else {
            null
        }
        if (module != null) {
            // With a module, the module is attached and the own delegate is cleared; without one,
            // the default delegate is applied.
            module.attach(this)
            setDelegate(null)
        } else {
            applyDelegate(getDefaultDelegate())
        }
        val taskName = Base64Decryptor.decodeString(byteArrayOf(), 83)
        // Wall-clock time around the parent call; the log line reads "[" + task name + elapsed
        // time + suffix.
        val startTimeMillis = System.currentTimeMillis()
        super.onPostInit()
        val elapsed = System.currentTimeMillis() - startTimeMillis
        val logTag = StringDecoder.decodeString(byteArrayOf(), 171)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(taskName)
        StringAppender.appendElapsed(byteArrayOf(), 95, builder, elapsed)
        Log2.d(logTag, builder.append(Base64Decryptor.decodeString(byteArrayOf(), 64)).toString())
    }

    override fun init(context: Context) {
        val taskName = StringDecoder.decodeString(byteArrayOf(), 246)
        val startTimeMillis = System.currentTimeMillis()
        // Timed the same way as onPostInit, so the log shows how long the parent's init took.
        super.init(context)
        val elapsed = System.currentTimeMillis() - startTimeMillis
        val logTag = StringDecoder.decodeString(byteArrayOf(), 115)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(taskName)
        StringAppender.appendElapsed(byteArrayOf(), 87, builder, elapsed)
        Log2.d(logTag, builder.append(Base64Decryptor.decodeString(byteArrayOf(), 159)).toString())
    }

    open fun getTagName(): String = tagName


    override fun onTaskStarted(name: String, flag: Boolean) {
        try {
            // WorkManager.initialize throws if WorkManager is already initialized in this process,
            // so a repeat call is swallowed instead of crashing startup.
            WorkManager.initialize(application, Configuration.Builder().setTaskExecutor(WorkTaskExecutor()).build())
        } catch (e: Exception) {
            // Initialization errors are ignored
        }
        // From Android P, WebView refuses to share a data directory between processes, so every
        // process other than the main one gets its own suffix, named after that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && SdkManager.getMainProcessName() != name) {
            WebView.setDataDirectorySuffix(name)
        }
        // When flag is true, only WorkManager and WebView are set up and everything below is
        // skipped.
        if (flag) {
            return
        }
        val sdkTag = Base64Decryptor.decodeString(byteArrayOf(), 71)
        val sdkStart = System.currentTimeMillis()
        // Full SDK init only once the privacy state is agreed; otherwise only the pre-init runs,
        // both taking the current wind value.
        if (PrivacyManager.getState().isAgreed()) {
            SdkManager.initSdks(application, getAppInfo(), getWind())
        } else {
            SdkManager.preInitSdks(application, getAppInfo(), getWind())
        }
        val sdkElapsed = System.currentTimeMillis() - sdkStart
        val sdkLogTag = Base64Decryptor.decodeString(byteArrayOf(), 253)
        val sdkBuilder = StringBuilder()
        sdkBuilder.append('[')
        sdkBuilder.append(sdkTag)
        StringAppender.appendNumber(byteArrayOf(), 29, sdkBuilder, sdkElapsed)
        Log2.d(sdkLogTag, sdkBuilder.append(Base64Decryptor.decodeString(byteArrayOf(), 221)).toString())

        val rootDir: CharSequence? = MMKV.getRootDir()
        val mmkvMessage: String
        // MMKV is initialized only when it has no root directory yet, so a second pass leaves the
        // existing instance alone; the alert records which branch ran.
        if (rootDir.isNullOrEmpty()) {
            MMKV.initialize(application)
            mmkvMessage = Base64Decryptor.decodeString(byteArrayOf(), 4)
        } else {
            mmkvMessage = StringDecoder.decodeString(byteArrayOf(), 144)
        }
        Log2.alert(mmkvMessage)
        AppGlobals.setup(application)
        // Copied after AppGlobals.setup so the globals carry the external flag reference.
        AppGlobals.initialFlagRef = ExternalFlagManager.getInitialFlagRef()
        if (!flag) {
            // Record the launch start time if it has not been set yet
            if (LaunchTimer.getInstance().getStartTime() < 1000L) {
                LaunchTimer.getInstance().setStartTime(System.currentTimeMillis())
            }
            // Navigation failures are swallowed; startup goes on without that route.
            runCatching { RouterHelper.navigate<Any?>(StringDecoder.decodeString(byteArrayOf(), 124)) }
            val warmUpTag = StringDecoder.decodeString(byteArrayOf(), 207)
            val warmUpStart = System.currentTimeMillis()
            SdkManager.warmUp()
            val warmUpElapsed = System.currentTimeMillis() - warmUpStart
            val warmUpLogTag = Base64Decryptor.decodeString(byteArrayOf(), 84)
            val warmUpBuilder = StringBuilder()
            warmUpBuilder.append('[')
            warmUpBuilder.append(warmUpTag)
            StringAppender.appendNumber(byteArrayOf(), 132, warmUpBuilder, warmUpElapsed)
            Log2.d(warmUpLogTag, warmUpBuilder.append(StringDecoder.decodeString(byteArrayOf(), 92)).toString())
        }
        // Three different trackers register on the same application, one per package.
        app.launch.init.ActivityTracker.getInstance().register(application)
        // the app's foreground state and the hot-start ad shown on coming back to it
        app.databinding4.ActivityTracker.instance.register(application)
        app.foreground.ads.ForegroundTracker.getInstance().register(application)
        // engine B's ad facade loads through the real loader (its default answers every request as pending)
        ads.manager.core.AdManager.getInstance().update(app.account.session.AccountRepository())
        // Runs on the IO dispatcher so the preference read and write stay off the startup thread;
        // the event is sent only while the boolean reads false and the boolean is written after
        // sending.
        launchIo {
            if (!PrefsUtils.getBoolean(StringDecoder.decodeString(byteArrayOf(), 211), false)) {
                EventReporter.sendEvent(StringDecoder.decodeString(byteArrayOf(), 216))
                PrefsUtils.putBoolean(StringDecoder.decodeString(byteArrayOf(), 54), true)
            }
        }
    }

    override fun onBackgroundInit() {
        super.onBackgroundInit()

        // Must come before the ExternalFlagManager block, because setOverride reads isFlagSet.
        setFlag(getRequestOptions().enabled)

        ExternalFlagManager.apply {
            // Supplies the application lazily as the context for ExternalFlagManager.
            setContextProvider { application }
            setOverride(isFlagSet())
            AppStateHolder.getInstance().setConfig(getInitialFlagRef())
        }

        TaggedLogger.getInstance().setPrefix(getTagName())

        Log2.trimTag(StringDecoder.decodeString(byteArrayOf(), 238))

        // From here on, exceptions reported through ErrorHooks are logged by ExceptionReporter.
        ErrorHooks.callback = ExceptionReporter()
    }

    override fun runTask() {
        // Channel checks and router setup run only in the main process.
        if (ProcessUtils.isSubProcess(application, ProcessUtils.getMainProcessName())) {
            return
        }
        // Wind falls back in order: the current value, then the string resource t2t, then a fixed
        // string, so it is non-empty after the second check unless the fixed string is empty.
        if (getWind().isNullOrEmpty()) {
            val string = application.getString(R.string.t2t)
            setWind(string)
        }
        if (getWind().isNullOrEmpty()) {
            setWind(StringDecoder.decodeString(byteArrayOf(), 38))
        }
        val expTag = Base64Decryptor.decodeString(byteArrayOf(), 29)
        val startTime = System.currentTimeMillis()
        val actualWind = SdkManager.getCachedWind()
        // A cached wind that differs from the current one is logged with both values, and the
        // preference file is reset.
        if (actualWind != getWind()) {
            val message = StringBuilder()
            StringAppender.appendText(byteArrayOf(), 39, message, actualWind)
            Log2.alert(message.append(Base64Decryptor.decodeString(byteArrayOf(), 98)).append(getWind()).toString())
            application.getSharedPreferences(StringDecoder.decodeString(byteArrayOf(), 172), Context.MODE_PRIVATE)
                .edit()
                .putString(Base64Decryptor.decodeString(byteArrayOf(), 74), "")
                .putInt(Base64Decryptor.decodeString(byteArrayOf(), 68), 0)
                .clear()
                .apply()
        }
        val elapsed = System.currentTimeMillis() - startTime
        val logTag = Base64Decryptor.decodeString(byteArrayOf(), 126)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(expTag)
        StringAppender.appendNumber(byteArrayOf(), 162, builder, elapsed)
        Log2.d(logTag, builder.append(StringDecoder.decodeString(byteArrayOf(), 159)).toString())

        val routerTag = StringDecoder.decodeString(byteArrayOf(), 220)
        val routerStart = System.currentTimeMillis()
        // ARouter must be initialized before a route group can be added to its instance.
        ARouter.init(application)
        // the app's route groups: no generated route root names them, so the start adds them
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$calendar`())
        val routerElapsed = System.currentTimeMillis() - routerStart
        val routerLogTag = Base64Decryptor.decodeString(byteArrayOf(), 118)
        val routerBuilder = StringBuilder()
        routerBuilder.append('[')
        routerBuilder.append(routerTag)
        StringAppender.appendElapsed(byteArrayOf(), 109, routerBuilder, routerElapsed)
        Log2.d(routerLogTag, routerBuilder.append(StringDecoder.decodeString(byteArrayOf(), 82)).toString())
    }

    override fun getStartupConfig(): StartupConfig {
        return StartupConfig.getDefault()
    }

    override fun registerRequestOptions() {
        // Hands the same options whose enabled value sets flag to the ad plugin.
        val options = getRequestOptions()
        AdPlugin.instance.withOptions(options)
    }

    override fun createInitPolicy(): InitPolicy {
        return InitPolicy.Default()
    }

    override val taskName: String?
        get() = SdkManager.getCurrentProcessName()

    open fun getWind(): String {
        return wind
    }

    open fun setWind(wind: String) {
        this.wind = wind
    }

    open fun isFlagSet(): Boolean {
        return flag
    }

    open fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    /**
     * Logs the message, or a fixed text when it is null, and then logs the throwable.
     */
    class ExceptionReporter : ExceptionCallback {
        override fun onException(message: String?, e: Exception?) {
            Log2.error(message ?: StringDecoder.decodeString(byteArrayOf(), 148))
            Log2.logThrowable(e, Base64Decryptor.decodeString(byteArrayOf(), 190))
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 182)

    }
}
