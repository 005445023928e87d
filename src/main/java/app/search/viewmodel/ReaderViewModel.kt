package app.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import com.qds.h.StringDecoder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import app.ui.base2.AppProvider
import app.notify.schedule.WorkScheduler
import app.binding.viewmodel.StatefulViewModel
import app.flow.errors.ApiRepository
import app.flow.errors.SessionRepository
import app.weather.model.CurrentWeatherSource
import app.weather.model.ForecastData
import app.weather.model.ForecastResult
import app.weather.model.LocationInfo
import app.weather.model.RealtimeWeather
import app.weather.model2.ForecastParser
import app.weather.model2.WeatherForecast
import app.weather.model2.WeatherInfo
import app.weather.model2.WeatherSummary
import app.data.cache.ContentRepository
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import app.base.ui.common.core.util.NamedValue

/**
 * 继承 [StatefulViewModel]，持有 [ContentRepository] 各数据源转换后的 LiveData，
 * 并通过 Rx 调用按 [LocationInfo] 加载数据。
 */
open class ReaderViewModel : StatefulViewModel() {

    companion object {
        @JvmField
        val KEY = StringDecoder.decodeString(byteArrayOf(),182)
    }

    /**
     * This ForecastParser turns each raw source type (realtime, hourly list, forecast) into the UI
     * models that the mapping helpers below return.
     */
    private val repository = ForecastParser()
    /**
     * Both loadContent and loadAndObserve write this on the main thread, from each
     * fetchDetailWithFallback emission.
     */
    val selectedItem = MutableLiveData<ForecastData>()

    /**
     * The zoom level starts at 1.0f, and nothing in this class changes it.
     */
    val zoomLevel = MutableLiveData(1.0f)

    private val settings = ApiRepository.getInstance()
    private val preferences = SessionRepository.instance

    /**
     * This holds the latest parsed WeatherInfo from fetchItemWithFallback, and applySelection
     * republishes it with extraInfo filled in.
     */
    private val detailData = MutableLiveData<WeatherInfo>()

    /**
     * 由 [ContentRepository.position] 解析出的 [WeatherInfo]；
     * [settingsData] 有值时注入其 extraInfo 后再发出副本。
     */
    /** The current weather detail, as the share card reads it. */
    val latestDetail: LiveData<WeatherInfo?> get() = combinedDetail

    /**
     * The lazy delegate is required because settingsData is declared further down and would still
     * be null if this mediator were built during construction. On every emission from either
     * source, the observer ignores the emitted value and re-reads the current values of both
     * sources, so the output always reflects the latest pair.
     */
    val combinedDetail: LiveData<WeatherInfo?> by lazy {
        val mediator = MediatorLiveData<WeatherInfo?>()
        val observer = Observer<Any?> {
            val realtime = ContentRepository.position.value
            // Only a constant NamedValue counts as loaded, and the !! relies on a constant entry
            // always carrying a value. For example, a position entry that is not constant yields
            // null even when settingsData already has a summary.
            val source = if (realtime != null && realtime.isConstant) realtime.value!! else null
            if (source == null) {
                mediator.value = null
                return@Observer
            }
            // The parsed info is mutated in place and then replaced with a copy, so observers
            // receive a new instance rather than the one they already hold.
            var info = repository.parseCurrent(source)
            val summary = settingsData.value
            if (summary != null) {
                info.extraInfo = summary.summary
                info = info.copy()
            }
            mediator.value = info
        }
        // Both sources share one observer, and addSource only delivers values while the mediator
        // has active observers.
        mediator.addSource(ContentRepository.position, observer)
        mediator.addSource(settingsData, observer)
        mediator
    }

    private val refreshData = MutableLiveData<WeatherForecast>()

    /**
     * This emits null for every non-constant state of ContentRepository.execute, and the parsed
     * forecast otherwise.
     */
    val mappedItem: LiveData<WeatherForecast?> = Transformations.map(ContentRepository.execute) { mapOptionalItem(it) }

    private val statusData = MutableLiveData<WeatherSummary>()

    /**
     * This follows the same rule as mappedItem: the parsed hourly summary when constant, null
     * otherwise.
     */
    val settingsData: LiveData<WeatherSummary?> = Transformations.map(ContentRepository.dateToRecords()) { mapOptionalSettings(it) }

    /** 三个数据源的加载状态汇总，由 [combineStatus] 的 MediatorLiveData 产生 */
    val combinedStatus: LiveData<NamedValue<Any?>> by lazy { combineStatus() }

    /** 把 statusData 的 extraInfo 写入 detailData 当前值，并以副本重新发出 */
    private fun applySelection() {
        // Detail and summary arrive from independent fetches in any order, and both subscribers
        // call this method. The first arrival returns early here, and the second performs the
        // merge.
        val fqSummary = statusData.value ?: return
        val info = detailData.value ?: return
        info.extraInfo = fqSummary.summary
        detailData.value = info.copy()
    }

    // ── 转换工具方法 ──

    private fun toBookDetail(source: RealtimeWeather): WeatherInfo =
        repository.parseCurrent(source)

    /**
     * The !! is reached only after isConstant is true.
     */
    private fun mapOptionalItem(bookmark: NamedValue<CurrentWeatherSource>): WeatherForecast? {
        return if (bookmark.isConstant) mapBookmark(bookmark.value!!) else null
    }

    private fun mapSettingsItem(mappedSettings: ForecastResult): WeatherSummary =
        repository.parseHourList(mappedSettings)

