/*
 * Builds FlowSettings suppliers for activities, fragments and contexts, and chains two ad-load
 * requests. delayThenLaunch waits, then passes a first key to logAndLaunch and, from inside that
 * call's callback, a second key, and finally reports true. logAndLaunch logs and sends an event
 * when AdManager has no ad for the key, then always hands the key and callback to
 * whenResumedCoroutine on the main scope. liveSessionFor records a timestamp, registers four
 * TaskManager observers and returns settings whose flow comes from a fresh LiveData. Fragment
 * providers fall back to defaultProvider when no activity is attached.
 */
package app.ui.launch

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asFlow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.manager.core.AdManager
import app.ads.listener.AdEventLogger
import app.bootstrap.WallpaperConsent
import app.data.binding.EventReporter
import app.launch.config.ConfigManager
import app.launch.timeout.LaunchTimeoutConfig
import app.log2.Log2
import app.scheduling.lifecycle.TaskManager
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor

/**
 * 应用启动层控制器 / Launch Controller
 * -----------------------------------
 * 为 Activity / Fragment / Context 提供 FlowSettings 提供器，包括：
 * - Activity / Fragment 场景的加载控制
 * - 延迟后依次加载
 * - 日志与事件上报
 */
class LaunchController {

    /**
     * Decoded once, when the controller is built. It is the first key in delayThenLaunch when z is
     * false, and the base of the first observer key in liveSessionFor.
     */
    private val basePrefix: String = Base64Decryptor.decodeString(
        byteArrayOf(), 110
    )

    /**
     * Decoded once, like basePrefix. It is the second key in delayThenLaunch when z is false, and
     * the base of the second observer key in liveSessionFor.
     */
    private val baseSuffix: String = StringDecoder.decodeString(
        byteArrayOf(), 189
    )

    // =========================
    // 广告加载 / 日志核心
    // =========================

    fun obtainLogger(): Log2.Logger2 {
        // The logger is looked up again on every call rather than kept in a field.
        return Log2.forTag(
            Base64Decryptor.decodeString(
                byteArrayOf(),
                88
            )
        )
    }

    private fun logAndLaunch(
        s: String,
        p: LifecycleOwner,
        callback: Consumer<Boolean>
    ) {
        val adInterface = AdManager.getInstance()

        // A missing ad only adds a log line and an event. The launch below runs in both cases.
        if (!adInterface.hasAd(s)) {
            obtainLogger().logMessage(
                StringBuilder()
                    .apply {
                        // The helper writes into this builder with the key s, and the decoded text
                        // is appended after it.
                        StringBuilderHelper.concat(
                            byteArrayOf(),
                            213,
                            this,
                            s
                        )
                    }
                    .append(
                        Base64Decryptor.decodeString(
                            byteArrayOf(),
                            101
                        )
                    )
                    .toString()
            )
            // The event carries one map entry, whose key is built from s with a new StringBuilder.
            EventReporter.sendEvent(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    123
                ),
                mapOf(
                    StringBuilderHelper.trim(
                        byteArrayOf(),
                        190,
                        StringBuilder(),
                        s
                    )
                    to Base64Decryptor.decodeString(
                        byteArrayOf(),
                        136
                    )
                )
            )
        }

