/*
 * Resolves ad placement IDs against the config entry list held by ConfigManager and turns each
 * lookup into a load, a sync request, an ad source or a count. Every lookup path first checks that
 * the entry list exists and then that an entry matches the placement key. Each miss is logged
 * through SettingsStore.error, and where a callback is involved it receives an AdResult with
 * AdStatus.FAILED before the method returns. The lifecycle methods (preload, show, pause, resume,
 * release, removeAd) hold no state and forward straight to their singletons. isAdLoaded also uses
 * tryShowAd, passing the shared LogConsumer as the callback.
 */
package app.account.session

import android.content.Context
import android.text.TextUtils
import app.core.AppContext
import app.state.BooleanConsumer
import app.state.TaggedValue
import ads.manager.core.AdLoader
import app.ads.api.loader.core.PlacementRegistry
import ads.manager.core.ConfigManager
import app.ad.host.callback.ActivityHost
import app.ad.host.callback.HostListener
import app.settings2.SettingsStore
import app.binding2.AbstractPageLoader as AdPlaceholder
import app.binding2.Binding as AdResult
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.ads.preload.AdPreloadManager as AdPlaceholderFactory
import app.ads.core.engine.request.sync.SyncRequest
import app.ads.core.engine.queue.LifecycleAdTask as AdHolder
import app.sdk.core.manager.AdCache
import app.sdk.core.manager.AdManager
import app.device.util.SpCache as AppFlags
import app.sdk.support.preload.service.AdPreloadService
import com.qds.h.StringDecoder as TextDecoder
import app.strings.builder.StringBuilderHelper as MessageBuilder
import com.qds.h.StringDecoder

/**
 * 实现AdLoader接口，负责处理广告的加载、预加载和展示
 */
class AccountRepository : AdLoader {

