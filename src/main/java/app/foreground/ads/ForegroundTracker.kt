/*
 * Decides whether to launch an ad when the app comes back to the foreground, and records when it
 * goes to the background. Lifecycle callbacks keep soft references to the most recently started,
 * resumed and stopped activities. A foreground flag from ActivityTracker drives the logic: going
 * to the background calls recordBackground, which stamps the time from the stopped activity, and
 * coming back calls tryShowAd, which checks the resumed activity. showAdForPlacement hands the
 * activity and a placement to Launcher, which reports back through onAdResult. register must be
 * called before any of this runs.
 */
package app.foreground.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.data.binding.EventReporter
import app.databinding4.ActivityTracker
import app.fragment.navigation.AppLog
import app.livedata.observer.OneShotObserver
import app.network.request.AdStatus
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import app.ui.dialog.sheet.Launcher
import com.veltazo.launch.RequestActivity
import com.qds.h.StringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import com.peltanex.DeepLinkActivity
import java.lang.ref.SoftReference

class ForegroundTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Soft references let the tracker remember activities without keeping them alive. Each one is
     * cleared in onActivityDestroyed when its activity is destroyed, so a stale activity is not
     * reused.
     */
    private var resumedActivity: SoftReference<Activity>? = null
    /**
     * Starts at 0, so before any background time is recorded, elapsedMillis equals the current
     * epoch time and easily passes the interval check.
     */
    private var lastTimestamp: Long = 0
    private var stoppedActivity: SoftReference<Activity>? = null
    /**
     * Checked both when recording the background time and when deciding eligibility, so
     * setEnabled(false) blocks both the timestamp and the ad.
     */
    private var enabled: Boolean = true
    private var startedActivity: SoftReference<Activity>? = null

    fun register(application: Application) {
        // The wrapped callback is onForegroundChanged, which routes true to tryShowAd and false to
        // recordBackground.
        ActivityTracker.instance.foreground.observeForever(
            OneShotObserver(this@ForegroundTracker::onForegroundChanged)
        )
        // Without this registration the three activity references stay null, and tryShowAd would
        // always stop at its null check.
        application.registerActivityLifecycleCallbacks(this)
    }

    /** 退到后台后再展示广告所需的最短间隔（毫秒） */
    private val thresholdMillis: Long
        get() = MIN_BACKGROUND_MILLIS

    /** 距离上次退到后台的时长  */
    private val elapsedMillis: Long
        get() = System.currentTimeMillis() - lastTimestamp

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedActivity = SoftReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        stoppedActivity = SoftReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Each reference is compared separately, because one activity can be held in more than one
        // field at once.
        if (resumedActivity?.get() == activity) {
            resumedActivity = null
        }
        if (stoppedActivity?.get() == activity) {
            stoppedActivity = null
        }
        if (startedActivity?.get() == activity) {
            startedActivity = null
        }
    }

    /**
     * 应用进入后台/回到前台
     *
     * @param foreground 是否回到前台
     */
    private fun onForegroundChanged(foreground: Boolean) {
        AppLog.logWarning(
            StringDecoder.decodeString(byteArrayOf(), 55),
            StringDecoder.decodeString(byteArrayOf(), 135) + foreground
        )
        // The Boolean results of tryShowAd and recordBackground are ignored here; they only mark
        // which path was taken.
        if (foreground) {
            tryShowAd()
        } else {
            recordBackground()
        }
    }

    /** 记录进入后台的时间 */
    private fun recordBackground(): Boolean {
        if (!isEnabled()) {
            AppLog.logWarning(
                StringDecoder.decodeString(byteArrayOf(), 254),
                Base64Decryptor.decodeString(byteArrayOf(), 23)
            )
            return false
        }
        // The stopped activity is used because it is the page the user just left. If it is not an
        // IBase page, or is an IOutApp page, lastTimestamp keeps its earlier value.
        val activity = stoppedActivity?.get()
        if (activity !is IBase) {
            AppLog.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 91),
                StringDecoder.decodeString(byteArrayOf(), 255)
            )
            return false
        }
        if (activity is IOutApp) {
            AppLog.logWarning(
                StringDecoder.decodeString(byteArrayOf(), 78),
                Base64Decryptor.decodeString(byteArrayOf(), 227)
            )
            return false
        }
        // This timestamp is the start of the interval measured later by elapsedMillis in
        // isAdEligible.
        lastTimestamp = System.currentTimeMillis()
        Launcher.registerCallback(StringDecoder.decodeString(byteArrayOf(), 90))
        return true
    }

    /**
     * 执行广告
     *
     * @return 是否展示了广告
     */
    private fun tryShowAd(): Boolean {
        val started: Activity? = startedActivity?.get()
        val resumed: Activity? = resumedActivity?.get()
        // A null result covers two cases: nothing has resumed yet, or the soft reference was
        // cleared.
        if (resumed == null) {
            AppLog.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 247),
                Base64Decryptor.decodeString(byteArrayOf(), 0)
            )
            return false
        }
        // The last started and the last resumed activity must be the same instance. Otherwise the
        // foreground signal arrived while a different activity was mid-transition.
        if (started != resumed) {
            AppLog.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 228),
                StringDecoder.decodeString(byteArrayOf(), 29)
            )
            return false
        }
        // Launcher.launchPathNamed needs a FragmentActivity, so other activities are skipped here.
        if (resumed !is FragmentActivity) {
            AppLog.logWarning(
                StringDecoder.decodeString(byteArrayOf(), 117),
                Base64Decryptor.decodeString(byteArrayOf(), 118)
            )
            return false
        }
        if (!isAdEligible(resumed)) {
            AppLog.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 115),
                Base64Decryptor.decodeString(byteArrayOf(), 250)
            )
            return false
        }
        showAd(resumed)
        return true
    }

    fun showAd(activity: FragmentActivity) {
        showAdForPlacement(activity, Base64Decryptor.decodeString(byteArrayOf(), 61))
    }

    /**
     * 执行广告
     *
     * @param placement 占位
     */
    fun showAdForPlacement(activity: FragmentActivity, placement: String) {
        AppLog.logWarning(
            StringDecoder.decodeString(byteArrayOf(), 17),
            Base64Decryptor.decodeString(byteArrayOf(), 194) + placement
        )
        // When Launcher does not allow the placement, registerCallback is called with the same
        // placement instead of launching anything.
        if (!Launcher.isAllowed(placement)) {
            AppLog.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 41),
                StringDecoder.decodeString(byteArrayOf(), 68)
            )
            Launcher.registerCallback(placement)
            return
        }
        // The result arrives asynchronously through onAdResult. showAdForPlacement itself returns
        // nothing, so tryShowAd returning true only means a launch was requested.
        Launcher.launchPathNamed(
            activity,
            placement
        ) { status: AdStatus? -> onAdResult(status) }
    }

    /**
     * 判断回到前台时能否展示广告
     *
     */
    private fun isAdEligible(activity: Activity): Boolean {
        val activityName = activity.javaClass.name
        val isMain: Boolean = activity is IStart
        AppLog.logWarning(
            Base64Decryptor.decodeString(byteArrayOf(), 66),
            StringDecoder.decodeString(byteArrayOf(), 127) + activityName + "," + isMain
        )
        // The checks run in a fixed order, and the first one that fails returns false. Only its
        // warning is logged.
        if (!isEnabled()) {
            AppLog.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 202),
                Base64Decryptor.decodeString(byteArrayOf(), 189)
            )
            return false
        }

        // 请求页不展示广告
        if (activity is RequestActivity) {
            return false
        }

        // 启动页不展示广告
        if (isMain) {
            AppLog.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 122),
                Base64Decryptor.decodeString(byteArrayOf(), 74)
            )
            return false
        }

        // 非 IBase 页面不展示广告
        if (activity !is IBase) {
            AppLog.logWarning(
                StringDecoder.decodeString(byteArrayOf(), 253),
                Base64Decryptor.decodeString(byteArrayOf(), 208)
            )
            return false
        }

        // IOutApp 页面不展示广告
        if (activity is IOutApp) {
            AppLog.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 96),
                StringDecoder.decodeString(byteArrayOf(), 53)
            )
            return false
        }

        // DeepLinkActivity 不展示广告
        if (activity is DeepLinkActivity) {
            AppLog.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 205),
                StringDecoder.decodeString(byteArrayOf(), 168)
            )
            return false
        }

        // 检测是否可以展示广告
        val elapsed: Long = elapsedMillis
        // Worked example: with a threshold of 10, a background stamp at 1000 and a return at 1005
        // give elapsed 5, which is rejected. A return at 1020 gives 20, which passes.
        val threshold: Long = thresholdMillis
        if (elapsed < threshold) {
            val builder = StringBuilder()
            // The message is built from the elapsed value, then the threshold, then a closing
            // bracket.
            StringBuilderHelper.appendDecoded(byteArrayOf(), 84, builder, elapsed)
            AppLog.logWarning(
                StringDecoder.decodeString(byteArrayOf(), 193),
                builder
                    .append(StringDecoder.decodeString(byteArrayOf(), 41))
                    .append(threshold)
                    .append(']')
                    .toString()
            )
            return false
        }

        // 成功
        return true
    }

    companion object {
        /**
         * The value is in milliseconds, so almost any real trip to the background satisfies it.
         */
        private const val MIN_BACKGROUND_MILLIS = 10L

        /**
         * lazy uses its default synchronized mode here, so concurrent first calls to getInstance
         * share one tracker.
         */
        private val sharedInstance: ForegroundTracker by lazy { ForegroundTracker() }
        private val TAG = StringDecoder.decodeString(byteArrayOf(), 61)

        fun getInstance(): ForegroundTracker = sharedInstance

        /**
         * 广告结果
         *
         * @param status 广告状态
         */
        private fun onAdResult(status: AdStatus?) {
            AppLog.logWarning(
                StringDecoder.decodeString(byteArrayOf(), 234),
                Base64Decryptor.decodeString(byteArrayOf(), 241) + status
            )
            // A null status and any status other than wind or loaded fall to the empty branch and
            // send no message.
            when (status) {
                AdStatus.wind -> EventReporter.sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 90))
                AdStatus.loaded -> EventReporter.sendMessage(StringDecoder.decodeString(byteArrayOf(), 191))
                else -> {}
            }
        }
    }
}