        // A new MainScope is made on each call, so the coroutine runs on the main dispatcher apart
        // from the caller's coroutine. logAndLaunch returns before whenResumedCoroutine has
        // finished.
        val scope = MainScope()
        scope.launch { whenResumedCoroutine(p, s, callback) }
    }

    /**
     * 延迟后依次执行两次 logAndLaunch，全部完成后回调 true
     *
     * @param z 为 true 时使用固定的解码位置，否则使用 basePrefix / baseSuffix
     * @param delayMillis 延迟毫秒
     * @param owner 生命周期拥有者
     * @param callback 回调
     */
    suspend fun delayThenLaunch(
        z: Boolean,
        delayMillis: Long,
        owner: LifecycleOwner,
        callback: Consumer<Boolean>
    ) {
        val logger = obtainLogger()
        // The delay is appended as a number, e.g. a delay of 3000 ends the message with "3000".
        logger.logMessage(
            Base64Decryptor.decodeString(
                byteArrayOf(),
                33
            ) + delayMillis
        )
        // Only the delay runs off the main thread. The launched coroutines belong to MainScope,
        // not to this block, so delayThenLaunch resumes once the first logAndLaunch returns,
        // before any callback fires.
        withContext(Dispatchers.Default) {
            delay(delayMillis)
            val s = if (z) Base64Decryptor.decodeString(
                byteArrayOf(),
                174
            ) else basePrefix
            // The second load is nested in the first callback, so it starts only after that
            // callback runs. The callbacks ignore their Boolean, so the caller always gets true.
            logAndLaunch(s, owner) {
                val s2 = if (z) StringDecoder.decodeString(
                    byteArrayOf(),
                    86
                ) else baseSuffix
                logAndLaunch(s2, owner) {
                    callback.accept(true)
                }
            }
        }
    }

    // =========================
    // 场景封装 / 配置获取
    // =========================

    /** 检查 Activity 的 Intent 是否携带非空的 extra 字段 */
    fun hasIntentExtra(activity: FragmentActivity): Boolean {
        // getStringExtra gives null when the extra is absent.
        val extra = activity.intent.getStringExtra(
            StringDecoder.decodeString(
                byteArrayOf(),
                48
            )
        )
        // Both null and "" count as no extra.
        return !extra.isNullOrEmpty()
    }

    /** 默认 Flow 设置 */
    fun defaultProvider(): () -> FlowSettings {
        // A new FlowSettings is built on each invoke, so the timeout is read from
        // LaunchTimeoutConfig at that moment, not when the provider is created.
        return {
            FlowSettings(
                Base64Decryptor.decodeString(byteArrayOf(), 28),
                LaunchTimeoutConfig.instance().timeoutMillis(),
                false,
                ConfigManager.refreshState.asFlow()
            )
        }
    }

    /** 针对 Activity 的启动配置提供器 */
    fun forActivity(activity: FragmentActivity): () -> FlowSettings {
        return ActivityFlowProvider(activity, this)
    }

    /** 获取 Fragment 使用的配置提供器 */
    fun forFragment(fragment: Fragment): () -> FlowSettings {
        return app.ui.launch.DelayedPermissionLambda(fragment, this)
    }

    /**
     * 获取 Fragment 配置提供器，带 Activity 绑定检查
     */
    fun forFragmentSafe(fragment: Fragment): () -> FlowSettings {
        // The attachment check is not done here. It happens at invoke time inside
        // DelayedPermissionLambda.
        return DelayedPermissionLambda(fragment, this)
    }

    /** 另一种针对 Activity 的配置提供器 */
    fun forActivityDeferred(activity: FragmentActivity): () -> FlowSettings {
        return TimedLaunchLambda(activity, this)
    }

    /** 无参的配置提供器 */
    fun defaultFallbackProvider(): () -> FlowSettings {
        return TimedFlowConfigProvider
    }

    /** 另一个无参的配置提供器 */
    fun secondaryFallbackProvider(): () -> FlowSettings {
        return FlowConfigProvider
    }

    /** 默认 Context 配置提供器 */
    fun forContext(context: Context): () -> FlowSettings {
        return FlowSupplier(context)
    }

    // =========================
    // 动态 Provider / Launcher
    // =========================

    var lastTimestamp: Long = 0

    /** 创建一个 Activity 动态 provider，记录时间戳并注册观察者 */
    fun liveSessionFor(activity: FragmentActivity): () -> FlowSettings {
        // The label lets return@lambda leave only this lambda. Each invoke registers new observers
        // and makes a new LiveData.
        return lambda@{
            // Overwritten on every invoke, so it holds the start of the latest session.
            this.lastTimestamp = System.currentTimeMillis()

            // The decoded text is read as seconds. If it is not a valid Long, 15 is used, which
            // gives 15 * 1000 = 15000 in FlowSettings below.
            val decoded =
                WallpaperConsent.getInstance().decodeString(
                    StringDecoder.decodeString(byteArrayOf(), 223)
                ).toLongOrNull() ?: 15L

            // LiveDataObserver gets this LiveData, and the returned settings expose it as a flow.
            val liveData = MutableLiveData<Boolean>()

            val s = Base64Decryptor.decodeString(byteArrayOf(), 8)

            // The logged key is built the same way as the first observer key below.
            StringBuilderHelper.logWithTag(
                byteArrayOf(), 134,
                StringDecoder.decodeString(byteArrayOf(), 154) + appendActivityExtra(
                    basePrefix, activity),
                s
            )

            // Both keys pass through appendActivityExtra, so they change when the activity's
            // intent has the extra.
            TaskManager.getInstance().observe(activity, appendActivityExtra(basePrefix, activity),  LiveDataObserver(liveData))
            TaskManager.getInstance().observe(activity, appendActivityExtra(baseSuffix, activity), AdEventLogger())

            TaskManager.getInstance().observe(activity, StringDecoder.decodeString(byteArrayOf(), 174), AdEventLogger())
            TaskManager.getInstance().observe(activity, Base64Decryptor.decodeString(byteArrayOf(), 65), AdEventLogger())

            return@lambda FlowSettings(
                StringDecoder.decodeString(byteArrayOf(), 64),
                decoded * 1000,
                false,
                liveData.asFlow()
            )
        }
    }

    /**
     * 当 Activity 携带 extra 时为字符串附加标记
     */
    private fun appendActivityExtra(isFirst: String, activity: FragmentActivity): String {
        // With no extra, the input string is returned as it came in.
        var f = isFirst
        if (hasIntentExtra(activity)) {
            f = StringBuilderHelper.concatToString(
                byteArrayOf(),
                161,
                StringBuilder(),
                f
            )
        }
        return f;
    }

    /**
     * 针对 Activity 的另一个配置提供器
     */
    fun forActivityOnce(activity: FragmentActivity): () -> FlowSettings {
        return ResumedFlowProvider(activity)
    }

    /**
     * Picks settings for a fragment at invoke time: those of its activity when one is attached,
     * otherwise the defaults.
     */
    private class DelayedPermissionLambda(
        private val fragment: Fragment,
        private val controller: LaunchController
    ) : () -> FlowSettings {

        override fun invoke(): FlowSettings {
            // requireActivity throws IllegalStateException when the fragment has no activity. That
            // case is mapped to null here.
            val activity = try {
                fragment.requireActivity()
            } catch (e: IllegalStateException) {
                null
            }
            return if (activity != null) {
                val activityProvider = controller.forActivity(activity)
                activityProvider()
            } else {
                // The first call gets the provider and the second builds the settings.
                controller.defaultProvider()()
            }
        }
    }
}
