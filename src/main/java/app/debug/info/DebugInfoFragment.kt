/*
 * Builds a debug screen of rows, each with a label and a summary taken from build settings,
 * repositories, cached preferences, remote config and ad configuration. loadItems passes
 * twenty-three nested AsyncListItem rows to appendItem in a fixed order. Each row's suspend
 * computeSummary produces its own text, and several rows override onItemClick to open a dialog
 * over the hosting activity. createBinding must run before getRecyclerView or onActivityCreated,
 * because they read the lateinit binding that only createBinding sets. After the activity is
 * created, the view model is attached to the binding, and its state is refreshed and then
 * observed.
 */
package app.debug.info

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.build.core.info.BuildSettings
import app.cache.store.KvCache as PrefStore
import app.cache.NetworkUtils
import app.config.remote.AppConfig
import app.config.remote.RemoteConfig
import app.config2.SessionManager
import app.common.lib.base.ui.ext.context.findActivity
import app.log2.Log2 as AdDislikeListener
import app.prefs.PrefsUtils as SpUtils
import app.common.lib.prefs.keys.AdPrefKeys
import app.main.core.experiment.ExperimentManager
import app.main.core.experiment.env.AppFlags
import app.main.core.experiment.group.ExperimentGroup
import app.data.binding.ForecastRepository
import app.main.core.feature.config.ConfigHolder
import app.main.core.feature.config.model.RecordItem
import app.main.core.feature.config.model.ServerInfo
import app.main.core.feature.databinding.BaseForecastBinding
import app.main.core.feature.switches.SwitchManager
import com.alibaba.android.arouter.launcher.ARouter as Router
import ads.manager.core.ConfigManager as AdManager
import app.strings.builder.StringBuilderHelper as StringBuilders
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Supplies the row list, the RecyclerView and the data binding to BaseListFragment, which it
 * extends.
 */
class DebugInfoFragment : BaseListFragment() {

    /**
     * Assigned only in createBinding. Reading it earlier, for example through getRecyclerView,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseForecastBinding
    /**
     * The lookup is lazy, so ViewModelProvider runs on first access rather than at construction. A
     * provider scoped to this fragment hands back the same SettingsViewModel on every later
     * lookup.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this)[SettingsViewModel::class.java]
    }

    private fun getViewModel(): SettingsViewModel = viewModelLazy.value

    /**
     * The order of the appendItem calls is the display order. The capacity of 16 is only an
     * initial size, and the list grows past it to hold all twenty-three rows.
     */
    override suspend fun loadItems(): ArrayList<BaseListFragment.ListItem> {
        val list = ArrayList<BaseListFragment.ListItem>(16)
        appendItem(list, DeviceIdItem())
        appendItem(list, ProcessInfoItem())
        appendItem(list, SystemInfoItem())
        appendItem(list, AppVersionItem())
        appendItem(list, AppInfoItem())
        appendItem(list, ChannelItem())
        appendItem(list, LocaleItem())
        appendItem(list, SubscriptionItem())
        appendItem(list, NetworkItem())
        appendItem(list, ScreenItem())
        appendItem(list, AdStatusItem())
        appendItem(list, AdConfigItem())
        appendItem(list, ListSizeItem())
        appendItem(list, SwitchStatusItem())
        appendItem(list, ExperimentItem())
        appendItem(list, ExperimentGroupItem())
        appendItem(list, UserIdItem())
        appendItem(list, NetTypeItem())
        appendItem(list, DateItem())
        appendItem(list, ServerItem())
        appendItem(list, PlayRecordItem())
        appendItem(list, VersionItem())
        appendItem(list, RemoteConfigItem())
        return list
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * Inflates without attaching to the container (attachToParent is false), so the fragment
     * machinery attaches the view. The binding is kept so getRecyclerView and onActivityCreated
     * can reach it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = BaseForecastBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * onActivityCreated is deprecated in the fragment library, which is why the warning is
     * suppressed.
     */
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = getViewModel()
        // refreshState runs before the observer is registered inside the same coroutine, so
        // observation starts only after it returns. With the fragment as owner, the current value
        // is delivered on registration, and every later emission calls syncSwitchState while the
        // fragment is at least started.
        fragmentScope().launch {
            getViewModel().refreshState()
            getViewModel().stateLiveData.observe(this@DebugInfoFragment) {
                getViewModel().syncSwitchState()
            }
        }
    }