    private fun mapOptionalSettings(mappedSettings: NamedValue<ForecastResult>): WeatherSummary? =
        if (mappedSettings.isConstant) repository.parseHourList(mappedSettings.value!!) else null

    private fun mapBookmark(source: CurrentWeatherSource): WeatherForecast = repository.toForecast(source)

    // ── 多源合并 ──

    /**
     * 合并 ContentRepository 的三个数据源；三个都为 constant 时
     * 发出 ValueOnly 并交给 WorkScheduler 调度后台任务。
     */
    private fun combineStatus(): LiveData<NamedValue<Any?>> {
        // The mediator recomputes a tally of the three repository sources each time any of them
        // emits.
        val mediator = MediatorLiveData<NamedValue<Any?>>()

        val observer = Observer<NamedValue<*>?> {
            // A source with no value yet is replaced by a NamedRequiredValue placeholder, so the
            // tally always covers exactly three entries.
            val dataBean  = ContentRepository.position.value  ?: NamedValue.NamedRequiredValue(Base64Decryptor.decodeString(byteArrayOf(),9))
            val queryBean = ContentRepository.dateToRecords().value ?: NamedValue.NamedRequiredValue(Base64Decryptor.decodeString(byteArrayOf(),87))
            val pageBean   = ContentRepository.execute.value   ?: NamedValue.NamedRequiredValue(Base64Decryptor.decodeString(byteArrayOf(),167))
            var constants = 0
            var fixed     = 0
            var locked     = 0
            // The when branches are checked in order, so each entry counts toward at most one
            // tally. An entry matching none of the three flags is not counted.
            for (bean in listOf(dataBean, queryBean, pageBean)) {
                when {
                    bean.isConstant -> constants++
                    bean.isFixed   -> fixed++
                    bean.isLocked     -> locked++
                }
            }
            val builder = StringBuilder()
            StringBuilderHelper.appendCount(byteArrayOf(), 209, builder, constants)
            StringBuilderHelper.appendTally(byteArrayOf(), 228, builder, fixed)
            val message = builder.append(StringDecoder.decodeString(byteArrayOf(),108)).append(locked).append(')').toString()
            Log2.fatal(message)
            // All three constant takes priority, then any locked entry. For example, constants=2
            // and locked=1 yields NullableValue(1), while constants=2 and fixed=1 falls through to
            // NamedRequiredValue carrying 1.
            when {
                constants == 3 -> {
                    mediator.value = NamedValue.ValueOnly<Any?>(constants)
                    // Scheduling happens on every recomputation that sees three constants, not
                    // just the first.
                    WorkScheduler.scheduleWork(AppProvider.application, 3L)
                }
                locked > 0 -> mediator.value = NamedValue.NullableValue<Any?>(locked)
                else -> {
                    mediator.value = NamedValue.NamedRequiredValue<Any?>(
                        StringDecoder.decodeString(byteArrayOf(),223),
                        fixed
                    )
                }
            }
        }

        // All three sources feed the same observer, so any one changing recomputes the whole
        // tally.
        mediator.addSource(ContentRepository.position,  observer)
        mediator.addSource(ContentRepository.dateToRecords(), observer)
        mediator.addSource(ContentRepository.execute,    observer)
        return mediator
    }

    // ── 工具方法 ──

    fun refreshAll() {
        // Reloading is delegated entirely to ContentRepository.
        ContentRepository.refresh()
    }
    // ── 数据加载方法 ──

    /**
     * 只加载 [ForecastData] 并写入 [selectedItem]。
     */
    fun loadContent(key: LocationInfo) {
        // These three LocationInfo fields are passed, in this order, to each repository fetch.
        val source = key.longitude
        val type   = key.latitude
        val id     = key.areaCode

        // Switching to the main thread before assigning is needed because LiveData.value may only
        // be set there.
        ContentRepository.fetchDetailWithFallback(source, type, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext  = { selectedItem.value = it },
            )

    }

    /**
     * 加载全部数据：ForecastData、WeatherInfo、WeatherSummary 和 WeatherForecast，
     * 后两者之一到达后重新合并 extraInfo。
     */
    fun loadAndObserve(key: LocationInfo) {
        val source = key.longitude
        val type  = key.latitude
        val id   = key.areaCode

        // Before fetching, this logs the district and coordinates through Log2.alert.
        val builder = StringBuilder()
        builder.append(Base64Decryptor.decodeString(byteArrayOf(),144))
        builder.append(key.formatDistrict)
        StringBuilderHelper.appendDecoded(byteArrayOf(), 95, builder, source)
        Log2.alert(builder.append(StringDecoder.decodeString(byteArrayOf(),178)).append(type).toString())

        // The four fetches below run independently, and their results may arrive in any order.
        ContentRepository.fetchDetailWithFallback(source, type, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext  = { selectedItem.value = it },
            )

        // The map step runs before observeOn, so parsing happens on the upstream thread and only
        // the assignment runs on the main thread.
        ContentRepository.fetchItemWithFallback(source, type, id)
            .map(::toBookDetail)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext  = {
                    detailData.value = it
                    applySelection()
                },
            )

        // Like the detail fetch, this stores its result and then tries the extraInfo merge, which
        // succeeds once both values are present.
        ContentRepository.fetchQueryWithFallback(source, type, id)
            .map(::mapSettingsItem)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext  = {
                    statusData.value = it
                    applySelection()
                },
            )

        // The parsed forecast is stored in refreshData, which nothing in this class reads.
        ContentRepository.fetchPageWithFallback(source, type, id)
            .map(::mapBookmark)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext  = { refreshData.value = it },
            )
    }
}