    /**
     * TAG is decoded once, when the companion object is initialised, and exposed to Java as a
     * static field.
     */
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 30)
    }

    /**
     * Has two outcomes. If ScopedSession accepts the host, the session is returned as the
     * HostListener and this method never calls the callback. Otherwise the callback receives a
     * FAILED result synchronously and null is returned, so callers must treat null as meaning the
     * result was already delivered.
     */
    override fun loadAd(
        data: DownloadRequest,
        host: ActivityHost,
        callback: BooleanConsumer<AdResult<DownloadRequest>>
    ): HostListener? {
        var result: AdResult<DownloadRequest>

        // The entry list can be null, for example before any config is available. Every lookup
        // method in this class checks it before calling findEntry.
        val entryList = ConfigManager.getInstance().getEntryList()
        if (entryList == null) {
            val prefix = TextDecoder.decode(byteArrayOf(), 130)
            val suffix = StringDecoder.decodeString(byteArrayOf(), 32)
            SettingsStore.error(prefix, suffix)

            result = AdResult(
                data,
                AdStatus.FAILED,
                TextDecoder.decode(byteArrayOf(), 160)
            )
        } else {
            // The placement key is the request's URL string. tryShowAd uses the same key, so both
            // methods resolve a request to the same config entry.
            val configItem = entryList.findEntry(data.getUrlString(), 0)

            if (configItem == null) {
                val prefix1 = TextDecoder.decode(byteArrayOf(), 161)
                val builder = StringBuilder()
                    .append(StringDecoder.decodeString(byteArrayOf(), 48)).append(data.getUrlString())
                val logMessage = MessageBuilder.buildWithSuffix(byteArrayOf(), 38, builder)
                SettingsStore.error(prefix1, logMessage)

                val builder1 = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 237)).append(data.getUrlString())
                result = AdResult(
                    data,
                    AdStatus.FAILED,
                    MessageBuilder.buildWithTrailer(byteArrayOf(), 155, builder1)
                )
            } else {
                // The session takes ownership of the caller's callback. On the accepted path,
                // delivering the result is left entirely to the session.
                val callbackConsumer = ScopedSession(data, configItem, callback)
                if (callbackConsumer.handleHost(host)) {
                    return callbackConsumer
                } else {
                    val prefix3 = TextDecoder.decode(byteArrayOf(), 122)
                    val builder = StringBuilder()
                        .append(TextDecoder.decode(byteArrayOf(), 107)).append(data.getUrlString())
                    val logMessage2 = MessageBuilder.buildWithSuffix(byteArrayOf(), 84, builder)
                    SettingsStore.error(prefix3, logMessage2)

                    val builder1 = StringBuilder()
                        .append(TextDecoder.decode(byteArrayOf(), 96)).append(data.getUrlString())
                    result = AdResult(
                        data,
                        AdStatus.FAILED,
                        MessageBuilder.buildWithSuffix(byteArrayOf(), 141, builder1)
                    )
                }
            }
        }

        // This is reached only from the three failure branches, and each of them assigns result,
        // so the callback fires exactly once here.
        callback.accept(result)
        return null
    }

    /**
     * On success, the loadable found for the config entry is wrapped in a new AdHolder bound to
     * the given context. Both lookup misses and a missing loadable come back as TaggedValue
     * failures rather than exceptions.
     */
    override fun getAdSource(context: Context, placementId: String): TaggedValue<AdPlaceholder> {
        val entryList = ConfigManager.getInstance().getEntryList()

        val source: TaggedValue<AdPlaceholder>? = if (entryList == null) {
            TaggedValue.failure(
                message = StringDecoder.decodeString(byteArrayOf(), 212)
            )
        } else {
            val configItem = entryList.findEntry(placementId, 0)

            if (configItem == null) {
                val builder = StringBuilder()
                MessageBuilder.appendLabeled(byteArrayOf(), 121, builder, placementId)
                TaggedValue.failure(
                    message = MessageBuilder.buildWithSuffix(byteArrayOf(), 192, builder)
                )
            } else {
                // findLoadable can return null even when a config entry exists. That case is
                // turned into its own failure message.
                val adSource = AdPlaceholderFactory.getInstance().findLoadable(configItem)
                if (adSource != null) {
                    // Each call creates a fresh holder. attach must run before the holder is
                    // handed out inside the success value.
                    val adHolder = AdHolder(context)
                    adHolder.attach(adSource)
                    TaggedValue.success(adHolder)
                } else {
                    TaggedValue.failure(
                        message = StringDecoder.decodeString(byteArrayOf(), 153)
                    )
                }
            }
        }

        // 结果为空时返回默认失败结果
        return source ?: TaggedValue.failure(
            message = StringDecoder.decodeString(byteArrayOf(), 252)
        )
    }

    /**
     * Returns 0 when the entry list is missing, when the placement has no entry, or when
     * countEntries itself reports 0. Only the first two cases are logged, so callers cannot tell
     * the three apart from the return value.
     */
    override fun getAdCount(placementId: String): Int {
        val configList = ConfigManager.getInstance().getEntryList()

        if (configList == null) {
            val tag = StringDecoder.decodeString(byteArrayOf(), 222)
            val message = TextDecoder.decode(byteArrayOf(), 26)

            SettingsStore.error(tag, message)

            return 0
        } else {
            val configItem = configList.findEntry(placementId, 0)
            return if (configItem == null) {
                val logTag = StringDecoder.decodeString(byteArrayOf(), 97)
                val logMessage = StringDecoder.decodeString(byteArrayOf(), 57)
                SettingsStore.error(logTag, logMessage)

                0
            } else {
                AdPlaceholderFactory.getInstance().countEntries(configItem)
            }
        }
    }

    override fun preload() {
        AdPreloadService.getInstance().flush()
    }

    /**
     * start runs on every call, and initialize follows only while the stored flag reads as empty.
     * The default passed is "", so an absent key also triggers initialize. The flag is never
     * written here, so initialize repeats on every call until something else stores a value.
     */
    override fun show() {
        val isColdStartValue = AppFlags.getString(
            StringDecoder.decodeString(byteArrayOf(), 176),
            StringDecoder.decodeString(byteArrayOf(), 193),
            ""
        )

        // 启动广告管理器
        AdManager.getInstance().start(
            AppContext.getApplication()
        )

        // 存储值为空时再进行初始化
        if (TextUtils.isEmpty(isColdStartValue)) {
            AdManager.getInstance().initialize(
                AppContext.getApplication()
            )
        }
    }

    /**
     * Pausing goes to AdManager, while resume goes to AdPreloadService, so the two calls reach
     * different singletons.
     */
    override fun pause() {
        AdManager.getInstance().pause()
    }

    override fun resume() {
        AdPreloadService.getInstance().resume()
    }

    /**
     * When the registry contains the placement, this also fires tryShowAd with the logging
     * consumer as a side effect. It returns true whatever tryShowAd returns. When the registry
     * does not contain it, it only logs an error and returns false.
     */
    override fun isAdLoaded(placementId: String): Boolean {
        val isPreloaded = PlacementRegistry.getInstance().contains(placementId)

        return if (isPreloaded) {
            val wrapper = DownloadRequest(placementId)

            this.tryShowAd(wrapper, LogConsumer.instance)
            true
        } else {
            val tag = TextDecoder.decode(byteArrayOf(), 62)

            val builder = StringBuilder()
            MessageBuilder.appendPrefixed(byteArrayOf(), 82, builder, placementId)
            val message = MessageBuilder.buildWithSuffix(byteArrayOf(), 196, builder)

            SettingsStore.error(tag, message)
            false
        }
    }

    /**
     * Release only affects the preload service. AdManager and AdCache are left as they are.
     */
    override fun release() {
        AdPreloadService.getInstance().release()
    }

    /**
     * Only the AdCache entry for this placement is removed. Registry membership, which isAdLoaded
     * checks, is not touched.
     */
    override fun removeAd(placementId: String) {
        AdCache.getInstance().remove(placementId)
    }

    /**
     * Returns true only once a SyncRequest has been built and reset. That request then owns the
     * callback. Both false paths invoke the callback with a FAILED result before returning.
     */
    override fun tryShowAd(
        request: DownloadRequest,
        callback: BooleanConsumer<AdResult<DownloadRequest>>
    ): Boolean {
        val configList = ConfigManager.getInstance().getEntryList()
        val result: AdResult<DownloadRequest>

        if (configList == null) {
            val tag = TextDecoder.decode(byteArrayOf(), 195)
            val message = StringDecoder.decodeString(byteArrayOf(), 163)

            SettingsStore.error(tag, message)

            result = AdResult(
                request,
                AdStatus.FAILED,
                TextDecoder.decode(byteArrayOf(), 5)
            )
        } else {
            val expression = request.getUrlString()
            val configItem = configList.findEntry(expression, 0)

            if (configItem == null) {
                val tag = StringDecoder.decodeString(byteArrayOf(), 202)

                val builder = StringBuilder()
                MessageBuilder.appendLabeled(byteArrayOf(), 162, builder, expression)
                val message = MessageBuilder.buildWithTrailer(byteArrayOf(), 255, builder)

                SettingsStore.error(tag, message)

                val builder1 = StringBuilder()
                MessageBuilder.appendLabeled(byteArrayOf(), 242, builder1, expression)
                result = AdResult(
                    request,
                    AdStatus.FAILED,
                    MessageBuilder.buildWithSuffix(byteArrayOf(), 165, builder1)
                )
            } else {
                // The SyncRequest is not stored anywhere. reset() is called immediately after
                // construction, and any later callback depends on what that object does.
                SyncRequest(
                    request,
                    configItem,
                    callback
                ).reset()
                return true
            }
        }

        // Only the two failure branches reach this line, so a true return never triggers a second
        // callback from here.
        callback.accept(result)
        return false
    }

    /**
     * A stateless consumer that logs each result at info level, appending the result's string form
     * to a decoded prefix. The single shared instance is what isAdLoaded passes to tryShowAd.
     */
    class LogConsumer<T> : BooleanConsumer<AdResult<DownloadRequest>> {
        companion object {
            @JvmField
            val instance = LogConsumer<Any>()
        }

        override fun accept(result: AdResult<DownloadRequest>) {
            val tag = TextDecoder.decode(byteArrayOf(), 113)

            val message = TextDecoder.decode(byteArrayOf(), 24) + result

            SettingsStore.info(tag, message)
        }
    }
}