    /**
     * The summary is the device id constant from BuildSettings.
     */
    class DeviceIdItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 27)) {
        override suspend fun computeSummary(): CharSequence {
            return BuildSettings.Values.DEVICE_ID
        }
    }

    /**
     * Writes one debug log line holding the process info each time the summary is computed, then
     * returns that same value.
     */
    class ProcessInfoItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 20)) {
        override suspend fun computeSummary(): CharSequence {
            AdDislikeListener.d(Base64Decryptor.decodeString(byteArrayOf(), 198), StringDecoder.decodeString(byteArrayOf(), 195) + BuildSettings.Values.PROCESS_INFO)
            return BuildSettings.Values.PROCESS_INFO
        }
    }

    /**
     * Joins the repository SDK version with a build id read from preferences. The empty default
     * means a missing key leaves nothing between the separator and the closing parenthesis.
     */
    class SystemInfoItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 81)) {
        override suspend fun computeSummary(): CharSequence {
            val buildId = SpUtils.getString2(Base64Decryptor.decodeString(byteArrayOf(), 232), "")
            return ForecastRepository.sdkVersion() + StringDecoder.decodeString(byteArrayOf(), 183) + buildId + ")"
        }
    }

    /**
     * The summary reads the app's own package info. The click handler opens the app info dialog.
     */
    class AppInfoItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 186)) {
        /**
         * versionCode is deprecated, so the warning is suppressed.
         */
        @Suppress("DEPRECATION")
        override suspend fun computeSummary(): CharSequence {
            // Looks up this app's own package with no flags. Any exception returns a fixed decoded
            // text instead of the version summary.
            val packageInfo: PackageInfo = try {
                appContext().packageManager.getPackageInfo(appContext().packageName, 0)
            } catch (_: Exception) {
                return Base64Decryptor.decodeString(byteArrayOf(), 196)
            }
            // Produces versionName, a decoded separator, then versionCode and ')', handed to
            // appendIntAndChar.
            return StringBuilders.appendIntAndChar(
                StringBuilder().append(packageInfo.versionName).append(StringDecoder.decodeString(byteArrayOf(), 20)),
                packageInfo.versionCode, ')'
            )
        }

        /**
         * Nothing opens when the context is null or no activity is found from it. The empty
         * subscribeBy subscribes to what showAsDialog returns and ignores the result.
         */
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context?.findActivity()?.let {
                AppInfoDialog.newInstance().showAsDialog(it.supportFragmentManager, StringDecoder.decodeString(byteArrayOf(), 124))
                    .subscribeBy { }
            }
        }
    }

    /**
     * The summary joins getUserId() and hasSession() from countdownManager, with decoded
     * separators between them.
     */
    class AppVersionItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 235)) {
        override suspend fun computeSummary(): CharSequence {
            val vm = ForecastRepository.countdownManager()
            return StringDecoder.decodeString(byteArrayOf(), 81) + vm.getUserId() + StringDecoder.decodeString(byteArrayOf(), 120) + vm.hasSession()
        }
    }

    class ChannelItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 178)) {
        override suspend fun computeSummary(): CharSequence = ForecastRepository.channelName()
    }

    class LocaleItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 157)) {
        override suspend fun computeSummary(): CharSequence {
            // Appends the repository device id after a decoded prefix.
            return StringDecoder.decodeString(byteArrayOf(), 219) + ForecastRepository.deviceId()
        }
    }

    class SubscriptionItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 83)) {
        override suspend fun computeSummary(): CharSequence = ForecastRepository.subscriptionInfo()
    }

    class NetworkItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 92)) {
        override suspend fun computeSummary(): CharSequence {
            val repo = ForecastRepository
            // Shows the app id, then the network type in parentheses.
            return repo.appId() + Base64Decryptor.decodeString(byteArrayOf(), 47) + repo.networkType() + ")"
        }
    }

    class ScreenItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 8)) {
        override suspend fun computeSummary(): CharSequence = ForecastRepository.screenSize()
    }

    /**
     * There are three cases: no current store, a store with no units, or the unit count in
     * brackets. For example, 3 units give the decoded prefix followed by 3].
     */
    class AdStatusItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 153)) {
        override suspend fun computeSummary(): CharSequence {
            val config = AdManager.getInstance().getCurrentStore()
            return if (config == null) {
                StringDecoder.decodeString(byteArrayOf(), 139)
            } else if (config.units().isEmpty()) {
                Base64Decryptor.decodeString(byteArrayOf(), 244)
            } else {
                Base64Decryptor.decodeString(byteArrayOf(), 245) + config.units().size + "]"
            }
        }
    }

    /**
     * Builds a long summary of the current ad configuration. Clicking the row opens
     * AdConfigDialog.
     */
    class AdConfigItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 45)) {

        // Describes an interval in seconds and whether it is still running since the stored time.
        private fun formatInterval(interval: Long, label: String): String {
            // Blocks the calling thread until timeMillis emits the stored time. The running state
            // is chosen only when interval is positive and fewer than interval whole seconds have
            // passed. For example, interval 30 with a stored time 12,500 ms ago gives 12 < 30, so
            // running. Math.abs makes a stored time in the future count the same as one in the
            // past.
            return ForecastRepository.timeMillis().map { lastTime ->
                var state = Base64Decryptor.decodeString(byteArrayOf(), 187)
                if (interval > 0L && Math.abs(System.currentTimeMillis() - lastTime) / 1000L < interval) {
                    state = Base64Decryptor.decodeString(byteArrayOf(), 180)
                }
                // Callers pass -1 when the config has no interval, and that prints a decoded
                // fallback instead of a number. Zero and other negatives still print as numbers
                // but never count as running.
                val intervalText = if (interval != -1L) interval.toString() else Base64Decryptor.decodeString(byteArrayOf(), 195)
                val builder = StringBuilders.builderOf(label)
                StringBuilders.appendDecoded(byteArrayOf(), 121, builder, intervalText)
                StringBuilders.appendDecodedAndBuild(byteArrayOf(), 108, builder, state)
            }.blockingGet()
        }

        /**
         * This handler opens AdConfigDialog directly and does not call super.onItemClick first,
         * unlike the other clickable rows.
         */
        override fun onItemClick(context: Context?, position: Int) {
            context?.findActivity()?.let {
                AdConfigDialog.create().showAsDialog(it.supportFragmentManager, StringDecoder.decodeString(byteArrayOf(), 224))
                    .subscribeBy { }
            }
        }

        /**
         * Every fragment of the text is built before the null and enabled checks at the end. The
         * interval lookups and cache reads therefore block even when the result is only the
         * missing-config or disabled text.
         */
        override suspend fun computeSummary(): CharSequence {
            val config = ConfigHolder.current()
            val adConfig = config?.adConfig
            val primaryText = adConfig?.primaryPlacements?.joinToString { it.toString() }
            // Null when there is no config or no adConfig. Otherwise it holds the secondary mode,
            // the secondary placements, the count shown today read synchronously from the cache,
            // and the daily limit in parentheses.
            val secondaryText = config?.adConfig?.let { settings ->
                val placementsText = settings.secondaryPlacements?.joinToString { it.toString() }
                val shownCount = PrefStore.rxCache.getInt(AdPrefKeys.secondaryDailyCountKey()).blockingGet()
                val limit = settings.secondaryDailyLimit
                val builder = StringBuilder()
                builder.append(Base64Decryptor.decodeString(byteArrayOf(), 125))
                builder.append(settings.secondaryMode)
                StringBuilders.appendDecoded(byteArrayOf(), 105, builder, placementsText)
                val countBuilder = builder.append(StringDecoder.decodeString(byteArrayOf(), 37)).append(shownCount).append('(').append(limit)
                StringBuilders.finishDecoded(byteArrayOf(), 154, countBuilder)
            }
            // Lists the type of each of the four slots in order. A missing slot or type appends
            // the text null, because StringBuilder.append writes null for a null reference.
            val slotsText = config?.adSlots?.let { slots ->
                StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 85))
                    .append(slots.first?.type).append(StringDecoder.decodeString(byteArrayOf(), 198))
                    .append(slots.second?.type).append(Base64Decryptor.decodeString(byteArrayOf(), 168))
                    .append(slots.third?.type).append(Base64Decryptor.decodeString(byteArrayOf(), 42))
                    .append(slots.fourth?.type).toString()
            }
            val splashText = config?.splash?.let { StringDecoder.decodeString(byteArrayOf(), 195) + it.showInterval }
            // A missing records root or item list counts as 0.
            val recordCount = config?.records?.items?.size ?: 0
            val recordText = StringBuilders.appendDecodedCount(byteArrayOf(), 180, StringBuilder(), recordCount)
            // Missing intervals fall back to -1, so formatInterval prints its decoded fallback
            // instead of a number.
            val firstIntervalText = formatInterval(adConfig?.firstInterval ?: -1L, Base64Decryptor.decodeString(byteArrayOf(), 95))
            val secondIntervalText = formatInterval(adConfig?.secondInterval ?: -1L, Base64Decryptor.decodeString(byteArrayOf(), 216))
            val thirdIntervalText = formatInterval(adConfig?.thirdInterval ?: -1L, StringDecoder.decodeString(byteArrayOf(), 21))
            // A missing daily limit is shown as 50.
            val firstLimit = config?.adConfig?.firstDailyLimit ?: 50
            val firstCount = PrefStore.rxCache.getInt(AdPrefKeys.firstDailyCountKey()).blockingGet()
            val firstCountText = Base64Decryptor.decodeString(byteArrayOf(), 20) + firstCount + "(" + firstLimit + ")"
            val secondLimit = config?.adConfig?.secondDailyLimit ?: 50
            val secondCount = PrefStore.rxCache.getInt(AdPrefKeys.secondDailyCountKey()).blockingGet()
            val firstTag = config?.adConfig?.firstTag
            val secondTag = config?.adConfig?.secondTag
            val thirdTag = config?.adConfig?.thirdTag
            val fourthTag = config?.adConfig?.fourthTag
            val extraText = config?.adConfig?.extraPlacements?.joinToString { it.toString() }
            // Collects the first tag, the extra placements, the second daily count with its limit
            // in parentheses, and then the second, fourth and third tags, in that order.
            val tagsBuilder = StringBuilder()
            StringBuilders.appendDecoded(byteArrayOf(), 209, tagsBuilder, firstTag)
            StringBuilders.appendDecoded(byteArrayOf(), 128, tagsBuilder, extraText)
            tagsBuilder.append(StringDecoder.decodeString(byteArrayOf(), 170))
            tagsBuilder.append(secondCount)
            tagsBuilder.append('(')
            tagsBuilder.append(secondLimit)
            StringBuilders.appendDecodedEntry(byteArrayOf(), 219, tagsBuilder, secondTag)
            StringBuilders.appendDecodedEntry(byteArrayOf(), 88, tagsBuilder, fourthTag)
            val tagsText = StringBuilders.appendDecodedEntryAndBuild(byteArrayOf(), 197, tagsBuilder, thirdTag)
            // A missing config and a disabled config each return a fixed decoded text. Only an
            // enabled config gets the full multi-part summary.
            return if (config == null) {
                Base64Decryptor.decodeString(byteArrayOf(), 125)
            } else if (!config.isEnabled) {
                StringDecoder.decodeString(byteArrayOf(), 23)
            } else {
                // The summary order is: the three intervals, primary placements, secondary
                // settings, record count, slots, splash interval, first daily count, then the tags
                // block.
                val summaryBuilder = StringBuilder()
                StringBuilders.appendDecoded(byteArrayOf(), 1, summaryBuilder, firstIntervalText)
                StringBuilders.appendDecodedEntry(byteArrayOf(), 67, summaryBuilder, secondIntervalText)
                StringBuilders.appendDecodedEntry(byteArrayOf(), 123, summaryBuilder, thirdIntervalText)
                StringBuilders.appendDecodedEntry(byteArrayOf(), 92, summaryBuilder, primaryText)
                StringBuilders.appendDecoded(byteArrayOf(), 239, summaryBuilder, secondaryText)
                StringBuilders.appendDecodedEntry(byteArrayOf(), 220, summaryBuilder, recordText)
                StringBuilders.appendDecodedEntry(byteArrayOf(), 243, summaryBuilder, slotsText)
                StringBuilders.appendDecoded(byteArrayOf(), 188, summaryBuilder, splashText)
                StringBuilders.appendDecoded(byteArrayOf(), 248, summaryBuilder, firstCountText)
                StringBuilders.appendDecodedEntry(byteArrayOf(), 175, summaryBuilder, tagsText)
                StringBuilders.finishDecoded(byteArrayOf(), 233, summaryBuilder)
            }
        }
    }

    class ListSizeItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 208)) {
        override suspend fun computeSummary(): CharSequence {
            // A null list and an empty list both map to the same decoded text. isNullOrEmpty's
            // contract lets list.size compile without another null check.
            val list = ConfigHolder.current()?.entries
            return if (list.isNullOrEmpty()) {
                StringDecoder.decodeString(byteArrayOf(), 133)
            } else {
                Base64Decryptor.decodeString(byteArrayOf(), 33) + list.size + "]"
            }
        }
    }

    class SwitchStatusItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 181)) {
        override suspend fun computeSummary(): CharSequence {
            val builder = StringBuilder()
            val repo = ForecastRepository
            // The enabled flag picks one of two decoded words, followed by 1 or 0 for the default
            // flag after an opening bracket.
            val stateBuilder = builder.append(if (repo.isSwitchEnabled()) StringDecoder.decodeString(byteArrayOf(), 29) else StringDecoder.decodeString(byteArrayOf(), 143))
                .append('[').append(if (repo.isSwitchDefault()) 1 else 0)
                .append(StringDecoder.decodeString(byteArrayOf(), 223))
            // Uses -1 when the config, adConfig or switchValue is missing. The value is typed Any
            // and passed to appendValueAndChar with the closing bracket.
            val value: Any = ConfigHolder.current()?.adConfig?.switchValue ?: -1
            return StringBuilders.appendValueAndChar(stateBuilder, value, ']')
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context?.findActivity()?.let {
                SwitchDialog.newInstance().showAsDialog(it.supportFragmentManager, Base64Decryptor.decodeString(byteArrayOf(), 126))
                    .subscribeBy { }
            }
        }
    }

    class ExperimentItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 33)) {
        override suspend fun computeSummary(): CharSequence {
            val builder = StringBuilders.builderOfChar('[')
            val switches = SwitchManager
            // Comparing with == true makes a null LiveData value print as false rather than null.
            return builder.append(switches.enabledState().value == true)
                .append(StringDecoder.decodeString(byteArrayOf(), 62))
                .append(switches.mode())
                .append(StringDecoder.decodeString(byteArrayOf(), 29))
                .append(ForecastRepository.experimentLabel()).append(']').toString()
        }

        /**
         * Navigates to a decoded router path and shows the result as a dialog only if it is a
         * BaseListFragment. A null result or any other type makes the ?. chain skip showing.
         */
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context?.findActivity()?.let {
                val target = Router.getInstance().build(Base64Decryptor.decodeString(byteArrayOf(), 217)).navigation()
                (target as? BaseListFragment)
                    ?.showAsDialog(it.supportFragmentManager, Base64Decryptor.decodeString(byteArrayOf(), 68))
                    ?.subscribeBy { }
            }
        }
    }

    class ExperimentGroupItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 126)) {
        override suspend fun computeSummary(): CharSequence {
            // The cast is nullable, so a missing experiment yields null and reaches the else
            // branch. The values -1 through 2 each map to their own decoded text, and any other
            // value uses the else text.
            val exp = ExperimentManager.findExperiment(Base64Decryptor.decodeString(byteArrayOf(), 2)) as ExperimentGroup?
            return when (exp?.value) {
                -1 -> Base64Decryptor.decodeString(byteArrayOf(), 161)
                0 -> Base64Decryptor.decodeString(byteArrayOf(), 173)
                1 -> Base64Decryptor.decodeString(byteArrayOf(), 225)
                2 -> StringDecoder.decodeString(byteArrayOf(), 157)
                else -> Base64Decryptor.decodeString(byteArrayOf(), 49)
            }
        }

        /**
         * Only delegates to the base handler; no dialog opens from this row.
         */
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class UserIdItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 49)) {
        override suspend fun computeSummary(): CharSequence {
            // The user id comes from SessionManager here, a different source from the
            // countdownManager used in AppVersionItem.
            return Base64Decryptor.decodeString(byteArrayOf(), 236) + SessionManager.instance.getUserId() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class NetTypeItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 138)) {
        override suspend fun computeSummary(): CharSequence {
            // Reads the network type at the moment the summary is computed, through NetworkUtils
            // with the application context.
            return StringDecoder.decodeString(byteArrayOf(), 117) + NetworkUtils.getNetworkType(appContext()) + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class DateItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 24)) {
        override suspend fun computeSummary(): CharSequence {
            // Any exception while getting or formatting the stored time yields an empty time
            // string, so the row still renders. SimpleDateFormat uses the default locale.
            val timeStr = try {
                val time = ForecastRepository.timeMillis().blockingGet()
                val pattern = Base64Decryptor.decodeString(byteArrayOf(), 15)
                val format = SimpleDateFormat(pattern)
                format.format(Date(time))
            } catch (_: Exception) { "" }
            // Produces the AdViewCache page size, a decoded separator, the formatted time, then
            // ')'.
            return AdViewCache.pageSize() + StringDecoder.decodeString(byteArrayOf(), 184) + timeStr + ")"
        }
    }

    class ServerItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 237)) {
        override suspend fun computeSummary(): CharSequence {
            // The debug flag selects which of two decoded labels starts the text before the host.
            val key = if (AppFlags.isDebug) Base64Decryptor.decodeString(byteArrayOf(), 208) else Base64Decryptor.decodeString(byteArrayOf(), 230)
            val host = ConfigHolder.current()?.server?.host
            // Appends a newly constructed ServerInfo, not one read from config, through its
            // toString.
            val info = ServerInfo()
            val sb = StringBuilders.builderOf(key)
            StringBuilders.appendDecoded(byteArrayOf(), 26, sb, host)
            val infoBuilder = sb.append(StringDecoder.decodeString(byteArrayOf(), 101)).append(info)
            return StringBuilders.finishDecoded(byteArrayOf(), 77, infoBuilder)
        }
    }

    class PlayRecordItem : AsyncListItem(StringDecoder.decodeString(byteArrayOf(), 124)) {
        /**
         * Combined with each record id through buildKey to form that record's preference key.
         */
        private val keyPrefix = Base64Decryptor.decodeString(byteArrayOf(), 110)

        private fun fetchTimeSingle(item: RecordItem): Single<Long> {
            // A missing key reads as 0L.
            return PrefStore.rxCache.getLong(PrefStore.buildKey(keyPrefix, item.id), 0L)
        }

        override suspend fun computeSummary(): CharSequence {
            val config = ConfigHolder.current()
            // No config or no records root returns one decoded text, and a disabled root returns
            // another.
            val root = config?.records ?: return StringDecoder.decodeString(byteArrayOf(), 79)
            if (!root.isEnabled) return Base64Decryptor.decodeString(byteArrayOf(), 231)
            val result = root.items?.map { item ->
                val id = item.id
                val type = item.type
                // Two known type codes are translated to decoded names. Any other type, including
                // null, is shown as it is.
                val typeText = if (type == StringDecoder.decodeString(byteArrayOf(), 3)) {
                    StringDecoder.decodeString(byteArrayOf(), 131)
                } else if (type == StringDecoder.decodeString(byteArrayOf(), 85)) {
                    StringDecoder.decodeString(byteArrayOf(), 80)
                } else {
                    item.type
                }
                // Blocks once per record. Only a stored time above 1000 picks the first decoded
                // marker, so small nonzero values count the same as 0. Each entry reads
                // id:type:marker.
                val time = fetchTimeSingle(item).blockingGet()
                id + ":" + typeText + ":" + (if (time > 1000L) Base64Decryptor.decodeString(byteArrayOf(), 73) else StringDecoder.decodeString(byteArrayOf(), 65))
            }?.joinToString { it }
            // When items is null the joined result is null, and string concatenation turns the
            // summary into [null].
            return "[" + result + "]"
        }
    }

    class VersionItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 185)) {
        override suspend fun computeSummary(): CharSequence = AppFlags.version
    }

    class RemoteConfigItem : AsyncListItem(Base64Decryptor.decodeString(byteArrayOf(), 157)) {
        override suspend fun computeSummary(): CharSequence {
            val info = RemoteConfig.snapshot
            // The config JSON is loaded only when a snapshot exists. With a null snapshot, null
            // goes to appendOptionalAndChar between the brackets.
            return StringBuilders.appendOptionalAndChar(StringBuilders.builderOfChar('['), info?.let { AppConfig.loadConfigJson() }, ']')
        }

        /**
         * Calls the base handler, then opens RemoteConfigDialog when an activity can be found from
         * the context.
         */
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context?.findActivity()?.let {
                RemoteConfigDialog.newInstance().showAsDialog(it.supportFragmentManager, StringDecoder.decodeString(byteArrayOf(), 34))
                    .subscribeBy { }
            }
        }
    }
}
